/*
 * Walks the product screens from the home module tile: the product list, then one branch of each
 * type 1 to 4 under the same product, each opening its own fragment. A second test checks that the
 * document list recovers after a failed first page. `openBranch` and the other helpers come from
 * ProductScreens. After each branch the test presses back until the product's branches are on top
 * again, so the number of back presses must match the screens opened.
 */
package com.garsadex.pom.module.product_introduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garsadex.pom.model.bean.ProductIntroduction;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import product.intro.ProductIntroWebFragment;

/** Products, a product's branches, and the page of each branch type. */
@RunWith(RobolectricTestRunner.class)
public class ProductBrowseTest extends ProductScreens {

    @Test
    public void fromTheModuleTileEachBranchTypeShowsItsItems() {
        Intent intent = tapModuleTile("产品和服务");
        assertEquals(ProductIntroductionActivity.class.getName(), intent.getComponent().getClassName());
        ProductIntroductionActivity activity = openProducts(intent);
        ProductIntroductionFragment products = (ProductIntroductionFragment) top(activity);
        // The first product category returned by the server data.
        assertEquals("安全产品", ((ProductIntroduction) products.adapter.getData().get(0)).getCate_name());

        // type 1: the detail images of 下一代防火墙, one tab each
        ProductIntDetailFragment detail = (ProductIntDetailFragment) openBranch(activity, 1, 0, "产品参数");
        waitUntil(() -> detail.tablayout.getTabCount() == 3);
        assertEquals("正面", detail.tablayout.getTabAt(0).getText().toString());
        activity.onBackPressed();
        idle();

        // type 2: the document list, paged to its last page; an item opens its web page
        ProductIntroductionListFragment docs = (ProductIntroductionListFragment) openBranch(activity, 1, 0, "版本说明");
        // The first page holds 20 documents; one load-more brings the list to 25, after which
        // `current_page` equals `last_page`.
        waitUntil(() -> docs.adapter.getData().size() == 20);
        docs.smartRefreshLayout.autoLoadMore();
        waitUntil(() -> docs.adapter.getData().size() == 25);
        assertEquals(docs.listData.getLast_page(), docs.listData.getCurrent_page());
        assertEquals("AF 8.0.25 版本说明", docs.adapter.getData().get(24).getTitle());
        row(docs.recyclerView, 0).performClick();
        idle();
        ProductIntroWebFragment document = (ProductIntroWebFragment) top(activity);
        // The web page address ends with the document's id path, here id 1 for the first row.
        assertTrue(document.getArguments().getString("url").endsWith("/product/ver_or_model/view/1"));
        activity.onBackPressed();
        idle();
        // Two back presses: one closes the web page, the next the document list.
        activity.onBackPressed();
        idle();

        // type 3: the guide page of the product
        ProductIntroWebFragment guide = (ProductIntroWebFragment) openBranch(activity, 1, 0, "配置指南");
        assertTrue(guide.getArguments().getString("url").endsWith("/product/guiding/view/11"));
        activity.onBackPressed();
        idle();

        // type 4: the product's file folders
        ProductIntFileFolderFragment folders = (ProductIntFileFolderFragment) openBranch(activity, 1, 0, "产品资料");
        waitUntil(() -> folders.folderData != null);
        assertEquals("产品文档", folders.folderAdapter.getData().get(0).getName());
        // `total` comes from the server response, not from the adapter's size.
        assertEquals(23, folders.folderData.getTotal());
    }

    @Test
    public void aPullForMoreAfterAFailedFirstPageLoadsTheFirstPage() {
        ProductIntroductionActivity activity = openProducts(tapModuleTile("产品和服务"));
        // the server fails the document list's requests until its data is back
        JsonElement versions = server.store().data.remove("ver_or_model");
        ProductIntroductionListFragment docs;
        try {
            docs = (ProductIntroductionListFragment) openBranch(activity, 1, 0, "版本说明");
            waitUntil("the failed first page", () -> ShadowToast.getLatestToast() != null);
        } finally {
            server.store().data.add("ver_or_model", versions);
        }
        // A load-more after the failed first page must fetch page 1, which brings the list to 20
        // items.
        docs.smartRefreshLayout.autoLoadMore();
        waitUntil("the first page", () -> docs.adapter.getData().size() == 20);
    }
}
