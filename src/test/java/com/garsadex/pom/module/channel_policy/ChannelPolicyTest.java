/*
 * Opens the channel policy screen against the test server and drives its SmartRefreshLayout. The
 * tests load more pages until the last one, refresh back to the first, make a refresh fail, and
 * tap a row to open the policy page. The qualifiers give a 2000dp-tall window, so more rows are
 * laid out at once. open builds the activity, takes its first fragment and waits for the first
 * page; the tests then read that fragment's adapter, bean list and layout state.
 */
package com.garsadex.pom.module.channel_policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsadex.pom.R;
import com.garsadex.pom.ServerTest;
import com.garsadex.pom.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.analytics.EventTracker;
import app.ui.policy.PolicyDetailFragment;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.AutoRefreshRunnable;

/** Channel policies (policy) with refresh and paging; an item opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ChannelPolicyTest extends ServerTest {
    /** Opens the screen and waits for the first page. */
    static ChannelPolicyFragment open() throws InterruptedException {
        // The list fragment is the first one in the activity's fragment manager.
        ChannelPolicyActivity activity = Robolectric.buildActivity(ChannelPolicyActivity.class).setup().get();
        ChannelPolicyFragment list = (ChannelPolicyFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitUntil("the first page", () -> list.adapter.getData().size() > 0);
        return list;
    }

    @Test
    public void listsPagesToTheLastAndAnItemOpensItsPolicy() throws Exception {
        ChannelPolicyFragment list = open();
        // A first page holds 20 policies; loading more brings 3 more, 23 in all, which is the
        // whole store at this point.
        assertEquals(20, list.adapter.getData().size());
        assertEquals("渠道政策 1", list.beanList.get(0).getTitle());

        list.smartRefreshLayout.autoLoadMore();
        waitUntil("page 2", () -> list.adapter.getData().size() == 23);
        assertEquals(RefreshState.None, list.smartRefreshLayout.mState);
        assertEquals("渠道政策 23", list.beanList.get(22).getTitle());
        // On the last page no request is sent: the layout is told at once.
        server.store().list("policies").add(server.store().list("policies").get(0));
        // A 24th policy is added to the store first, so a request would change the count. The
        // count stays at 23, and the layout is back to None right after the call.
        list.smartRefreshLayout.autoLoadMore();
        assertEquals(RefreshState.None, list.smartRefreshLayout.mState);
        assertEquals(23, list.adapter.getData().size());

        // Running the refresh runnable directly starts a refresh without a drag gesture;
        // afterwards only the first 20 policies are listed again.
        new AutoRefreshRunnable(list.smartRefreshLayout, 1f, 400, false).run();
        waitUntil("the refreshed first page", () -> list.adapter.getData().size() == 20);
        assertEquals(RefreshState.None, list.smartRefreshLayout.mState);

        // Row 1 is the second policy, whose id is 2. Its page is added to the parent manager and
        // resumed, with the policy URL under the server origin, the channel-policy title and id 2.
        list.rvChannelPolicy.findViewHolderForAdapterPosition(1).itemView.performClick();
        String tag = PolicyDetailFragment.class.getName();
        waitUntil("the policy page", () -> list.getParentFragmentManager().findFragmentByTag(tag) != null
                && list.getParentFragmentManager().findFragmentByTag(tag).isResumed());
        PolicyDetailFragment page = (PolicyDetailFragment) list.getParentFragmentManager().findFragmentByTag(tag);
        assertEquals(server.origin() + "/files/policy-2.html", page.url);
        assertEquals(list.getString(R.string.policies_of_channel), page.title);
        // The page is timed under the policy's id.
        assertEquals(Integer.valueOf(2), page.policyId);
        // The tracker must hold a start time under the key built from the policy title and its id.
        assertTrue(EventTracker.startTimes.containsKey(d.a.a.a.ConcatUtils.concat("渠道政策", 2)));
    }

    /**
     * With the server stopped, a refresh returns the layout to None, shows the network error toast
     * and keeps the 20 rows already loaded.
     */
    @Test
    public void aFailedRefreshEndsTheRefreshKeepsTheListAndSaysWhy() throws Exception {
        ChannelPolicyFragment list = open();
        server.stop();
        try {
            new AutoRefreshRunnable(list.smartRefreshLayout, 1f, 400, false).run();
            waitUntil("the error", () -> list.smartRefreshLayout.mState == RefreshState.None);
            assertEquals("网络连接异常", ShadowToast.getTextOfLatestToast());
            assertEquals(20, list.adapter.getData().size());
        } finally {
            // A fresh server replaces the stopped one and api.base.url points at it, so whatever
            // runs afterwards reaches a live server.
            server = new ApiServer();
            server.start();
            System.setProperty("api.base.url", server.baseUrl());
        }
    }
}
