/*
 * Robolectric tests for the page that downloads one product file. Each test first calls openFile,
 * which walks from the product list through a branch's 产品资料 folders and one folder down to a file
 * row. The test then drives the download button, the storage permission answer and the shared
 * DownloadManager singleton. The activity field is set inside openFile and read afterwards for
 * permission requests and started intents, so openFile must run before those reads. waitUntil and
 * idle come from ProductScreens; they pump the main looper so that work answering from the
 * inherited test server reaches the views.
 */
package com.garsadex.pom.module.product_introduction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import app.config.AppPaths;
import app.download.DefaultDownloadListener;
import app.download.DownloadManager;

import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.DownloadFileBean;
import com.google.gson.JsonObject;

import product.intro.FileDownloadListener;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A product file's download page. */
@RunWith(RobolectricTestRunner.class)
public class ProductFileDownloadTest extends ProductScreens {

    /**
     * Assigned by openFile and read after it, so the tests can answer the activity's permission
     * requests and collect the intents it starts.
     */
    ProductIntroductionActivity activity;

    /** Opens 产品文档 of 下一代防火墙 and taps the file at this row. */
    ProductIntFileDownloadFragment openFile(int fileRow) {
        activity = openProducts(new Intent());
        // Set row 1 is the first real set because row 0 is the spacing header; its product 0 is
        // tapped and then the branch named 产品资料.
        ProductIntFileFolderFragment folders = (ProductIntFileFolderFragment) openBranch(activity, 1, 0, "产品资料");
        // The folder rows are only populated once folderData arrives, so tapping earlier would
        // find no row.
        waitUntil(() -> folders.folderData != null);
        row(folders.rvFileFolder, 0).performClick();
        // The fragment transaction must run before top() is read, or the old page would still be
        // on top.
        idle();
        // A second instance of the folder page, now on top, lists the children of the folder
        // tapped above.
        ProductIntFileFolderFragment docs = (ProductIntFileFolderFragment) top(activity);
        waitUntil(() -> docs.folderData != null);
        // The children are the two files, then 历史版本, so row 3 exists only after a test appends an
        // entry to that folder on the server.
        row(docs.rvFileFolder, fileRow).performClick();
        idle();
        return (ProductIntFileDownloadFragment) top(activity);
    }

    @Test
    public void aFileDownloadsAfterThePermissionAndThenOpens() throws Exception {
        ProductIntFileDownloadFragment page = openFile(0);
        assertEquals("AF用户手册.pdf", page.tvName.getText().toString());
        assertEquals("文件大小：200 KB", page.tvSize.getText().toString());

        // The first tap asks for storage permission instead of downloading; granting it below is
        // what starts the transfer.
        page.tvDownload.performClick();
        grantRequestedPermissions(activity);
        waitUntil(() -> page.downloaded);
        assertEquals("打开文件", page.tvDownload.getText().toString());
        // The saved file takes the display name, while its bytes must equal the server's
        // file-1101.pdf.
        File file = new File(AppPaths.downloadDir + "AF用户手册.pdf");
        assertArrayEquals(server.fileBytes("file-1101.pdf"), Files.readAllBytes(file.toPath()));
        // The stored row can reach status 0 (done) after the page flag flips, so this waits for it
        // separately.
        waitUntil(() -> storedStatus(file.getPath()) == 0);

        // With the file present, the same button now opens it through the app's file provider
        // instead of downloading again.
        page.tvDownload.performClick();
        Intent open = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.garsadex.pom.fileprovider", open.getData().getAuthority());
        assertTrue(open.getData().getPath().endsWith("/AF用户手册.pdf"));
    }

    @Test
    public void aFileWithAFinishedRowOffersToOpenItAtOnce() {
        // The row is finished before the page opens, so the page can find it while loading.
        downloadDone("AF配置指南.pdf", "file-1102.pdf");
        ProductIntFileDownloadFragment page = openFile(1);
        waitUntil(() -> page.downloaded);
        assertEquals("打开文件", page.tvDownload.getText().toString());
        assertEquals(View.GONE, page.gpDownload.getVisibility());
        // No permission is requested, because nothing is left to download.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void aDeniedPermissionOffersToAskAgain() {
        ProductIntFileDownloadFragment page = openFile(0);
        page.tvDownload.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // The refusal is delivered straight to the activity, as the system would deliver it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle();
        // No task reaches the manager after a refusal.
        assertNull(DownloadManager.getInstance().currentTask);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.permission_storage_denied), shadowOf(dialog).getMessage().toString());

        // The positive button asks again, so a new request object replaces the one just refused.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shadowOf(activity).getLastRequestedPermission() != request);
    }

    @Test
    public void aFailingDownloadIsTriedTwiceThenTheButtonComesBack() {
        // a file whose address refuses a GET
        JsonObject broken = new JsonObject();
        broken.addProperty("id", 1199);
        broken.addProperty("name", "AF损坏.pdf");
        // The address is the server's login path, which refuses a GET, so every attempt fails.
        broken.addProperty("url", server.baseUrl() + "app_login");
        broken.addProperty("file_size", 100);
        broken.addProperty("cate", 1);
        // The entry is appended to the children of the first stored folder, after the two files
        // and 历史版本, so it opens as row 3.
        server.store().list("file_folders").get(0).getAsJsonObject().getAsJsonArray("children").add(broken);

        ProductIntFileDownloadFragment page = openFile(3);
        assertEquals("AF损坏.pdf", page.tvName.getText().toString());
        page.tvDownload.performClick();
        grantRequestedPermissions(activity);
        // The failure toast appears only after the retry has failed as well.
        waitUntil(() -> activity.getString(R.string.product_intro_download_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, page.tvDownload.getVisibility());
        assertEquals(View.GONE, page.gpDownload.getVisibility());
        // the one retry is used up
        assertEquals(-1, ((FileDownloadListener) page.taskListener).retryCount);
    }

    @Test
    public void aQueuedFileCancelledOnItsReopenedPageLeavesTheQueue() {
        // 配置指南 stops halfway while 用户手册 waits behind it
        DownloadManager manager = DownloadManager.getInstance();
        // The server holds back its answer for file-1102.pdf until this latch opens, so that
        // download stays in progress.
        CountDownLatch held = new CountDownLatch(1);
        server.held.put("file-1102.pdf", held);
        // The first file enqueued becomes the current task and the second waits in pendingTasks,
        // which the next assertion checks.
        for (String[] file : new String[][]{{"AF配置指南.pdf", "file-1102.pdf"}, {"AF用户手册.pdf", "file-1101.pdf"}}) {
            DownloadFileBean bean = new DownloadFileBean();
            bean.setFileName(file[0]);
            bean.setRemotePath(server.origin() + "/files/" + file[1]);
            bean.setLocalPath(AppPaths.downloadDir + file[0]);
            manager.enqueueTask(bean, new DefaultDownloadListener(manager), null);
        }
        assertEquals(1, manager.pendingTasks.size());

        ProductIntFileDownloadFragment page = openFile(0);
        grantRequestedPermissions(activity);
        idle();
        // The reopened page finds its file already queued and shows progress instead of the
        // button.
        assertEquals(View.VISIBLE, page.gpDownload.getVisibility());
        page.getView().findViewById(R.id.img_download_cancel).performClick();
        assertTrue(manager.pendingTasks.isEmpty());

        // Clean-up: the held task is cancelled and the hold is removed before the latch opens, so
        // the waiting server thread ends and later requests are not held.
        manager.cancelTask(manager.currentTask.task.getId());
        server.held.remove("file-1102.pdf");
        held.countDown();
    }
}
