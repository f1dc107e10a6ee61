/*
 * Runs the demo video screen against the test server. open() starts it from its home module and
 * waits for the first set's first page, then each test drives one part of it. One test checks the
 * tabs, opens a video from the grid and taps share; one loads the next page and then asks again on
 * the last page; one makes the list request fail during a refresh. Network answers arrive through
 * the main looper, so waitFor alternates real sleeps with idling that looper until a condition
 * holds.
 */
package com.garsadex.pom.module.demo_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.DemoVideoSet;
import com.garsadex.pom.model.bean.factory.HomepageModuleFactory;
import com.garsadex.pom.ServerTest;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.academy.UserInfoManager;
import app.demo.video.DemoVideoPresenterImpl;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/** The demo video tile, its sets and videos (cvideo/*), the player and the WeChat share. */
@RunWith(RobolectricTestRunner.class)
public class DemoVideoTest extends ServerTest {
    /**
     * Checks the condition, then idles the main looper by 20 ms of clock time and sleeps 20 ms of
     * real time before checking again; once 10 000 ms of wall time pass without the condition
     * holding, the test fails.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Opens the screen from its tile and waits for the first set's first page. */
    static DemoVideoFragment open() throws InterruptedException {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Module 3 must start DemoVideoActivity, as the next assertion checks, and the activity is
        // then built from that same intent.
        HomepageModuleFactory.goModule(home, 3);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(DemoVideoActivity.class.getName(), intent.getComponent().getClassName());
        DemoVideoActivity activity = Robolectric.buildActivity(DemoVideoActivity.class, intent).setup().get();
        DemoVideoFragment fragment = (DemoVideoFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Ready means the sets have arrived, the first set has its videos and the first page's
        // adapter exists; later code calls get(0) on all three.
        waitFor(() -> fragment.pagerAdapter.videoSets != null && fragment.pagerAdapter.videoSets.get(0).getVideos() != null
                && fragment.pagerAdapter.adapters.get(0) != null);
        return fragment;
    }

    @Test
    public void showsSetsPlaysAVideoAndSharingWithoutWeChatSendsNoShareTask() throws Exception {
        // Logs in through the app's repository against the test server and saves the result as the
        // current user before the screen opens.
        UserInfoManager.InstanceHolder.instance.loginInfo = App.instance.manager.repository.login("13800000001", "pass1234").blockingFirst().getData();
        UserInfoManager.saveUserInfo(UserInfoManager.InstanceHolder.instance);
        DemoVideoFragment fragment = open();
        assertEquals(2, fragment.tabDemoVideo.getTabCount());
        assertEquals("安全演示", fragment.tabDemoVideo.getTabAt(0).getText().toString());
        assertEquals("云演示", fragment.tabDemoVideo.getTabAt(1).getText().toString());
        assertEquals(20, fragment.pagerAdapter.videoSets.get(0).getVideos().size());

        RecyclerView grid = find(fragment.vpDemoVideo, RecyclerView.class, r -> r.getAdapter() == fragment.pagerAdapter.adapters.get(0));
        waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
        // Position 1 holds the first video: the adapter counts one item more than the set has
        // videos (23 for 22 in the next test), and the title checked below is 演示视频 1.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> fragment.getParentFragmentManager().findFragmentByTag(VideoVFragment.class.getName()) != null
                && fragment.getParentFragmentManager().findFragmentByTag(VideoVFragment.class.getName()).getView() != null);
        VideoVFragment video = (VideoVFragment) fragment.getParentFragmentManager().findFragmentByTag(VideoVFragment.class.getName());
        assertEquals("演示视频 1", video.tvTitle.getText().toString());
        assertEquals(server.origin() + "/files/demo-1.mp4", video.videoView.jzDataSource.getCurrentUrl());

        video.imgShare.performClick();
        waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // nothing was sent to WeChat, so no share task (1, 6) reaches the server
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.store().vipTasks.stream().noneMatch(t -> t.get("task_id").getAsString().matches("1|6")));
    }

    @Test
    public void loadingMoreAppendsTheNextPageUntilTheLast() throws Exception {
        DemoVideoFragment fragment = open();
        SmartRefreshLayout page = find(fragment.vpDemoVideo, SmartRefreshLayout.class,
                l -> ((RecyclerView) l.getChildAt(0)).getAdapter() == fragment.pagerAdapter.adapters.get(0));
        // Loading more fetches page 2, which adds two videos to the 20 of page 1, giving 22
        // videos, current page 2 and 23 adapter items.
        page.autoLoadMore();
        waitFor(() -> page.mState == RefreshState.None);
        DemoVideoSet set = ((DemoVideoPresenterImpl) fragment.presenter).videoSets.get(0);
        assertEquals(22, set.getVideos().size());
        assertEquals(2, set.getCurrent_page());
        assertEquals("演示视频 22", set.getVideos().get(21).getName());
        assertEquals(23, fragment.pagerAdapter.adapters.get(0).getItemCount());

        // On the last page no request is made: the layout is told at once.
        page.autoLoadMore();
        // The state is already None straight after the call, with no waiting, and the set still
        // holds 22 videos.
        assertEquals(RefreshState.None, page.mState);
        assertEquals(22, set.getVideos().size());
    }

    @Test
    public void aFailedRefreshEndsTheRefreshAndKeepsTheList() throws Exception {
        DemoVideoFragment fragment = open();
        SmartRefreshLayout page = find(fragment.vpDemoVideo, SmartRefreshLayout.class,
                l -> ((RecyclerView) l.getChildAt(0)).getAdapter() == fragment.pagerAdapter.adapters.get(0));
        // The server no longer knows the set: cvideo/list fails.
        JsonObject set = server.store().list("demo_video_sets").get(0).getAsJsonObject();
        // Changing the stored set's id makes the list request fail; the finally block restores id
        // 1 even if the wait times out, because later tests share the server store.
        set.addProperty("id", 99);
        try {
            page.startRefresh(true);
            waitFor(() -> page.mState == RefreshState.None);
        } finally {
            set.addProperty("id", 1);
        }
        // The failed refresh leaves the 20 videos of the first page in place.
        assertEquals(20, fragment.pagerAdapter.videoSets.get(0).getVideos().size());
    }
}
