/*
 * Shows a web page inside a Cordova view, with a toolbar title and a share icon. The page address,
 * title and share-icon visibility come from the launching intent's extras "url", "title" and
 * "right_visible". initView reads the Cordova config and picks a fullscreen mode. It then assigns
 * every CordovaView field it needs before calling initWebView, and registers this activity for the
 * view's web callbacks. initData then loads the url. The activity lifecycle, new intents and the
 * back key are forwarded to cordovaView.webView, and each of those calls is skipped while webView
 * is still null.
 */
package com.garsadex.pom.module.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.view.BaseActivity;
import app.cordova.CordovaErrorInterface;

import butterknife.BindView;

import com.garsadex.pom.R;
import com.garsadex.pom.cordova.view.CordovaView;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.reflect.Field;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPlugin;

public class WebBaseActivity extends BaseActivity implements CordovaView.WebListener {
    @BindView(R.id.miniTitleTv)
    public TextView tvTitle;
    @BindView(R.id.imgShare)
    public ImageView imgShare;
    @BindView(R.id.miniNavTb)
    public Toolbar toolbar;
    @BindView(R.id.cordovaView)
    public CordovaView cordovaView;
    @BindView(R.id.avl_web)
    public AVLoadingIndicatorView avlWeb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        // 读取cordova配置并初始化CordovaView
        cordovaView.activity = this;
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(cordovaView.activity);
        cordovaView.preferences = parser.getPreferences();
        // getExtras() is null when the activity was started without extras, so the preferences may
        // get a null bundle here.
        cordovaView.preferences.setPreferencesBundle(cordovaView.activity.getIntent().getExtras());
        parser.getLaunchUrl();
        cordovaView.pluginEntries = parser.getPluginEntries();
        // SetFullscreen acts as another switch for Fullscreen, so the check below sees either
        // preference.
        if (cordovaView.preferences.getBoolean("SetFullscreen", false)) {
            cordovaView.preferences.set("Fullscreen", true);
        }
        // There are three outcomes. With Fullscreen on and FullscreenNotImmersive off, only the
        // view's immersiveMode flag is set and the window flags are left alone. With both on, the
        // window gets FLAG_FULLSCREEN. With Fullscreen off, the window gets
        // FLAG_FORCE_NOT_FULLSCREEN.
        if (cordovaView.preferences.getBoolean("Fullscreen", false)) {
            if (!cordovaView.preferences.getBoolean("FullscreenNotImmersive", false)) {
                cordovaView.immersiveMode = true;
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        // onSaveInstanceState and the reflective read in onPause both use this object, so both
        // depend on initView having run first.
        cordovaView.cordovaInterface = new CordovaErrorInterface(cordovaView, cordovaView.activity);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        cordovaView.initWebView();
        cordovaView.setWebListener(this);
        // The navigation icon first steps back through the web history, and leaves the screen
        // through onBackPressed only when there is no history left.
        toolbar.setNavigationOnClickListener(v -> {
            if (cordovaView.getWebview().canGoBack()) {
                cordovaView.getWebview().goBack();
            } else {
                onBackPressed();
            }

        });
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // The share icon is shown by default; a caller hides it by passing right_visible=false.
        imgShare.setVisibility(getIntent().getBooleanExtra("right_visible", true) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        // The url is null if the caller did not supply the "url" extra.
        String url = getIntent().getStringExtra("url");
        cordovaView.loadUrl(url);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (cordovaView.webView != null) {
            cordovaView.webView.handleStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cordovaView.webView != null) {
            cordovaView.webView.handleStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cordovaView.webView != null) {
            // Force window to have focus
            cordovaView.activity.getWindow().getDecorView().requestFocus();
            // keepRunning is passed through so the web view can decide whether to resume its
            // timers.
            cordovaView.webView.handleResume(cordovaView.keepRunning);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cordovaView.webView != null) {
            // The default is true, so the web view keeps running unless the check below proves
            // nothing needs it.
            boolean activityResultKeepRunning = true;
            CordovaPlugin activityResultCallback = null;

            // 通过反射读取等待Activity结果的插件
            try {
                // The pending activity-result plugin is read from CordovaInterfaceImpl's private
                // field. If the lookup or the read fails, the stack trace is printed and the
                // callback stays null.
                Field callbackField = CordovaInterfaceImpl.class.getDeclaredField("activityResultCallback");
                callbackField.setAccessible(true);
                activityResultCallback = (CordovaPlugin) callbackField.get(cordovaView.cordovaInterface);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: keepRunning false with no pending callback gives handlePause(false).
            // keepRunning false while a plugin waits for a result gives handlePause(true).
            if (!cordovaView.keepRunning && activityResultCallback == null) {
                activityResultKeepRunning = false;
            }
            cordovaView.webView.handlePause(activityResultKeepRunning);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // There is no null check here, so cordovaInterface must already have been assigned in
        // initView.
        cordovaView.cordovaInterface.onSaveInstanceState(outState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (cordovaView.webView != null) {
            cordovaView.webView.onNewIntent(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // cordovaView itself is checked as well, because the binding's unbind sets that field to
        // null.
        if (cordovaView != null && cordovaView.webView != null) {
            // The web view is destroyed before super.onDestroy runs.
            cordovaView.webView.handleDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the web history can go back; any other key or state
        // uses the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && cordovaView.getWebview().canGoBack()) {
            cordovaView.getWebview().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWebViewReady() {
    }

    @Override
    public void onPageProgress(int newProgress) {

    }

    @Override
    public void setTitleText(String title) {
        // This replaces the title that initView set from the "title" extra.
        tvTitle.setText(title);
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {

    }

    /**
     * The url argument is ignored; only the indicator's visibility changes.
     */
    @Override
    public void showLoading(String url) {
        avlWeb.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading(String url) {
        // GONE, rather than INVISIBLE, means the indicator no longer takes up layout space.
        avlWeb.setVisibility(View.GONE);
    }
}
