/*
 * Reuses the WebBaseActivity page for the member center. It records a module-click event on
 * create, shows a fixed title and hides the share button. applyThemeColor recolors the toolbar,
 * status bar and title. Returning to the activity calls the page's refreshVipCenterData script so
 * its data reloads.
 */
package com.garsadex.pom.module.web;

import android.os.Bundle;
import android.view.View;

import app.analytics.EventTracker;

import com.just.agentweb.R;

public class VipCenterActivity extends WebBaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.trackModuleClick(this, "会员中心");
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after super.initView, so this fixed title and hidden share button replace whatever
        // the base set.
        tvTitle.setText(R.string.vip_center);

        imgShare.setVisibility(View.GONE);
    }

    public void applyThemeColor(int color, boolean isLight) {
        // The toolbar may be null, so only the status bar and title are recolored in that case.
        if (toolbar != null) {
            toolbar.setBackgroundColor(color - 16777216);
            toolbar.setNavigationIcon(R.drawable.ic_back_white);
        }
        d.i.a.StatusBarUtil.setColor(this, color - 16777216, 112);
        tvTitle.setTextColor(getColor(R.color.white));
        if (isLight) {
            d.i.a.StatusBarUtil.setDarkMode(this);
        } else {
            d.i.a.StatusBarUtil.setLightMode(this);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs only when the activity comes back from being stopped, not on first start,
        // so the first load is left to the base page.
        cordovaView.loadUrlKeepingPlugins("javascript:refreshVipCenterData()");
    }
}
