/*
 * Hosts one AgentWebFragment and passes the launching intent's extras to it unchanged as
 * arguments. Keys such as url and title therefore go straight through.
 */
package com.garsadex.pom.module.web;

import android.os.Bundle;

import com.garsadex.pom.R;

import app.view.BaseActivity;

import me.yokeyword.fragmentation.ISupportFragment;

public class AgentWebActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_fragment;
    }

    @Override
    public void initView() {
        loadRootFragment(R.id.container, createFragment());
    }

    public ISupportFragment createFragment() {
        // Extras may be null; the fragment then keeps its field defaults, since onCreate reads
        // arguments only when present.
        Bundle data = getIntent().getExtras();
        AgentWebFragment fragment = new AgentWebFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void initData() {
    }
}
