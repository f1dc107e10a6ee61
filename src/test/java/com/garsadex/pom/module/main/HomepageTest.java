/*
 * Tests the Home tab of MainActivity against the test server: banners, the module grid, the paged
 * information lists, pull and reselect refresh, the location picker and the update prompt. Each
 * test starts from the state set in freshState: a saved snapshot of the server's information list
 * and an older latest version. restoreData puts both back, so server-side edits made by
 * addItemFirst or setLatestVersion stay within one test. Lists and network answers arrive
 * asynchronously, so tests wait on visible state with waitUntil before asserting.
 * answerPermissions replays the system's permission result into the activity, which lets the
 * update tests decide when the storage callback runs.
 */
package com.garsadex.pom.module.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPaths;
import app.homepage.HomepagePresenterImpl;
import app.homepage.StoragePermissionHelper;
import app.privacy.dialog.UpdateDialog;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.HomepageInformationSet;
import com.garsadex.pom.model.bean.ImageBanner;
import com.garsadex.pom.module.main.adapter.HomepageInformationAdapter;
import com.garsadex.pom.ServerTest;
import com.garsadex.pom.server.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.AutoRefreshRunnable;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** The Home tab, its update prompt and the location picker against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomepageTest extends ServerTest {
    /**
     * The server's information list as it was before the test, put back by restoreData.
     */
    JsonArray information;

    @Before
    public void freshState() throws Exception {
        // The helper's callback is static; clearing it keeps one left by an earlier test from
        // satisfying the update test's wait for a new request.
        StoragePermissionHelper.permissionCallback = null;
        // Gives StatFs figures of 1000 blocks for the download directory and its apk subdirectory,
        // where the update download writes.
        ShadowStatFs.registerStats(AppPaths.downloadDir, 1000, 1000, 1000);
        ShadowStatFs.registerStats(AppPaths.downloadDir + "apk/", 1000, 1000, 1000);
        information = server.store().list("information");
        // Only the update tests offer a newer version.
        setLatestVersion("3.4.1");
    }

    @After
    public void restoreData() {
        // Replaces whatever list the test installed with the saved one.
        server.store().data.add("information", information);
        setLatestVersion("3.5.0");
    }

    static void setLatestVersion(String version) {
        // Edits the server store's latest_version object in place, so the app sees the value on
        // its next version request.
        server.store().data.getAsJsonObject("latest_version").addProperty("version", version);
    }

    /** Answers the activity's last permission request as the system does. */
    static void answerPermissions(Activity activity, boolean granted) {
        // Needs a permission request already made by the activity; the shadow keeps only the last
        // one.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same answer.
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            // Granting on the application as well keeps later permission checks consistent with
            // the answer delivered here.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // These two extras carry the permission names and results; the
        // "@android:requestPermissions:" key makes Activity route the result to
        // onRequestPermissionsResult with the request code instead of onActivityResult.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
    }

    /** Puts a copy of the first item, with the given id, title and areas, before all others. */
    void addItemFirst(long id, String title, String areas) {
        // Deep copy, so the new item shares no objects with the saved first item.
        JsonObject item = information.get(0).getAsJsonObject().deepCopy();
        item.addProperty("id", id);
        item.addProperty("infor_title", title);
        item.addProperty("area_codes", areas);
        // A new array is installed instead of changing the stored one, so information still holds
        // the original list for restoreData.
        JsonArray all = new JsonArray();
        all.add(item);
        all.addAll(information);
        server.store().data.add("information", all);
    }

    static HomepageFragment openHome(MainActivity activity) {
        // Home is index 0 of the activity's fragments array.
        return (HomepageFragment) activity.fragments[0];
    }

    /** The list of the tab at index once its page is made. */
    static HomepageInformationAdapter list(HomepageFragment home, int index) throws InterruptedException {
        // The pager builds each tab's adapter lazily, so both the adapters list and its entry at
        // index may be missing at first.
        waitUntil("tab " + index, () -> home.informationPagerAdapter.adapters != null
                && home.informationPagerAdapter.adapters.get(index) != null);
        return home.informationPagerAdapter.adapters.get(index);
    }

    static List<Long> bannerIds(List<ImageBanner> banners) {
        return banners.stream().map(ImageBanner::getId).collect(Collectors.toList());
    }

    @Test
    public void homeShowsBannersFirstPagePagesToTheLastAndRefreshShowsANewItem() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomepageFragment home = openHome(activity);
        // Banners and the list arrive separately, so each is waited on.
        waitUntil("the banners", () -> home.banners != null);
        assertEquals(Arrays.asList(1L, 2L, 3L), bannerIds(home.banners));
        // Banner image URLs are built from the server's origin.
        assertEquals(server.origin() + "/files/banner-1.png", home.banners.get(0).getBanner_url());
        waitUntil("the modules", () -> home.rvHomepageModules.getChildCount() == 4);
        assertEquals(6, home.tabHomepageInformation.getTabCount());
        assertEquals("全部", home.tabHomepageInformation.getTabAt(0).getText().toString());

        HomepageInformationAdapter all = list(home, 0);
        // Pages hold 20 items, so the server's 45 items come in pages of 20, 20 and 5.
        waitUntil("the first page", () -> all.getData().size() == 20);
        assertEquals("产品资讯 1", all.getData().get(0).getTitle());
        SmartRefreshLayout page = home.informationPagerAdapter.refreshLayouts.get(0);
        page.autoLoadMore();
        waitUntil("the second page", () -> all.getData().size() == 40);
        page.autoLoadMore();
        waitUntil("the last page", () -> all.getData().size() == 45);
        HomepageInformationSet set = ((HomepagePresenterImpl) home.presenter).sets.get(0);
        // After the second load-more the presenter's set for tab 0 reports page 3 of 3, and the
        // layout has left its loading state.
        assertEquals(3, set.getLast_page());
        assertEquals(3, set.getCurrent_page());
        assertEquals(RefreshState.None, page.mState);

        // Area code "0" makes the item appear at the top of the default location's list.
        addItemFirst(100, "新资讯", "0");
        // Runs the home layout's auto-refresh at once on this thread instead of waiting for it to
        // be posted.
        new AutoRefreshRunnable(home.srlHomepage, 1f, 400, false).run();
        waitUntil("the new item", () -> "新资讯".equals(all.getData().get(0).getTitle()));
        // A refresh replaces the list with page 1, so its size drops back from 45 to 20.
        assertEquals(20, all.getData().size());
        assertEquals(RefreshState.None, home.srlHomepage.mState);

        // Tapping an item or a banner opens the article of that item.
        RecyclerView rv = (RecyclerView) page.getChildAt(0);
        // The row is rebound after the refresh, so its view holder is waited on.
        waitUntil("the new row", () -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomepageInformationActivity.class.getName(), item.getComponent().getClassName());
        assertEquals(100, item.getIntExtra("id", 0));
        // The banner's first child holds the page views; clicking page 0 opens banner 1's article.
        ViewGroup pages = (ViewGroup) home.banner.getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent banner = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomepageInformationActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals(1, banner.getIntExtra("id", 0));
    }

    @Test
    public void withTheServerStoppedTheBannersComeFromTheTable() throws Exception {
        // The first, online run lets the app store the banners it received.
        HomepageFragment online = openHome(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitUntil("the banners", () -> online.banners != null);
        // With the server stopped, a second MainActivity must show banners without the network.
        server.stop();
        try {
            HomepageFragment offline = openHome(Robolectric.buildActivity(MainActivity.class).setup().get());
            waitUntil("the stored banners", () -> offline.banners != null);
            assertEquals(Arrays.asList(1L, 2L, 3L), bannerIds(offline.banners));
            // The list can't load: its error is shown.
            waitUntil("the list error", () -> "网络连接异常".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // A new server is started and its URL published under the api.base.url system
            // property, so later tests reach it.
            server = new ApiServer();
            server.start();
            System.setProperty("api.base.url", server.baseUrl());
        }
    }

    @Test
    public void newerVersionOpensUpdateDialogAfterPermissionAndDownloadsTheApk() throws Exception {
        // Offers a version newer than the app, so the update check shows a prompt.
        setLatestVersion("3.5.0");
        // Only create(), so the main screen's own permission request can be answered before the
        // later lifecycle steps run.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        // The main screen's own storage request (code 3) is answered before the home tab starts.
        answerPermissions(activity, false);
        controller.start().postCreate(null).resume().visible();
        // The home tab asks for storage through StoragePermissionHelper, whose callback stays set
        // until the answer comes.
        waitUntil("the storage request", () -> StoragePermissionHelper.permissionCallback != null);
        // No update dialog may show while storage is still unanswered.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        answerPermissions(activity, true);
        // Answering runs the callback and clears it, after which the update dialog is the latest
        // dialog.
        assertEquals(null, StoragePermissionHelper.permissionCallback);

        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("3.5.0", dialog.versionView.getText().toString());
        // The action button starts the download; its text changes to the install label once the
        // file is complete.
        dialog.actionButton.performClick();
        waitUntil("the install button", () -> "安装".equals(dialog.actionButton.getText().toString()));
        // The file is named from the app name, a hyphen, the version and ".apk", in the apk
        // subdirectory; its bytes must equal the server's file.
        File apk = new File(AppPaths.downloadDir + "apk/" + activity.getString(R.string.app_name) + "-3.5.0.apk");
        assertArrayEquals(server.fileBytes("pom-3.5.0.apk"), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void cancellingTheUpdatePostponesItsPromptForAWeek() throws Exception {
        setLatestVersion("3.5.0");
        // Granting storage up front means the update prompt needs no permission answer.
        shadowOf(App.instance).grantPermissions(StoragePermissionHelper.storagePermissions);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        dialog.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The close button stores a time under "appUpdate-" plus the version in the "app_status"
        // preferences.
        long mark = App.instance.getSharedPreferences("app_status", 0).getLong("appUpdate-3.5.0", 0);
        // The mark must be about now plus 604800000 ms, which is 7 days of 24 hours; 60 s of slack
        // allows for the test's run time.
        assertTrue(Math.abs(mark - System.currentTimeMillis() - 604800000L) < 60000);

        // Dialog count so far, to detect any new one after the second start.
        int shown = ShadowDialog.getShownDialogs().size();
        HomepageFragment again = openHome(Robolectric.buildActivity(MainActivity.class).setup().get());
        HomepageInformationAdapter all = list(again, 0);
        waitUntil("the first page", () -> again.banners != null && all.getData().size() == 20);
        // Leaves time for a late update prompt, then idles the main looper so one would be shown;
        // the count must not grow.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aChosenLocationIsShownAndChangesWhatTheListsRequest() throws Exception {
        // Area code "1" puts the new item only in that area's list.
        addItemFirst(101, "深圳区专讯", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomepageFragment home = openHome(activity);
        HomepageInformationAdapter all = list(home, 0);
        waitUntil("every area's first page", () -> all.getData().size() == 20);
        // With no location chosen, the list includes item 101 at the top.
        assertEquals(101, all.getData().get(0).getId());

        home.tvLocation.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomepageLocationActivity.class.getName(), intent.getComponent().getClassName());
        HomepageLocationActivity picker = Robolectric.buildActivity(HomepageLocationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(24, picker.locationAdapter.getItemCount());
        // Picking position 1 closes the picker and updates Home's label and the presenter's area
        // code, which is 2 for that entry.
        picker.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(picker.isFinishing());

        assertEquals("华中区", home.tvLocation.getText().toString());
        assertEquals(2, ((HomepagePresenterImpl) home.presenter).areaCode);
        waitUntil("华中区's first page", () -> all.getData().size() == 20);
        // The list reloads for area 2, so the area-1 item 101 is not on its first page.
        assertTrue(all.getData().stream().noneMatch(i -> i.getId() == 101));
    }

    @Test
    public void reselectingHomeScrollsTheListToTheTopAndRefreshesIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomepageFragment home = openHome(activity);
        HomepageInformationAdapter all = list(home, 0);
        waitUntil("the first page", () -> all.getData().size() == 20);
        RecyclerView rv = (RecyclerView) home.informationPagerAdapter.refreshLayouts.get(0).getChildAt(0);
        // Scrolls part way down so the later return to the top can be seen.
        rv.scrollToPosition(15);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayoutManager layout = (LinearLayoutManager) rv.getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);

        addItemFirst(102, "置顶资讯", "0");
        // Selecting Home again while it is shown scrolls its list to the top and refreshes it.
        activity.navigationView.setSelectedItemId(R.id.item_homepage);
        waitUntil("the refreshed list", () -> "置顶资讯".equals(all.getData().get(0).getTitle()));
        // Once the new top item appears, both the scroll and the finished refresh are checked.
        assertEquals(0, layout.findFirstVisibleItemPosition());
        assertEquals(RefreshState.None, home.srlHomepage.mState);
    }
}
