/*
 * Opens MainActivity on the Mine tab against the test server and checks the user header,
 * pull-to-refresh outcomes, the version entry, sharing and re-login. Each test changes the
 * server's store (user data, tokens, latest version) before or after `openMine`. It then drives
 * the fragment through its views or an `AutoRefreshRunnable` and waits for the visible result.
 * `openMine` sets the `activity` field, which later permission and started-intent checks read, so
 * it must run before them.
 */
package com.garsadex.pom.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.module.login.LoginActivity;
import com.garsadex.pom.ServerTest;
import com.scwang.smartrefresh.layout.AutoRefreshRunnable;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.academy.UserInfoManager;
import app.privacy.dialog.UpdateDialog;

/** The Mine tab against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest extends ServerTest {
    /**
     * Set by `openMine`; null until a test has opened the tab.
     */
    MainActivity activity;

    /**
     * Builds and sets up MainActivity, selects the Mine item, runs the main looper so the switch
     * commits, and returns `fragments[1]`, the slot holding the Mine tab.
     */
    MyFragment openMine() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.navigationView.setSelectedItemId(R.id.item_mine);
        shadowOf(Looper.getMainLooper()).idle();
        return (MyFragment) activity.fragments[1];
    }

    /**
     * Edits the `latest_version` object in the server's stored data, so the app's next version
     * check sees this version string.
     */
    static void setLatestVersion(String version) {
        server.store().data.getAsJsonObject("latest_version").addProperty("version", version);
    }

    @Test
    public void mineShowsTheUserAndPullToRefreshRefillsIt() throws Exception {
        // Logging in before `openMine` means the header already shows the account's name and medal
        // at first display, as asserted next.
        logIn("13800000001", "pass1234");
        MyFragment mine = openMine();
        assertEquals("张三", mine.tvUserName.getText().toString());
        assertEquals("渠道经理", mine.tvUserMedal.getText().toString());

        // Renames the first stored user on the server only; the header keeps the old name until a
        // refresh fetches the user again.
        server.store().list("users").get(0).getAsJsonObject().getAsJsonObject("user_info")
                .addProperty("nick_name", "张三丰");
        // Runs the layout's auto-refresh directly instead of a touch gesture; the fragment's
        // refresh is what reloads the name.
        new AutoRefreshRunnable(mine.smartRefreshLayout, 1f, 400, false).run();
        waitUntil("the refreshed name", () -> "张三丰".equals(mine.tvUserName.getText().toString()));
        // State None shows the refresh was finished after the data arrived, not left running.
        assertEquals(RefreshState.None, mine.smartRefreshLayout.mState);
    }

    @Test
    public void refreshWithAnEndedSessionKeepsTheHeaderAndStopsRefreshing() throws Exception {
        logIn("13800000001", "pass1234");
        MyFragment mine = openMine();
        // Clearing every server token makes the refresh's user request fail as for an ended
        // session; the header must keep the name loaded earlier.
        server.store().tokens.clear();
        new AutoRefreshRunnable(mine.smartRefreshLayout, 1f, 400, false).run();
        waitUntil("the refresh to end", () -> mine.smartRefreshLayout.mState == RefreshState.None);
        assertEquals("张三", mine.tvUserName.getText().toString());
    }

    @Test
    public void refreshWithAnExpiredTokenRenewsItAndRefills() throws Exception {
        logIn("13800000001", "pass1234");
        MyFragment mine = openMine();
        String expired = UserInfoManager.InstanceHolder.instance.getAccessToken();
        // `expiresAt` of zero marks the current token expired in the store, so the refresh must
        // renew it before the new name can come back.
        server.store().tokens.get(expired).expiresAt = 0;
        server.store().list("users").get(0).getAsJsonObject().getAsJsonObject("user_info")
                .addProperty("nick_name", "张三丰");
        new AutoRefreshRunnable(mine.smartRefreshLayout, 1f, 400, false).run();
        waitUntil("the renewed token", () -> !expired.equals(UserInfoManager.InstanceHolder.instance.getAccessToken()));
        waitUntil("the refreshed name", () -> "张三丰".equals(mine.tvUserName.getText().toString()));
        // The renewed token must also be written to the `user_info` preferences, not only held by
        // `UserInfoManager`.
        assertEquals(UserInfoManager.InstanceHolder.instance.getAccessToken(),
                App.instance.getSharedPreferences("user_info", 0).getString("access_token", null));
    }

    @Test
    public void newerVersionShowsRedDotAndVersionOpensUpdateDialogAfterPermission() throws Exception {
        // These tests treat 3.5.0 as newer than the app and 3.4.1 as not newer, as their red-dot
        // and dialog assertions show.
        setLatestVersion("3.5.0");
        // The home tab's own prompt is postponed, and MainActivity's storage request (code 3) is
        // answered first: the system takes one request at a time.
        App.instance.getSharedPreferences("app_status", 0).edit()
                .putLong("appUpdate-3.5.0", System.currentTimeMillis() + 60000).commit();
        MyFragment mine = openMine();
        // Answers the activity's pending start-up request with false, so it no longer stands in
        // the way of the version row's own request.
        HomepageTest.answerPermissions(activity, false);
        waitUntil("the red dot", () -> mine.imgVersionRed.getVisibility() == View.VISIBLE);

        // With a newer version the click first asks for storage; waiting until the last request
        // code differs from 3 tells that request apart from MainActivity's.
        mine.rootView.findViewById(R.id.rl_version).performClick();
        waitUntil("the update's storage request", () -> shadowOf(activity).getLastRequestedPermission().requestCode != 3);
        // Answering this request with true lets the fragment go on to show the UpdateDialog.
        HomepageTest.answerPermissions(activity, true);
        idle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutNewerVersionVersionSaysUpToDate() throws Exception {
        setLatestVersion("3.4.1");
        MyFragment mine = openMine();
        mine.rootView.findViewById(R.id.rl_version).performClick();
        // With no newer version the click only shows a toast, so the red dot stays GONE and the
        // latest dialog, if any, is not an UpdateDialog.
        waitUntil("the up-to-date message", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, mine.imgVersionRed.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    @Test
    public void shareReportsWeChatAbsent() throws Exception {
        setLatestVersion("3.5.0");
        MyFragment mine = openMine();
        // The test expects the missing-app toast and a dismissed progress dialog, so a failed
        // share must close the dialog it opened.
        mine.rootView.findViewById(R.id.rl_share).performClick();
        waitUntil("the WeChat-absent message", () -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(mine.progressDialog.isShowing());
    }

    @Test
    public void reLoginLogsOutEmptiesTheHeaderAndOpensLogin() throws Exception {
        // A third account, so its token can be tracked on the server before and after logout.
        logIn("13800000003", "pass0003");
        String token = UserInfoManager.InstanceHolder.instance.getAccessToken();
        assertTrue(server.store().tokens.containsKey(token));
        MyFragment mine = openMine();
        assertEquals("王五", mine.tvUserName.getText().toString());

        // The login screen start and the emptied header are asserted at once, but the server-side
        // logout is waited for, since it completes later.
        mine.rootView.findViewById(R.id.tv_re_login).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", mine.tvUserName.getText().toString());
        waitUntil("the server-side logout", () -> !server.store().tokens.containsKey(token));

        // Logout removes `user_info` and `access_token` but keeps `prm_user_info` and
        // `from_source`, so only the session data is cleared.
        SharedPreferences prefs = App.instance.getSharedPreferences("user_info", 0);
        assertFalse(prefs.contains("user_info"));
        assertFalse(prefs.contains("access_token"));
        assertTrue(prefs.contains("prm_user_info"));
        assertTrue(prefs.contains("from_source"));
    }
}
