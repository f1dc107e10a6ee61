/*
 * Robolectric tests of the web screens and of the calls a page makes into ActivityPlugin. follow
 * builds the activity that a started intent names, and started skips started intents that name no
 * component. cordovaUrl reads the URL last loaded in a Cordova screen. Page repeats the page-side
 * bridge handshake, getting the bridge secret by prompt, and then issues exec calls with fresh
 * callback ids. The tests check the URLs and headers each entry loads, web view pause and resume,
 * the loading indicator and refresh on restart, each plugin action, and the one action that only
 * the VIP centre accepts.
 */
package com.garsadex.pom.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.academy.UserInfoManager;
import app.config.AppPaths;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.factory.HomepageModuleFactory.HomeModule;
import com.garsadex.pom.module.demo_environment.ClickRightWebActivity;
import com.garsadex.pom.module.demo_environment.superfusion.DemoEnvironmentActivity;
import com.garsadex.pom.module.demo_video.DemoVideoActivity;
import com.garsadex.pom.module.login.LoginActivity;
import com.garsadex.pom.module.main.KnowledgeBaseActivity;
import com.garsadex.pom.module.main.MainActivity;
import com.garsadex.pom.module.main.MyFragment;
import com.garsadex.pom.module.product_introduction.ProductIntroductionActivity;
import com.garsadex.pom.ServerTest;

import org.apache.cordova.ExposedJsApi;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

/** The web screens and the page-to-native bridge of ActivityPlugin. */
@RunWith(RobolectricTestRunner.class)
public class CordovaWebTest extends ServerTest {
    @Before
    public void newApp() throws Exception {
        // The download folder is given reported free space before each test.
        ShadowStatFs.registerStats(AppPaths.downloadDir, 1000, 1000, 1000);
    }

    /** Builds the Activity an entry started, as the system would. */
    static Activity follow(Intent intent) throws Exception {
        // The activity class is resolved from the intent's component name, so any entry's target
        // can be built.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next Activity started (permission requests skipped). */
    static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Intents with no component, such as permission requests, are skipped by recursing to the
        // next one; null comes back when nothing is left.
        return next == null || next.getComponent() != null ? next : started(from);
    }

    static String cordovaUrl(Activity web) {
        return shadowOf(((WebBaseActivity) web).cordovaView.getWebview()).getLastLoadedUrl();
    }

