/*
 * Checks the search screen of My Downloads: matching finished downloads by part of the file name,
 * opening a result, and the keyword history. `openSearch` opens the search fragment from the
 * list's search view and waits until the history has loaded. `searchAndOpen` enters a keyword,
 * waits for the expected result count and opens the first result, which is what records the
 * keyword. Each test builds `activity` before calling either helper.
 */
package com.garsadex.pom.module.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.garsadex.pom.module.product_introduction.ProductScreens;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching the finished downloads, with the keyword history. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadSearchTest extends ProductScreens {

    /**
     * Built by each test; the helpers read the top fragment and started intents from it.
     */
    MyDownloadActivity activity;

    MyDownloadSearchFragment openSearch() {
        MyDownloadFragment list = (MyDownloadFragment) top(activity);
        list.svSearch.performClick();
        idle();
        MyDownloadSearchFragment search = (MyDownloadSearchFragment) top(activity);
        // `historyList` stays null until the history has loaded, so callers read it only after
        // this wait.
        waitUntil(() -> search.historyList != null);
        return search;
    }

    /** Types the keyword, waits for the results and opens the first one. */
    void searchAndOpen(MyDownloadSearchFragment search, String keyword, int results) {
        search.etSearch.setText(keyword);
        waitUntil(() -> search.resultList != null && search.resultList.size() == results
                && search.llResult.getVisibility() == View.VISIBLE);
        row(search.rvResult, 0).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted(activity).getAction());
        // Opening a result records the keyword, and the wait checks that it is now first in the
        // history.
        waitUntil(() -> !search.historyList.isEmpty() && search.historyList.get(0).equals(keyword));
    }

    @Test
    public void partOfANameFindsTheFileAndTheKeywordGoesToTheHistory() {
        downloadDone("AF用户手册.pdf", "file-1101.pdf");
        downloadDone("AF配置指南.pdf", "file-1102.pdf");
        activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        MyDownloadSearchFragment search = openSearch();
        assertEquals(0, search.historyList.size());

        search.etSearch.setText("用户");
        waitUntil(() -> search.resultList != null && search.resultList.size() == 1);
        assertEquals("AF用户手册.pdf", search.resultList.get(0).getFileName());
        // The result label joins the keyword with the match count, here one file.
        assertEquals("“用户”的搜索结果：1 个", search.tvResult.getText().toString());

        row(search.rvResult, 0).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted(activity).getAction());
        waitUntil(() -> search.historyList.contains("用户"));
        assertEquals(View.VISIBLE, search.llHistory.getVisibility());
        // After opening a result the search box is cleared and the history block is shown.
        assertEquals("", search.etSearch.getText().toString());
    }

    @Test
    public void theHistoryKeepsTheFourNewestKeywords() {
        downloadDone("AF用户手册.pdf", "file-1101.pdf");
        downloadDone("AF配置指南.pdf", "file-1102.pdf");
        activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        MyDownloadSearchFragment search = openSearch();
        // Six searches with five distinct keywords: A, F, 用户, pdf, 指南, then F again; the history
        // keeps four, newest first, so A drops out and the repeated F moves to the front without a
        // duplicate.
        searchAndOpen(search, "A", 2);
        searchAndOpen(search, "F", 2);
        searchAndOpen(search, "用户", 1);
        searchAndOpen(search, "pdf", 2);
        searchAndOpen(search, "指南", 1);
        // searching an old keyword again makes it the newest
        searchAndOpen(search, "F", 2);

        // Leaving and reopening the search shows the history survives closing the search fragment.
        activity.onBackPressed();
        idle();
        MyDownloadSearchFragment again = openSearch();
        waitUntil(() -> again.historyList.size() == 4);
        assertEquals(Arrays.asList("F", "指南", "pdf", "用户"), again.historyList);
    }
}
