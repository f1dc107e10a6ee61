/*
 * Offers an app update: it shows the version and description, and its action button downloads the
 * APK through DownloadManager. A DownloadTaskListener created on each click then drives this
 * dialog's button and progress bar, and calls back onInstallClick after a completed download or
 * onCloseClick after a failed one. taskId links the dialog to the queued download, so closing the
 * dialog also cancels that task.
 */
package app.privacy.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.AppVersionInfo;
import com.garsadex.pom.model.bean.DownloadFileBean;

import app.analytics.FileOpener;
import app.config.AppPaths;
import app.download.DownloadManager;
import d.h.b.d.d.a.CommonUtils;

import java.io.File;

public class UpdateDialog extends Dialog {

    public TextView versionView;
    public TextView descriptionView;
    public TextView actionButton;
    public ImageView closeButton;
    public ProgressBar progressBar;
    public AppVersionInfo.NewVersionMsgBean versionInfo;
    /**
     * -1 means nothing has been queued; otherwise it holds enqueueTask's return value.
     */
    public int taskId = -1;

    public UpdateDialog(Context context, AppVersionInfo.NewVersionMsgBean versionInfo) {
        super(context, R.style.BaseDialog);
        this.versionInfo = versionInfo;
        setContentView(R.layout.dialog_update_layout);
        versionView = this.findViewById(R.id.version);
        descriptionView = this.findViewById(R.id.description);
        actionButton = this.findViewById(R.id.btn_action);
        closeButton = this.findViewById(R.id.btn_close);
        progressBar = this.findViewById(R.id.progress);
        // Matches the 0..1000 scale that DownloadTaskListener.progress writes.
        progressBar.setMax(1000);
        // versionInfo is dereferenced here, so it must be non-null when the dialog is built.
        descriptionView.setText(this.versionInfo.getDescription());
        versionView.setText(this.versionInfo.getVersion());
        setCanceledOnTouchOutside(false);
        actionButton.setOnClickListener(view -> {
            // Checked again at click time: a null bean or an empty version makes the tap do
            // nothing.
            if (this.versionInfo == null || TextUtils.isEmpty(this.versionInfo.getVersion())) {
                return;
            }
            // For an app name X and version 2.1 this gives X-2.1.apk, placed in the apk folder
            // under AppPaths.downloadDir.
            String fileName = new StringBuilder(getContext().getString(R.string.app_name)).append("-")
                                      .append(this.versionInfo.getVersion()).append(".apk").toString();

            DownloadFileBean fileBean = new DownloadFileBean();
            fileBean.setRemotePath(this.versionInfo.getUrl());
            fileBean.setFileName(fileName);
            fileBean.setLocalPath(AppPaths.downloadDir + "apk/" + fileName);
            DownloadTaskListener statusListener = new DownloadTaskListener(UpdateDialog.this, fileBean);
            taskId = DownloadManager.getInstance().enqueueTask(fileBean, statusListener, null);
        });
        closeButton.setOnClickListener(view -> {
            cancel();
            if (taskId != -1) {
                DownloadManager.getInstance().cancelTask(taskId);
            }
        });
    }


    public void onInstallClick(String path, View v) {
        try {
            File file = new File(path);
            // A missing file shows a message and asks DownloadManager to delete by that path; an
            // ActivityNotFoundException from opening the file is caught and reported as a message
            // instead.
            if (file.exists()) {
                //如果该文件存在，进行打开操作
                FileOpener.openFile(getContext(), path);
            } else {
                CommonUtils.showMessageRes(R.string.error_file_not_exist);
                //本地文件不存在
                DownloadManager.getInstance().deleteFileByPath(path);
            }

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            CommonUtils.showMessage("没有应用可打开该文件");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenWidthPx = CommonUtils.getScreenWidth(getContext());
        float paddingWidthDp = 30.0F;
        int paddingHorizontalPx = CommonUtils.dp2px(getContext(), paddingWidthDp);
        // Leaves a 30dp margin on each side: a 1080px screen at 3 px per dp gives 1080 − 2 × 90 =
        // 900px.
        int widthPx = screenWidthPx - paddingHorizontalPx * 2;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = widthPx;
        getWindow().setAttributes(params);
    }

    /**
     * Same steps as the close button; DownloadTaskListener installs this as the action after a
     * failed download.
     */
    public void onCloseClick(View v) {
        cancel();
        if (taskId != -1) {
            DownloadManager.getInstance().cancelTask(taskId);
        }
    }

}