    @Test
    public void webScreensOpenFromTheirEntriesWithTheirUrls() throws Exception {
        // Logging in first matters for the VIP centre entry and later for the token assertions.
        logIn("13800000001", "pass1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MyFragment mine = null;
        // MyFragment is found by type among the main screen's fragments, because no id is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) mine = (MyFragment) f;
        mine.getView().findViewById(R.id.ll_VIP_Center).performClick();
        Activity vip = follow(started(main));
        assertTrue(vip instanceof VipCenterActivity);
        assertEquals(AppPaths.vipCenterUrl, cordovaUrl(vip));

        // Each home module entry launches its screen through its go action, as a tile tap would.
        HomeModule.MODULE_WORD_TEMPLATE.go.go(main);
        Activity word = follow(started(main));
        assertTrue(word instanceof ClickRightWebActivity);
        assertEquals(AppPaths.wordTemplateUrl, cordovaUrl(word));
        // The word-template screen starts with its share icon hidden; a plugin call can show it
        // later.
        assertEquals(View.GONE, ((WebBaseActivity) word).imgShare.getVisibility());

        HomeModule.MODULE_CUSTOMER_PORTRAIT.go.go(main);
        WebBaseActivity portrait = (WebBaseActivity) follow(started(main));
        assertEquals(AppPaths.customerPortraitUrl, cordovaUrl(portrait));
        assertEquals("客户画像", portrait.tvTitle.getText().toString());

        HomeModule.MODULE_COMMUNITY.go.go(main);
        Activity community = follow(started(main));
        assertTrue(community instanceof KnowledgeBaseActivity);
        AgentWebFragment page = (AgentWebFragment) ((KnowledgeBaseActivity) community).getSupportFragmentManager().findFragmentById(R.id.container);
        // The community page loads in an AgentWeb view hosted inside KnowledgeBaseActivity, not in
        // a Cordova view.
        assertEquals("http://portal.example:8086/api/community", shadowOf(page.agentWeb.webView).getLastLoadedUrl());
        // Pages of the API host get the app id and the user's Authorization header.
        UserInfoManager user = UserInfoManager.InstanceHolder.instance;
        java.util.Map<String, String> headers = shadowOf(page.agentWeb.webView).getLastAdditionalHttpHeaders();
        // The header joins the login's token type and access token with one space.
        assertEquals(user.loginInfo.getToken_type() + " " + user.getAccessToken(), headers.get("Authorization"));
        assertEquals("YOUR_APP_ID", headers.get("appid"));
    }

    @Test
    public void aWebPageResumesWithItsScreen() {
        ActivityController<KnowledgeBaseActivity> controller = Robolectric.buildActivity(KnowledgeBaseActivity.class,
                new Intent(App.context, KnowledgeBaseActivity.class).putExtra("url", "http://portal.example:8086/api/community")).setup();
        WebView web = ((AgentWebFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container)).agentWeb.webView;
        // Pausing and resuming the activity must reach the hosted web view.
        controller.pause();
        assertTrue(shadowOf(web).wasOnPauseCalled());
        controller.resume();
        assertTrue(shadowOf(web).wasOnResumeCalled());
    }

    @Test
    public void pageLoadingShowsTheIndicatorAndRestartRefreshesTheVipCentre() throws Exception {
        ActivityHolder holder = new ActivityHolder();
        VipCenterActivity vip = holder.start();
        WebView web = vip.cordovaView.getWebview();
        // The web view client is driven by hand: a page start shows the loading indicator and a
        // page finish hides it.
        shadowOf(web).getWebViewClient().onPageStarted(web, AppPaths.vipCenterUrl, null);
        assertEquals(View.VISIBLE, vip.avlWeb.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, AppPaths.vipCenterUrl);
        assertEquals(View.GONE, vip.avlWeb.getVisibility());

        // A restart sequence makes the screen call the page's refresh function through a
        // javascript: URL.
        holder.controller.pause().stop().restart().start().resume();
        assertEquals("javascript:refreshVipCenterData()", shadowOf(web).getLastLoadedUrl());
    }

    static class ActivityHolder {
        /**
         * Kept so that a test can drive the activity's lifecycle after start.
         */
        org.robolectric.android.controller.ActivityController<VipCenterActivity> controller;

        VipCenterActivity start() {
            controller = Robolectric.buildActivity(VipCenterActivity.class,
                    new Intent(App.context, VipCenterActivity.class).putExtra("url", AppPaths.vipCenterUrl)).setup();
            // The looper is idled so that the work posted during setup runs before the activity is
            // used.
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        }
    }

    /** What a page's cordova.js does: gap_init through prompt() for the bridge secret, then exec. */
    static class Page {
        final ExposedJsApi bridge;
        /**
         * The number the page must send with every exec call, obtained from the gap_init prompt.
         */
        final int secret;
        /**
         * Incremented before each call, so every call carries a new callback id starting at
         * ActivityPlugin1.
         */
        int callbackId;

        Page(WebBaseActivity activity) {
            WebView web = activity.cordovaView.getWebview();
            // The bridge object that the activity registered on the web view under _cordovaNative.
            bridge = (ExposedJsApi) shadowOf(web).getJavascriptInterface("_cordovaNative");
            JsPromptResult result = new JsPromptResult(r -> { });
            // A gap_init prompt handled by the chrome client puts the bridge secret into the
            // prompt result.
            shadowOf(web).getWebChromeClient().onJsPrompt(web, shadowOf(web).getLastLoadedUrl(), "", "gap_init:0", result);
            secret = Integer.parseInt(result.getStringResult());
        }

        String exec(String action, String args) throws Exception {
            String answer = bridge.exec(secret, "ActivityPlugin", action, "ActivityPlugin" + ++callbackId, args);
            // The plugin's effects, such as starting a screen, are posted to the main looper, so
            // the looper is idled before anything is checked.
            shadowOf(Looper.getMainLooper()).idle();
            return answer;
        }
    }

    @Test
    public void pluginActionsAnswerThePage() throws Exception {
        logIn("13800000001", "pass1234");
        ClickRightWebActivity word = Robolectric.buildActivity(ClickRightWebActivity.class,
                new Intent(App.context, ClickRightWebActivity.class).putExtra("url", AppPaths.wordTemplateUrl)).setup().get();
        Page page = new Page(word);

        // The routes and screens are paired by index: each route must answer with the " S01 "
        // marker and start its screen.
        Class<?>[] screens = {DemoVideoActivity.class, DemoEnvironmentActivity.class, MainActivity.class, ProductIntroductionActivity.class};
        String[] routes = {"share_video", "demo_application", "read_information", "data_download"};
        for (int i = 0; i < routes.length; i++) {
            assertTrue(page.exec("nativeRoute", "[\"" + routes[i] + "\"]").contains(" S01 "));
            assertEquals(screens[i].getName(), started(word).getComponent().getClassName());
        }

        // list shows the share icon and none hides it again.
        page.exec("titleBarRightIcon", "[\"list\"]");
        assertEquals(View.VISIBLE, word.imgShare.getVisibility());
        page.exec("titleBarRightIcon", "[\"none\"]");
        assertEquals(View.GONE, word.imgShare.getVisibility());

        // The answer must carry both the access and the refresh token of the logged-in user.
        String tokens = page.exec("requestToken", "[]");
        UserInfoManager user = UserInfoManager.InstanceHolder.instance;
        assertTrue(tokens, tokens.contains(user.getAccessToken()) && tokens.contains(user.loginInfo.getRefreshToken()));

        // A token expiry reported by the page sends the app to the login screen.
        page.exec("tokenExpire", "[]");
        assertEquals(LoginActivity.class.getName(), started(word).getComponent().getClassName());
    }

    @Test
    public void titleBarColorThemesTheVipCentreOnly() throws Exception {
        VipCenterActivity vip = new ActivityHolder().start();
        // 16711680 is 0xFF0000, and the toolbar gets the opaque color 0xFFFF0000.
        assertTrue(new Page(vip).exec("setTitleBarColor", "[16711680, false]").contains(" S01 "));
        assertEquals(0xFFFF0000, ((ColorDrawable) vip.toolbar.getBackground()).getColor());

        ClickRightWebActivity word = Robolectric.buildActivity(ClickRightWebActivity.class,
                new Intent(App.context, ClickRightWebActivity.class).putExtra("url", AppPaths.wordTemplateUrl)).setup().get();
        Page page = new Page(word);
        // The same call from another web screen answers with the " F09 " marker instead.
        assertTrue(page.exec("setTitleBarColor", "[16711680, false]").contains(" F09 "));
        // An unknown route and an unknown action each answer with their own error text.
        assertTrue(page.exec("nativeRoute", "[\"nowhere\"]").contains("找不到该界面"));
        assertTrue(page.exec("bogus", "[]").contains("unexpected method bogus"));
    }
}
