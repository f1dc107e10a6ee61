/*
 * Hosts the demo video screen: it inflates a fragment container layout and places a
 * DemoVideoFragment in it as the root fragment.
 */
package com.garsadex.pom.module.demo_video;

import com.garsadex.pom.R;

import app.view.BaseActivity;

import d.o.d.SupportHelper;

public class DemoVideoActivity extends BaseActivity {
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The lookup prevents a second fragment when the manager already holds one, for example
        // after the activity is recreated and its fragments are restored.
        if (SupportHelper.findFragment(getSupportFragmentManager(), DemoVideoFragment.class) == null) {
            DemoVideoFragment fragment = new DemoVideoFragment();
            loadRootFragment(R.id.fragment_demo_video_a, fragment);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }
}
