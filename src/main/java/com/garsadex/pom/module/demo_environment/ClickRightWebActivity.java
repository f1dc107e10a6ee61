/*
 * Web screen that reuses the base toolbar's share image as a right-hand action button.
 * showRightButton makes it call the page's clickRight() script, showCloseButton makes it close the
 * screen, and hideRightButton hides it; initView starts with it hidden. The status bar is tinted
 * with the primary color, and the root is padded by the status bar height so content sits below
 * it.
 */
package com.garsadex.pom.module.demo_environment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.garsadex.pom.R;
import com.garsadex.pom.module.web.WebBaseActivity;

import d.h.b.d.d.a.CommonUtils;

public class ClickRightWebActivity extends WebBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard stays hidden on entry, and the window resizes when it opens so inputs stay
        // above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    public void setStatusBar() {
        d.i.a.StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0);
        d.i.a.StatusBarUtil.setDarkMode(this);
        findViewById(R.id.rl_root).setPadding(0, CommonUtils.getStatusBarHeight(this), 0, 0);
    }


    public void showCloseButton() {
        // Each show method sets visibility, icon and listener together and replaces any earlier
        // listener, so switching modes only takes a call to the other method.
        imgShare.setVisibility(View.VISIBLE);
        imgShare.setImageResource(R.drawable.select_close);
        imgShare.setOnClickListener(v -> finish());
    }

    public void hideRightButton() {
        imgShare.setVisibility(View.GONE);
    }

    public void showRightButton() {
        imgShare.setVisibility(View.VISIBLE);
        imgShare.setImageResource(R.drawable.select_right);
        // Forwards the tap to the page's clickRight() script function
        imgShare.setOnClickListener(v -> cordovaView.loadUrlKeepingPlugins("javascript:clickRight()"));
    }


    @Override
    public void initView() {
        // Runs the base setup first and then changes the toolbar's look and title.
        super.initView();
        imgShare.setVisibility(View.GONE);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        tvTitle.setText(R.string.demo_environment_word_title);
        tvTitle.setTextColor(Color.WHITE);
    }
}
