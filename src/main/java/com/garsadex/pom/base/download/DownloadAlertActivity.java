/*
 * Asks the user whether to cancel the download named by the filePath extra; DownloadReceiver
 * starts it for notifications of type 0. Without the extra the activity closes at once. Cancel
 * dismisses the dialog and closes. Confirm cancels the manager's current task when the path is
 * still downloading, otherwise calls deleteFileByPath, and then closes.
 */
package com.garsadex.pom.base.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.garsadex.pom.R;

import d.h.b.d.d.a.CommonUtils;
import app.download.DownloadManager;

/**
 * @file 提示取消下载窗口
 */
public class DownloadAlertActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String filePath = getIntent().getStringExtra("filePath");
        if (filePath == null) {
            finish();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.download)
                    .setMessage(R.string.dialog_content_cancel_download)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        dialog.cancel();
                        finish();
                    })
                    .setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
                        CommonUtils.showMessage("取消下载");
                        if (DownloadManager.getInstance().isDownloading(filePath)) {
                            DownloadManager manager = DownloadManager.getInstance();
                            // The task id is taken from the manager's currentTask rather than
                            // looked up by filePath.
                            manager.cancelTask(manager.currentTask.task.getId());
                        } else {
                            DownloadManager.getInstance().deleteFileByPath(filePath);
                        }
                        finish();
                    }).show();
        }
    }
}
