/*
 * Robolectric tests of the successful-cases screen, which shows one tab per set, each tab with its
 * own list, filter and paging. open waits for the first tab's adapter to fill, and shown returns
 * that adapter's data. openFilter opens the product filter dialog and waits for its group rows,
 * and choose taps one chip inside a group. The tests check paging and opening a case, a filter of
 * two products and its reset, and a filter group that has no products.
 */
package com.garsadex.pom.module.successful_cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.SuccessfulCase;
import com.garsadex.pom.ServerTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.privacy.dialog.PopupListDialog;
import app.success.cases.TelroVanDetailFragment;
import app.success.cases.TelroVanPresenterImpl;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.AutoRefreshRunnable;

/** Successful cases by set (tabs), filtered by products, with paging; a case opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class TelroVanTest extends ServerTest {
    /** Opens the screen and waits for the first set's first page. */
    static TelroVanFragment open() throws InterruptedException {
        TelroVanActivity activity = Robolectric.buildActivity(TelroVanActivity.class).setup().get();
        TelroVanFragment fragment = (TelroVanFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // caseAdapters starts out null and fills per tab, so each link of the chain is checked
        // before the data size.
        waitUntil("the first page", () -> fragment.pagerAdapter.caseAdapters != null
                && fragment.pagerAdapter.caseAdapters.get(0) != null
                && fragment.pagerAdapter.caseAdapters.get(0).getData().size() > 0);
        return fragment;
    }

    /**
     * Index 0 is the 全部 tab, and the returned list is the adapter's live data, so it changes as
     * pages load.
     */
    static List<SuccessfulCase> shown(TelroVanFragment fragment) {
        return fragment.pagerAdapter.caseAdapters.get(0).getData();
    }

    /** Taps the filter chip `child` of filter group `group` in the dialog. */
    static void choose(PopupListDialog dlg, int group, int child) {
        // The dialog lists one row per filter group, and each group row holds its own list of
        // chips.
        RecyclerView filters = dlg.recyclerView.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.rv_filters);
        filters.findViewHolderForAdapterPosition(child).itemView
                .findViewById(R.id.item_successful_cases_filter_adapter_tv).performClick();
    }

    static PopupListDialog openFilter(TelroVanFragment fragment) throws InterruptedException {
        fragment.tvFilter.performClick();
        waitUntil("the filter dialog", () -> ShadowDialog.getLatestDialog() instanceof PopupListDialog
                && ShadowDialog.getLatestDialog().isShowing());
        PopupListDialog dlg = (PopupListDialog) ShadowDialog.getLatestDialog();
        // The server's data has two filter groups, so the dialog is ready when both rows exist.
        waitUntil("the filter groups", () -> dlg.recyclerView.getChildCount() == 2);
        return dlg;
    }

    @Test
    public void setsAsTabsCasesPageToTheLastAndACaseOpensItsPage() throws Exception {
        TelroVanFragment fragment = open();
        // Four tabs: 全部 at index 0 and 金融 at index 3.
        assertEquals(4, fragment.tabLayout.getTabCount());
        assertEquals("全部", fragment.tabLayout.getTabAt(0).getText().toString());
        assertEquals("金融", fragment.tabLayout.getTabAt(3).getText().toString());
        assertEquals(20, shown(fragment).size());

        // The pager holds a refresh layout for each tab, so the one whose list uses the first
        // tab's adapter is picked out.
        SmartRefreshLayout page = find(fragment.viewPager, SmartRefreshLayout.class,
                l -> ((RecyclerView) l.getChildAt(0)).getAdapter() == fragment.pagerAdapter.caseAdapters.get(0));
        page.autoLoadMore();
        // Page 2 brings the first tab to 24 cases.
        waitUntil("page 2", () -> shown(fragment).size() == 24);
        assertEquals(RefreshState.None, page.mState);

        new AutoRefreshRunnable(page, 1f, 400, false).run();
        // The refresh waits for both the reset to 20 cases and the layout returning to None.
        waitUntil("the refreshed first page", () -> shown(fragment).size() == 20 && page.mState == RefreshState.None);

        RecyclerView grid = (RecyclerView) page.getChildAt(0);
        // Position 0 is the blank header.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        String tag = TelroVanDetailFragment.class.getName();
        waitUntil("the case page", () -> fragment.getParentFragmentManager().findFragmentByTag(tag) != null
                && fragment.getParentFragmentManager().findFragmentByTag(tag).isResumed());
        TelroVanDetailFragment detail = (TelroVanDetailFragment) fragment.getParentFragmentManager().findFragmentByTag(tag);
        // Grid position 1 is the first case after the header, so the page shows case 1.
        assertEquals(server.origin() + "/files/case-1.html", detail.url);
        assertEquals(1, detail.itemId);
    }

    @Test
    public void twoChosenProductsFilterTheCasesAndResetClearsThem() throws Exception {
        TelroVanFragment fragment = open();
        PopupListDialog dlg = openFilter(fragment);
        choose(dlg, 0, 0); // 防火墙, id 1
        choose(dlg, 1, 0); // 超融合, id 3
        // The group's label lists the chosen names, each followed by a comma.
        TextView names = dlg.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_selected_tags);
        assertEquals("（超融合,）", names.getText().toString());
        // messageView applies the chosen filters.
        dlg.messageView.performClick();

        TelroVanPresenterImpl presenter = (TelroVanPresenterImpl) fragment.presenter;
        // The presenter joins the chosen ids with a trailing comma after each, giving 1,3, for
        // products 1 and 3.
        assertEquals("1,3,", presenter.filterValues.get(0));
        // The expected ids are built from the server store: every case listing product 1 or
        // product 3.
        List<Integer> matching = new ArrayList<>();
        for (JsonElement c : server.store().list("cases")) {
            JsonArray products = c.getAsJsonObject().getAsJsonArray("products");
            if (products.contains(new JsonPrimitive(1)) || products.contains(new JsonPrimitive(3))) {
                matching.add(c.getAsJsonObject().get("id").getAsInt());
            }
        }
        // The count must match, and each shown case must then be in that set.
        waitUntil("the filtered cases", () -> shown(fragment).size() == matching.size());
        for (SuccessfulCase c : shown(fragment)) {
            assertTrue("case " + c.getId(), matching.contains(c.getId()));
        }

        dlg = openFilter(fragment);
        // titleView clears the selection and messageView applies the empty filter, which the
        // presenter stores as an empty string.
        dlg.titleView.performClick();
        dlg.messageView.performClick();
        assertEquals("", presenter.filterValues.get(0));
        // With no filter, the first page of 20 returns.
        waitUntil("all cases again", () -> shown(fragment).size() == 20);
    }

    @Test
    public void aProductGroupWithoutProductsStillOpensTheFilter() throws Exception {
        // The extra group has a category name but no products entry.
        JsonArray groups = server.store().list("case_product_filters");
        JsonObject empty = new JsonObject();
        empty.addProperty("cate_name", "其他");
        groups.add(empty);
        try {
            TelroVanFragment fragment = open();
            fragment.tvFilter.performClick();
            waitUntil("the filter groups", () -> ShadowDialog.getLatestDialog() instanceof PopupListDialog
                    && ((PopupListDialog) ShadowDialog.getLatestDialog()).recyclerView.getChildCount() == 3);
        } finally {
            // The shared store is restored even when the wait fails, so later tests see the usual
            // two groups.
            groups.remove(empty);
        }
    }
}
