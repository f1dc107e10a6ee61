/*
 * Runs one finished download through My Downloads. The open list picks it up, a tap opens it, and
 * the share action asks for storage before reporting the missing app. Edit mode then deletes it
 * after confirmation. `downloadDone` and `storedStatus` come from ProductScreens, and the delete
 * must remove both the file on disk and the stored row, for which `storedStatus` is expected to
 * give -1.
 */
package com.garsadex.pom.module.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.privacy.dialog.ConfirmDialog;

import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.DownloadFileBean;
import com.garsadex.pom.module.product_introduction.ProductScreens;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My Downloads lists finished files, opens, shares and deletes them. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadTest extends ProductScreens {

    @Test
    public void aFinishedDownloadIsListedOpenedSharedAndDeleted() {
        MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class).setup().get();
        MyDownloadFragment list = (MyDownloadFragment) top(activity);
        // `downloadList` is null until the first load completes, so the empty size is checked only
        // after it is set.
        waitUntil(() -> list.downloadList != null);
        assertEquals(0, list.downloadList.size());

        // the open list follows a download that finishes
        DownloadFileBean file = downloadDone("AF配置指南.pdf", "file-1102.pdf");
        waitUntil(() -> list.downloadList.size() == 1);
        assertEquals("AF配置指南.pdf", list.downloadList.get(0).getFileName());
        // The size cell is read from the row's view, shown with one decimal and an MB suffix.
        assertEquals("0.1MB", ((TextView) row(list.rvDownload, 0).findViewById(R.id.tv_file_size)).getText().toString());

        // a tap opens the file in the system viewer
        row(list.rvDownload, 0).performClick();
        Intent open = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The view intent carries a content uri under the app's file provider authority rather
        // than a plain file path.
        assertEquals("com.garsadex.pom.fileprovider", open.getData().getAuthority());

        // share asks for storage first; WeChat is absent here and says so
        row(list.rvDownload, 0).findViewById(R.id.iv_action).performClick();
        grantRequestedPermissions(activity);
        idle();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        // edit, select the row, delete after confirming
        list.tvEdit.performClick();
        idle();
        row(list.rvDownload, 0).performClick();
        // `selectedStates` holds a flag per position; in edit mode the row tap sets it instead of
        // opening the file.
        assertTrue(list.downloadAdapter.selectedStates.get(0));
        list.tvDelete.performClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.confirmButton.performClick();
        waitUntil(() -> list.downloadList.isEmpty());
        assertFalse(new File(file.getLocalPath()).exists());
        assertEquals(-1, storedStatus(file.getLocalPath()));
        // Deleting the selected row also leaves edit mode.
        assertFalse(list.editMode);
    }
}
