/*
 * Hosts the login flow. On creation it locks the screen to portrait, adds a transparent fake
 * status bar and loads LoginFragment as the root fragment unless one already exists. A first-run
 * preference decides whether PrivacyPolicyDialog appears, and confirming disagreement in it leads
 * to MainActivity. startMainActivity reuses this activity's own intent, retargeted at MainActivity
 * with is_finish set. It runs from the privacy listener or from a second back press within two
 * seconds.
 */
package com.garsadex.pom.module.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.view.BaseActivity;
import app.privacy.dialog.PrivacyPolicyDialog;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.module.main.MainActivity;

import d.o.d.SupportHelper;

public class LoginActivity extends BaseActivity {

    public static void openMain(LoginActivity loginActivity) {
        loginActivity.startMainActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // Checking first lets a restored fragment manager keep its existing LoginFragment instead
        // of getting a second root.
        if (SupportHelper.findFragment(getSupportFragmentManager(), LoginFragment.class) == null) {
            loadRootFragment(R.id.fl_fullscreen, new LoginFragment());
        }
        SharedPreferences preferences = App.instance.manager.appContext.context
                .getSharedPreferences("app_status", Context.MODE_PRIVATE);
        // The default is true, so the dialog shows whenever the app_status preference file has no
        // showPrivacyPolicyDialog entry.
        if (preferences.getBoolean("showPrivacyPolicyDialog", true)) {
            PrivacyPolicyDialog privacyDialog = new PrivacyPolicyDialog(this);
            privacyDialog.listener = new LoginPrivacyListener(this);
            privacyDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        d.i.a.StatusBarUtil.setTransparent(this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View statusBarView = viewGroup.findViewById(d.i.a.StatusBarUtil.FAKE_STATUS_BAR_VIEW_ID);
        // Reuses a fake status bar view already in the content view, making it visible and
        // transparent. Otherwise it adds a new transparent view as tall as the status bar.
        if (statusBarView != null) {
            if (statusBarView.getVisibility() == View.GONE) {
                statusBarView.setVisibility(View.VISIBLE);
            }
            statusBarView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else {
            statusBarView = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, d.i.a.StatusBarUtil.getStatusBarHeight(this));
            statusBarView.setLayoutParams(params);
            statusBarView.setBackgroundColor(Color.argb(0, 0, 0, 0));
            statusBarView.setId(d.i.a.StatusBarUtil.FAKE_STATUS_BAR_VIEW_ID);
            viewGroup.addView(statusBarView);
        }
        // Both settings are applied before super.onCreate, so they are already in place when the
        // base class's creation code runs.
        statusBarEnabled = false;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes startMainActivity forward the newest intent's extras.
        setIntent(intent);
    }

    @Override
    public void initData() {

    }

    public long lastBackPressTime;

    public final void startMainActivity() {
        // The activity's own intent is changed and retargeted, so its extras plus is_finish=true
        // reach MainActivity.
        getIntent().putExtra("is_finish", true);
        startActivity(getIntent().setClass(this, MainActivity.class));
    }

    @Override
    public void onBackPressedSupport() {
        // With more than one entry on the back stack, back pops to the previous fragment and does
        // not count toward leaving.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            router.pop();
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: a press at 10,000 ms stores that time and shows a toast. Another press at
            // 11,500 ms comes 1,500 ms later, within 2,000, so MainActivity starts.
            if (currentTimeMillis - lastBackPressTime <= 2000) {
                startMainActivity();
            } else {
                lastBackPressTime = currentTimeMillis;
                showToast(R.string.back_exit_tips);
            }

        }
    }

    /**
     * The privacy dialog's listener: confirming the disagreement leaves for MainActivity.
     */
    public static class LoginPrivacyListener implements PrivacyPolicyDialog.PrivacyListener {
        public final LoginActivity activity;

        public LoginPrivacyListener(LoginActivity activity) {
            this.activity = activity;
        }

        public void onDisagreeConfirmed(DialogInterface dialog, int which) {
            openMain(activity);
        }
    }
}
