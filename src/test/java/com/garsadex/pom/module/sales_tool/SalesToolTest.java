/*
 * A Robolectric test of the sales-tool list. It loads the first page, loads one more page,
 * refreshes back to page 1 and then opens a tool's detail page. waitUntil here takes a label and
 * comes from ServerTest.
 */
package com.garsadex.pom.module.sales_tool;

import static org.junit.Assert.assertEquals;

import com.garsadex.pom.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.sales.tools.SalesToolDetailFragment;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.AutoRefreshRunnable;

/** The sales tools (stool/list) with refresh and paging; a tool opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SalesToolTest extends ServerTest {
    @Test
    public void listsToolsPagesToTheLastRefreshesAndAToolOpensItsPage() throws Exception {
        SalesToolActivity activity = Robolectric.buildActivity(SalesToolActivity.class).setup().get();
        SalesToolFragment list = (SalesToolFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The first page holds 20 tools.
        waitUntil("the first page", () -> list.adapter.getData().size() == 20);
        assertEquals("销售工具 1", list.toolSet.getData().get(0).getName());

        // Pulling up loads the next page, the last one.
        list.smartRefreshLayout.autoLoadMore();
        // Page 2 adds 3 tools to make 23 and is the last page.
        waitUntil("page 2", () -> list.adapter.getData().size() == 23);
        // A state of None shows that the load-more finished instead of staying in its loading
        // state.
        assertEquals(RefreshState.None, list.smartRefreshLayout.mState);
        assertEquals(2, list.toolSet.getCurrent_page());

        // Pulling down starts again from the first page.
        new AutoRefreshRunnable(list.smartRefreshLayout, 1f, 400, false).run();
        waitUntil("the refreshed first page", () -> list.adapter.getData().size() == 20);
        assertEquals(RefreshState.None, list.smartRefreshLayout.mState);
        assertEquals(1, list.toolSet.getCurrent_page());

        // Position 0 is the blank header.
        list.rvSalesTool.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The detail page is looked up in the parent fragment manager under a tag equal to its
        // class name.
        String tag = SalesToolDetailFragment.class.getName();
        waitUntil("the tool page", () -> list.getParentFragmentManager().findFragmentByTag(tag) != null
                && list.getParentFragmentManager().findFragmentByTag(tag).isResumed());
        SalesToolDetailFragment page = (SalesToolDetailFragment) list.getParentFragmentManager().findFragmentByTag(tag);
        // Adapter position 3 maps to tool 3 because position 0 is the header, so the page carries
        // that tool's URL and id.
        assertEquals(server.origin() + "/files/tool-3.html", page.url);
        assertEquals(3, page.toolId);
    }
}
