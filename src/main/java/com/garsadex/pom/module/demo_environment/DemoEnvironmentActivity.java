/*
 * Menu screen for three demo requests. A tap on a tile, delivered by the generated binding to
 * onViewClicked, records a module-click event and starts the matching screen: the superfusion
 * DemoEnvironmentActivity, EDRWebActivity with the EDR device apply URL, or ClickRightWebActivity
 * with the Word template URL. initView builds the title bar from view_main_tab and inserts it at
 * the top of llSuperfusion's parent, keeping its views in fields. setStatusBar tints the bar and
 * pads ll_tbx by the status bar height.
 */
package com.garsadex.pom.module.demo_environment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsadex.pom.R;
import com.garsadex.pom.module.demo_environment.edr.EDRWebActivity;

import app.analytics.EventTracker;
import app.view.BaseActivity;
import app.config.AppPaths;
import d.h.b.d.d.a.CommonUtils;

public class DemoEnvironmentActivity extends BaseActivity {


    @BindView(R.id.ll_superfusion)
    public ConstraintLayout llSuperfusion;

    public TextView tvTitle;
    public ImageView imgBack;
    public Toolbar toolbar;
    public ImageView imgRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo_environment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The title bar is inflated separately and inserted above the content
        LinearLayout root = (LinearLayout) llSuperfusion.getParent();
        // Inflating against root without attaching gives the bar the root's layout params, and
        // adding it at index 0 puts it above the existing children.
        View view = getLayoutInflater().inflate(R.layout.view_main_tab, root, false);
        tvTitle = view.findViewById(R.id.tv_toolbar_title);
        toolbar = view.findViewById(R.id.toolbar);
        imgBack = view.findViewById(R.id.img_back);
        imgRight = view.findViewById(R.id.img_right);
        // Both controls leave the screen: the navigation icon goes through onBackPressed, while
        // the back image finishes directly.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // This screen has no right-hand action, so that image is hidden.
        imgRight.setVisibility(View.GONE);
        imgBack.setOnClickListener(v -> finish());
        tvTitle.setText(R.string.demo_environment_title);

        root.addView(view, 0);
    }

    @Override
    public void setStatusBar() {
        d.i.a.StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0);
        d.i.a.StatusBarUtil.setDarkMode(this);
        View layoutTBX = findViewById(R.id.ll_tbx);
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        layoutTBX.setPadding(0, statusBarHeight, 0, 0);
    }

    @OnClick({
            R.id.ll_superfusion,
            R.id.ll_edr,
            R.id.imgWord
    })
    public void onViewClicked(View view) {
        // Each case reuses one intent variable; a view id not listed does nothing.
        switch (view.getId()) {
            case R.id.ll_superfusion://超融合演示环境申请
                EventTracker.trackModuleClick(view.getContext(), "超融合演示环境申请");
                // The target is named in full because it shares its simple name with this class.
                Intent intent = new Intent(this, com.garsadex.pom.module.demo_environment.superfusion.DemoEnvironmentActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_edr://EDR测试设备授权申请
                EventTracker.trackModuleClick(view.getContext(), "EDR测试设备授权申请");
                intent = new Intent(this, EDRWebActivity.class);
                // The web screen receives its page address in the url extra.
                intent.putExtra("url", AppPaths.edrDeviceApplyUrl);
                startActivity(intent);
                break;
            case R.id.imgWord://WORD方案模板生成申请
                EventTracker.trackModuleClick(view.getContext(), "WORD方案模板生成申请");
                intent = new Intent(this, ClickRightWebActivity.class);
                intent.putExtra("url", AppPaths.wordTemplateUrl);
                startActivity(intent);
                break;
        }
    }
}
