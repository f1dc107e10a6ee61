/*
 * Exercises the information article screen: opening it from the home list and from push extras,
 * following links inside its web page, turning a file link into the download screen, and starring
 * articles. Helpers build HomepageInformationActivity from an intent, pick the topmost visible
 * page fragment, and read the WebView shadow's last loaded URL and headers, so the tests check
 * what a page loaded rather than how it rendered. Stars and VIP tasks are read back from the test
 * server, through the repository's star list and the server store's task list. They are polled
 * with waitUntil because those requests finish asynchronously.
 */
package com.garsadex.pom.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPaths;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.HomepageInformation;
import com.garsadex.pom.module.product_introduction.ProductIntFileDownloadFragment;
import com.garsadex.pom.ServerTest;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** Reading an information article and collecting it against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class HomepageInformationTest extends ServerTest {
    @Before
    public void newApp() throws Exception {
        // Registers 1000 total, free and available blocks for the download directory with the
        // StatFs shadow, so code that checks the space there gets figures for that path.
        ShadowStatFs.registerStats(AppPaths.downloadDir, 1000, 1000, 1000);
    }

    /**
     * Breadth-first search through the activity's fragments and, level by level, their child
     * fragments; returns the first instance of type, or fails the test with an AssertionError
     * naming the type.
     */
    static <T> T find(FragmentActivity activity, Class<T> type) {
        // Copied into a new list because the walk appends to it.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) return type.cast(all.get(i));
            // Appending children to the list being walked by index makes the loop reach them after
            // the current level; the loop ends once no more fragments are appended.
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The visible page of an information screen. */
    static HomepageInformationFragment top(FragmentActivity activity) {
        HomepageInformationFragment page = null;
        // Keeps the last non-hidden match, so when pages are stacked the most recently added one
        // wins; returns null when none is shown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomepageInformationFragment && !f.isHidden()) page = (HomepageInformationFragment) f;
        }
        return page;
    }

    /** The next Activity started (permission requests skipped). */
    static Intent started(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Intents without a component, such as the system permission request, are skipped by
        // recursing to the next one; null means the queue is empty.
        return next == null || next.getComponent() != null ? next : started(from);
    }

    static HomepageInformationActivity open(Intent intent) {
        // Fails early if the intent targets another screen.
        assertEquals(HomepageInformationActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and visible with the intent as the launch intent; the
        // idle then runs what the activity posted to the main looper.
        HomepageInformationActivity activity = Robolectric.buildActivity(HomepageInformationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens an item with the extras the Home list sends. */
    static HomepageInformationFragment openItem(int id) {
        // Uses the bean's getUrl, so the URL matches what the home list would send for that id.
        HomepageInformation information = new HomepageInformation();
        information.setId(id);
        return top(open(new Intent(App.context, HomepageInformationActivity.class)
                .putExtra("title", "t").putExtra("url", information.getUrl())
                .putExtra("title_change", false).putExtra("enable_share", false).putExtra("id", id)));
    }

    static String loadedUrl(HomepageInformationFragment page) {
        // Reads what the page's WebView was last told to load, from Robolectric's WebView shadow.
        return shadowOf(page.agentWeb.webView).getLastLoadedUrl();
    }

    static List<Long> starred() {
        List<Long> ids = new ArrayList<>();
        // Fetches page 1 with up to 50 stars synchronously, so only stars within the first 50 are
        // seen.
        for (HomepageInformation i : App.instance.manager.repository.fetchUserStars(50, 1).blockingFirst().getData().getHomepageInformations()) {
            ids.add(i.getId());
        }
        return ids;
    }

    static List<String> vipTaskIds() {
        List<String> ids = new ArrayList<>();
        // Iterates over a copy of the store's list rather than the list itself; ids are sorted as
        // strings, so "13" comes before "2" and "9".
        for (JsonObject task : new ArrayList<>(server.store().vipTasks)) ids.add(task.get("task_id").getAsString());
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void homeListItemShowsItsPageAndReportsTheVipTasks() throws Exception {
        logIn("13800000003", "pass0003");
        // Clears tasks left by earlier tests, so only this visit's reports are counted.
        server.store().vipTasks.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomepageFragment home = find(main, HomepageFragment.class);
        // Tab 0's adapter is created and filled asynchronously; this waits until it holds at least
        // one item.
        waitUntil(() -> home.informationPagerAdapter.adapters != null && home.informationPagerAdapter.adapters.get(0) != null
                && !home.informationPagerAdapter.adapters.get(0).getData().isEmpty());
        HomepageInformation item = (HomepageInformation) home.informationPagerAdapter.adapters.get(0).getData().get(0);
        RecyclerView list = (RecyclerView) home.informationPagerAdapter.refreshLayouts.get(0).getChildAt(0);
        // This class sets no screen qualifier, so the list is measured and laid out by hand at
        // 1080 by 1920 pixels to get a view holder for position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // started() skips any permission request the home screen made before the article intent.
        HomepageInformationFragment page = top(open(started(main)));
        assertEquals(item.getId(), page.informationId);
        assertEquals(item.getUrl(), loadedUrl(page));
        // claim 2, every-day task 9, achievement 13
        waitUntil(() -> vipTaskIds().size() == 3);
        assertEquals(java.util.Arrays.asList("13", "2", "9"), vipTaskIds());
    }

    @Test
    public void pushExtrasOpenTheirItem() {
        // Push extras carry the id as the string "4"; MainActivity is expected to turn it into
        // article id 4 and pass the title through.
        Intent push = new Intent(App.context, MainActivity.class).putExtra("content_type", "info")
                .putExtra("content_id", "4").putExtra("title", "资讯四").putExtra("description", "d");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        // Builds whatever Activity MainActivity started for the push; the cast fails if it is not
        // the article screen.
        HomepageInformationActivity opened = (HomepageInformationActivity) Robolectric.buildActivity(
                HomepageInformationActivity.class, started(main)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, top(opened).informationId);
        assertEquals("资讯四", opened.title);
        // The article URL is expected to be derived from the id, ending in the view path followed
        // by 4.
        assertTrue(loadedUrl(top(opened)).endsWith("/api/infor/view/4"));
    }

    @Test
    public void inPageLinkOpensANewPageWithRefererAndBackClosesPageByPage() {
        HomepageInformationFragment first = openItem(3);
        HomepageInformationActivity activity = (HomepageInformationActivity) first.getActivity();
        WebView web = first.agentWeb.webView;
        String link = "http://api.example:8086/api/infor/view/3/more";
        // A true return means the page handles the link itself instead of letting the WebView
        // navigate, here by pushing a new page fragment.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(link)));
        // The new page is added by a posted fragment transaction, hence the idle before reading
        // it.
        shadowOf(Looper.getMainLooper()).idle();

        HomepageInformationFragment second = top(activity);
        // Identity check: the link must produce a new fragment, not reload the first one.
        assertTrue(second != first);
        assertEquals(link, loadedUrl(second));
        Map<String, String> headers = shadowOf(second.agentWeb.webView).getLastAdditionalHttpHeaders();
        // The new page loads the link with the first page's URL as its Referer header.
        assertEquals(first.url, headers.get("Referer"));

        // The first back press pops only the linked page, leaving the first page on top and the
        // activity running; the second, with one page left, finishes the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, top(activity));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fileLinkOpensTheDownloadScreenForInformation() {
        HomepageInformationFragment first = openItem(2);
        HomepageInformationActivity activity = (HomepageInformationActivity) first.getActivity();
        String file = "http://api.example:8086/api/infor/file?file_name=docs%2Freport.pdf";
        WebView web = first.agentWeb.webView;
        // Opening the file link first creates a blank page, whose WebView then reports the
        // download.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(file));
        shadowOf(Looper.getMainLooper()).idle();
        HomepageInformationFragment filePage = top(activity);
        // Arguments are the URL, user agent, an empty content disposition, the MIME type and a
        // content length of 10.
        shadowOf(filePage.agentWeb.webView).getDownloadListener().onDownloadStart(file, "ua", "", "application/pdf", 10);
        shadowOf(Looper.getMainLooper()).idle();

        // The blank page of the file link is closed and the download screen opens over the article.
        assertFalse(activity.getSupportFragmentManager().getFragments().contains(filePage));
        ProductIntFileDownloadFragment download = find(activity, ProductIntFileDownloadFragment.class);
        assertEquals("资讯", download.sourceModule);
        // The name is the last path part of the decoded file_name parameter: "docs%2Freport.pdf"
        // decodes to "docs/report.pdf", leaving "report.pdf".
        assertEquals("report.pdf", download.getArguments().getString("name"));
        // The local path is the download directory string joined directly with that name.
        assertEquals(AppPaths.downloadDir + "report.pdf", download.getArguments().getString("local_path"));
    }

    /**
     * Minimal main-frame GET request with a user gesture and no headers, enough for the page's
     * WebViewClient to decide how to handle the URL.
     */
    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    @Test
    public void collectAndUncollectChangeTheUsersStars() throws Exception {
        // Stars belong to a user, so this test logs in before opening item 5.
        logIn("13800000003", "pass0003");
        HomepageInformationFragment page = openItem(5);
        assertFalse(starred().contains(5L));
        // Waits for the star-status request to finish before clicking, so its answer cannot arrive
        // after the click and reset the icon.
        waitUntil(() -> page.statusRequest != null && page.statusRequest.isDisposed());
        // The click sends the star request; the server's star list is then polled until id 5 shows
        // up.
        page.imgCollection.performClick();
        waitUntil(() -> starred().contains(5L));
        assertTrue(page.imgCollection.isSelected());

        // Reopening asks infor/star_status and shows the stored state.
        HomepageInformationFragment again = openItem(5);
        waitUntil(() -> again.statusRequest != null && again.statusRequest.isDisposed());
        assertTrue(again.imgCollection.isSelected());
        // Clicking a starred item removes the star, which is checked both in the server list and
        // on the icon.
        again.imgCollection.performClick();
        waitUntil(() -> !starred().contains(5L));
        assertFalse(again.imgCollection.isSelected());
    }

    @Test
    public void collectingWithoutLoginFailsAndResetsTheIcon() throws Exception {
        HomepageInformationFragment page = openItem(6);
        page.imgCollection.performClick();
        // The icon is selected as soon as it is clicked, before the server answers.
        assertTrue(page.imgCollection.isSelected());
        // infor/star needs a logged-in user: CollectObserver's failure path unselects the icon.
        waitUntil(() -> "收藏失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.imgCollection.isSelected());
    }
}
