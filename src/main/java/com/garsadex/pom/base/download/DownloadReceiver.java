/*
 * Handles download notification broadcasts: the int extra type picks what happens to the file in
 * the filePath extra, and broadcasts without a path are ignored. Type 0 opens
 * DownloadAlertActivity to confirm cancelling. Type 1 opens the file in another app, or shows a
 * message and calls deleteFileByPath when the file no longer exists. Other types do nothing.
 */
package com.garsadex.pom.base.download;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garsadex.pom.R;

import d.h.b.d.d.a.CommonUtils;
import app.download.DownloadManager;
import app.analytics.FileOpener;

import java.io.File;

/**
 * @file 下载广播
 */
public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String filePath = intent.getStringExtra("filePath");
        if (filePath == null) {
            return;
        }
        int type = intent.getIntExtra("type", 0);
        switch (type) {
            case 0: {
                // A receiver context has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is
                // required to start an activity from it.
                Intent alert = new Intent(context, DownloadAlertActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                alert.putExtra("filePath", filePath);
                context.startActivity(alert);
                break;
            }
            case 1: {
                try {
                    if (new File(filePath).exists()) {
                        FileOpener.openFile(context, filePath);
                    } else {
                        CommonUtils.showMessageRes(R.string.cannot_found_file);
                        DownloadManager.getInstance().deleteFileByPath(filePath);
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    CommonUtils.showMessage("没有应用可打开该文件");
                }
            }
            default: {
            }
        }
    }
}
