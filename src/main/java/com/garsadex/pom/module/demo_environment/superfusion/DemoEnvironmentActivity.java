package com.garsadex.pom.module.demo_environment.superfusion;

import app.view.BaseActivity;

import androidx.core.content.ContextCompat;

import com.garsadex.pom.R;

import d.h.b.d.d.a.CommonUtils;

/**
 * Hosts the application flow, starting with the form fragment inside frameLayout.
 */
public class DemoEnvironmentActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo_environment;
    }

    @Override
    public void setStatusBar() {
        d.i.a.StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black), 0);
        d.i.a.StatusBarUtil.setDarkMode(this);
        // frameLayout gets top padding equal to the height that CommonUtils.getStatusBarHeight returns,
        // so the fragments placed in it begin below that band.
        findViewById(R.id.frameLayout).setPadding(0, CommonUtils.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public void initView() {
        // The form is the root fragment; the list and result screens are pushed on top of it.
        loadRootFragment(R.id.frameLayout, new DemoEnvironmentFragment());
    }

    @Override
    public void initData() {
    }
}
