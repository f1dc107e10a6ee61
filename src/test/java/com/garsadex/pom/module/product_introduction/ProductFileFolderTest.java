/*
 * Robolectric tests of a product's file-folder page. openFolders reaches the page and waits for
 * both the folders and the five categories, and names reads the entries from the adapter. The
 * tests check the category filter, the type icons, entering a folder, the My Downloads entry, and
 * paging with load-more and refresh.
 */
package com.garsadex.pom.module.product_introduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.ProductFileFolder;
import com.garsadex.pom.module.my.MyDownloadActivity;
import com.scwang.smartrefresh.layout.AutoRefreshRunnable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A product's file folders with the category filter and paging. */
@RunWith(RobolectricTestRunner.class)
public class ProductFileFolderTest extends ProductScreens {

    /**
     * Entry names in adapter order, so a test can check both membership and position.
     */
    static List<String> names(ProductIntFileFolderFragment page) {
        List<String> names = new ArrayList<>();
        for (ProductFileFolder entry : page.folderAdapter.getData()) {
            names.add(entry.getName());
        }
        return names;
    }

    ProductIntFileFolderFragment openFolders(ProductIntroductionActivity activity) {
        ProductIntFileFolderFragment folders = (ProductIntFileFolderFragment) openBranch(activity, 1, 0, "产品资料");
        // There are five categories: 全部 at index 0 plus four more, with 案例 at index 4.
        waitUntil(() -> folders.folderData != null && folders.categoryAdapter.getData().size() == 5);
        return folders;
    }

    @Test
    public void aCategoryFiltersTheFoldersAndAFolderShowsItsChildren() {
        ProductIntroductionActivity activity = openProducts(new Intent());
        ProductIntFileFolderFragment folders = openFolders(activity);
        assertEquals("全部", folders.categoryAdapter.getData().get(0).getName());
        // The unfiltered first page holds 20 entries.
        assertEquals(20, folders.folderAdapter.getData().size());

        // 案例 (category 4): the folders stay, and only that category's files
        assertEquals("案例", folders.categoryAdapter.getData().get(4).getName());
        row(folders.rvCategory, 4).performClick();
        // The filtered total of 13 counts the folders, which stay, together with the matching
        // files.
        waitUntil(() -> folders.folderData.getTotal() == 13);
        List<String> names = names(folders);
        assertTrue(names.contains("产品文档") && names.contains("AF案例01.docx") && names.contains("AF案例21.docx"));
        assertFalse(names.contains("AF案例02.docx"));

        // each row shows the icon of its type
        ImageView folderIcon = row(folders.rvFileFolder, 0).findViewById(R.id.icon);
        ImageView fileIcon = row(folders.rvFileFolder, 2).findViewById(R.id.icon);
        // Constant states are compared because each getDrawable call returns a new drawable that
        // shares its state with the others.
        assertSame(activity.getDrawable(R.drawable.shape_item_dir).getConstantState(), folderIcon.getDrawable().getConstantState());
        assertSame(activity.getDrawable(R.drawable.ic_file_word).getConstantState(), fileIcon.getDrawable().getConstantState());

        // a folder opens its children
        row(folders.rvFileFolder, 0).performClick();
        idle();
        ProductIntFileFolderFragment children = (ProductIntFileFolderFragment) top(activity);
        waitUntil(() -> children.folderData != null);
        assertEquals("产品文档", children.tvTitle.getText().toString());
        // The children keep the server's order: both files first, then the 历史版本 subfolder.
        assertEquals("[AF用户手册.pdf, AF配置指南.pdf, 历史版本]", names(children).toString());

        // the download icon opens My Downloads
        children.imgDownloadCenter.performClick();
        assertEquals(MyDownloadActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void loadingMoreAppendsTheNextPageAndRefreshStartsAgain() {
        ProductIntFileFolderFragment folders = openFolders(openProducts(new Intent()));
        // Loading more appends page 2, which adds 3 entries to make 23, so index 22 is the last
        // appended entry.
        folders.srlFileFolder.autoLoadMore();
        waitUntil(() -> folders.folderData.getCurrent_page() == 2);
        assertEquals(23, folders.folderAdapter.getData().size());
        assertEquals("AF案例21.docx", names(folders).get(22));

        // Running the refresh runnable directly starts a pull-down refresh, which reloads page 1
        // and drops the appended rows.
        new AutoRefreshRunnable(folders.srlFileFolder, 1f, 400, false).run();
        waitUntil(() -> folders.folderData.getCurrent_page() == 1);
        assertEquals(20, folders.folderAdapter.getData().size());
    }
}
