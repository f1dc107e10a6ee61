/*
 * Hosts the channel policy list by placing a ChannelPolicyFragment in the view_root container of
 * the action-bar layout; it loads nothing itself.
 */
package com.garsadex.pom.module.channel_policy;

import com.garsadex.pom.R;

import app.view.BaseActivity;

public class ChannelPolicyActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_action_bar;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        loadRootFragment(R.id.view_root, new ChannelPolicyFragment());
    }
}
