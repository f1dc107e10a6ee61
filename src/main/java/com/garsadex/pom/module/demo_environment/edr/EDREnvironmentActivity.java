/*
 * Hosts the EDR flow: initView loads EDREnvironmentFragment as the root fragment into
 * content_view. setStatusBar colors the status bar with colorStatusBar and switches it to dark
 * mode before padding content_view.
 */
package com.garsadex.pom.module.demo_environment.edr;

import androidx.core.content.ContextCompat;

import com.garsadex.pom.R;

import app.view.BaseActivity;
import d.h.b.d.d.a.CommonUtils;
import d.i.a.StatusBarUtil;

public class EDREnvironmentActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_edr_environment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorStatusBar), 0);
        StatusBarUtil.setDarkMode(this);
        // The top padding of content_view comes from CommonUtils.getStatusBarHeight(this). The other
        // sides are set to zero.
        findViewById(R.id.content_view).setPadding(0, CommonUtils.getStatusBarHeight(this),0,0);
    }

    @Override
    public void initView() {
        loadRootFragment(R.id.content_view, new EDREnvironmentFragment());
    }
}
