/*
 * Walks the academy screens against the test server. openCourseCentre starts the academy from its
 * homepage tile, waits for the homepage to load, switches the bottom navigation to the course
 * centre and returns that centre's content fragment, which the tests then drive by clicks. Loading
 * is not finished when a click returns, so waitFor polls a condition while advancing the main
 * looper. row waits for a RecyclerView row to be laid out before handing back its view. A
 * class-wide proxy selector sends requests for non-loopback hosts to a loopback proxy, and the
 * previous selector is restored after the class.
 */
package com.garsadex.pom.module.academy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.factory.HomepageModuleFactory;
import com.garsadex.pom.module.academy.adapter.CourseCenterFilterSelectorAdapter;
import com.garsadex.pom.ServerTest;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.privacy.dialog.PopupListDialog;
import cn.jzvd.Jzvd;

/** The academy from its tile: homepage, course centre with its filters, a course's detail. */
@RunWith(RobolectricTestRunner.class)
public class AcademyTest extends ServerTest {
    /**
     * The selector in place before the class, kept so restoreProxy can put it back for later test
     * classes.
     */
    static ProxySelector proxySelector;

    @BeforeClass
    public static void blockOutsideHosts() {
        // The academy's fixed banner and course images are on outside hosts: no run may reach them.
        proxySelector = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList("127.0.0.1".equals(uri.getHost()) ? Proxy.NO_PROXY
                        : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            // Empty, so a failed proxy connection is reported nowhere and simply fails that
            // request.
            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @AfterClass
    public static void restoreProxy() {
        ProxySelector.setDefault(proxySelector);
    }

    /**
     * Polls for up to 10 s and fails the test on timeout. Each pass that finds the condition false
     * advances the main looper's clock by 20 ms, then sleeps 20 ms of real time, so both posted UI
     * work and work off the main thread can move on.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null until that row is bound and laid out, so the
     * lookup is repeated under waitFor before its itemView is taken.
     */
    static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the academy from its tile and goes to the course centre's content page. */
    static CourseCenterContentFragment openCourseCentre(AcademyFragment[] academyOut) throws InterruptedException {
        // A bare activity hosts the tile. goModule with module 20 only records a started intent,
        // which must name AcademyActivity, and that intent is then built into a real activity.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomepageModuleFactory.goModule(home, 20);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AcademyActivity.class.getName(), intent.getComponent().getClassName());
        AcademyActivity activity = Robolectric.buildActivity(AcademyActivity.class, intent).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(AcademyFragment.class.getName()) != null);
        AcademyFragment academy = (AcademyFragment) activity.getSupportFragmentManager().findFragmentByTag(AcademyFragment.class.getName());
        // The academy fragment leaves through the one-element array, since the return value is the
        // content fragment.
        academyOut[0] = academy;
        AcademyHomepageFragment homepage = (AcademyHomepageFragment) academy.fragments[0];
        // Two loaded course sets mark the homepage as ready before the navigation is switched.
        waitFor(() -> homepage.courseSetAdapter != null && homepage.courseSetAdapter.getData().size() == 2);
        // Selecting the course item shows fragments[1]. The wait covers both that fragment no
        // longer being hidden and its content child being present in its child manager.
        academy.navigation.setSelectedItemId(R.id.academy_navigation_course);
        CourseCenterFragment centre = (CourseCenterFragment) academy.fragments[1];
        waitFor(() -> !centre.isHidden() && centre.getChildFragmentManager().findFragmentByTag(CourseCenterContentFragment.class.getName()) != null);
        return (CourseCenterContentFragment) centre.getChildFragmentManager().findFragmentByTag(CourseCenterContentFragment.class.getName());
    }

    /**
     * Runs from the loaded homepage through the course centre's two filters to a course's detail,
     * whose video starts preparing on a Wi-Fi network.
     */
    @Test
    public void homepageCourseCentreFiltersAndACourseVideo() throws Exception {
        AcademyFragment[] academy = new AcademyFragment[1];
        CourseCenterContentFragment content = openCourseCentre(academy);
        AcademyHomepageFragment homepage = (AcademyHomepageFragment) academy[0].fragments[0];
        assertEquals("入门精选", homepage.courseSetAdapter.getData().get(0).getTitle());
        assertEquals("热门推荐", homepage.courseSetAdapter.getData().get(1).getTitle());
        assertEquals(4, homepage.modulesAdapter.getItemCount());

        assertEquals(2, content.filterAdapter.getItemCount());
        assertEquals(10, content.courseAdapter.getItemCount());
        // The first filter opens the inline selector; choosing an option shows its name and closes it.
        row(content.rvFilter, 0).performClick();
        // The first filter's tap makes the inline selector visible. Tapping its option at position
        // 1 produces the toast read next and hides the selector again.
        assertEquals(View.VISIBLE, content.flSelector.getVisibility());
        row(content.rvSelector, 1).performClick();
        assertEquals("学习人数", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, content.flSelector.getVisibility());
        // The other filter opens the popup list with its three groups.
        row(content.rvFilter, 1).performClick();
        // The second filter shows a dialog instead. The dialog is cancelled before the course tap,
        // so it is closed before the course is tapped.
        PopupListDialog popup = (PopupListDialog) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(3, popup.recyclerView.getAdapter().getItemCount());
        popup.cancel();

        // The course detail is added to the activity's fragment manager, not to the course
        // centre's child manager, so it is looked up there by class name.
        row(content.rvCourse, 0).performClick();
        waitFor(() -> content.getActivity().getSupportFragmentManager().findFragmentByTag(CourseDetailFragment.class.getName()) != null);
        CourseDetailFragment detail = (CourseDetailFragment) content.getActivity().getSupportFragmentManager().findFragmentByTag(CourseDetailFragment.class.getName());
        // The video view and the three tabs are waited for together before the first tab's text is
        // read.
        waitFor(() -> detail.videoView != null && detail.tablayout.getTabCount() == 3);
        assertEquals("课程", detail.tablayout.getTabAt(0).getText().toString());
        assertTrue(detail.videoView.jzDataSource.getCurrentUrl().toString().startsWith("https://interface.sina.cn/"));
        assertEquals(Jzvd.STATE_NORMAL, detail.videoView.state);
        // On Wi-Fi the play button starts the video at once.
        ConnectivityManager connectivity = (ConnectivityManager) detail.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is set before the tap, which is what puts the click on the Wi-Fi
        // path.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        detail.videoView.startButton.performClick();
        // After the click the view is preparing and is the player Jzvd tracks as current.
        assertEquals(Jzvd.STATE_PREPARING, detail.videoView.state);
        assertEquals(detail.videoView, Jzvd.CURRENT_JZVD);
    }

    /**
     * In the popup, the first tag group allows a single choice. The second group shows its chosen
     * tags in brackets, toggles them, and can be expanded.
     */
    @Test
    public void firstTagGroupIsSingleChoiceTheOthersListTheirChoices() throws Exception {
        CourseCenterContentFragment content = openCourseCentre(new AcademyFragment[1]);
        row(content.rvFilter, 1).performClick();
        PopupListDialog popup = (PopupListDialog) ShadowDialog.getLatestDialog();
        RecyclerView groups = popup.recyclerView;
        CourseCenterFilterSelectorAdapter adapter = (CourseCenterFilterSelectorAdapter) groups.getAdapter();
        // Each group row holds its own rv_container list of tags, and a tag is tapped through its
        // tv_tag_name view.
        RecyclerView scopeTags = row(groups, 0).findViewById(R.id.rv_container);
        // Tags are tapped at 0, then 1, then 1 again. Tag 1 replaces tag 0, and the repeat tap
        // leaves tag 1 chosen, so the stored selections read false, true.
        row(scopeTags, 0).findViewById(R.id.tv_tag_name).performClick();
        row(scopeTags, 1).findViewById(R.id.tv_tag_name).performClick();
        row(scopeTags, 1).findViewById(R.id.tv_tag_name).performClick();
        assertEquals(false, adapter.selections.get(0).get(0));
        assertEquals(true, adapter.selections.get(0).get(1));

        View directions = row(groups, 1);
        RecyclerView directionTags = directions.findViewById(R.id.rv_container);
        // The second group lists 12 tags until tv_tag_ext is tapped, after which 18 are listed.
        assertEquals(12, directionTags.getAdapter().getItemCount());
        // Choosing tags 0 and 2 gives (产品0,产品2); tapping 0 again removes it and leaves (产品2).
        row(directionTags, 0).findViewById(R.id.tv_tag_name).performClick();
        row(directionTags, 2).findViewById(R.id.tv_tag_name).performClick();
        assertEquals("(产品0,产品2)", ((TextView) directions.findViewById(R.id.tv_selected_tags)).getText().toString());
        row(directionTags, 0).findViewById(R.id.tv_tag_name).performClick();
        assertEquals("(产品2)", ((TextView) directions.findViewById(R.id.tv_selected_tags)).getText().toString());
        directions.findViewById(R.id.tv_tag_ext).performClick();
        assertEquals(18, directionTags.getAdapter().getItemCount());
        // New data starts with nothing chosen, and the rebound row says so.
        adapter.setNewData(adapter.getData());
        // After setNewData with the same list, the rebound second row shows an empty selection
        // text.
        assertEquals("", ((TextView) row(groups, 1).findViewById(R.id.tv_selected_tags)).getText().toString());
    }

    /**
     * After a return to the homepage and a full rebind of the course sets, the nested list in row
     * 1 must still have exactly one item decoration.
     */
    @Test
    public void aReboundCourseListKeepsOneDivider() throws Exception {
        AcademyFragment[] academy = new AcademyFragment[1];
        openCourseCentre(academy);
        AcademyHomepageFragment homepage = (AcademyHomepageFragment) academy[0].fragments[0];
        academy[0].navigation.setSelectedItemId(R.id.academy_navigation_homepage);
        waitFor(() -> !homepage.isHidden());
        // The rebind is forced only once the homepage is visible again; row 1's nested list is
        // then counted.
        homepage.courseSetAdapter.notifyDataSetChanged();
        RecyclerView list = row(homepage.rvCourses, 1).findViewById(R.id.rv_container);
        assertEquals(1, list.getItemDecorationCount());
    }
}
