/*
 * Download page for a single file: it shows the file's name, size and type icon, then either opens
 * the local copy or starts and tracks a download. initData looks in the database for a record with
 * status 0 for this local path and, if one exists, switches the button to open mode. It also
 * checks the download manager for a running or queued task writing to the same path, adopts that
 * task's id and attaches this page's listener to it. A button tap goes through
 * FileDownloadPermission, whose system result comes back in onRequestPermissionsResult. State
 * shared across these methods sits in downloaded, taskId, taskListener, fileBean and the database
 * lookup's disposable.
 */
package com.garsadex.pom.module.product_introduction;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.room.RoomSQLiteQuery;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.DownloadFileBean;

import app.download.DownloadManager;
import app.view.BaseFragment;
import app.academy.DataManager;
import app.user.db.DownloadFileRepositoryImpl;
import app.db.dao.DownloadFileDaoImpl;
import app.db.dao.DownloadFileSingleCallable;
import product.intro.FileDownloadListener;
import product.intro.FileDownloadPermission;
import app.analytics.EventTracker;
import app.analytics.FileOpener;
import app.analytics.FileTypeUtil;
import app.analytics.VipTaskRequests;
import com.liulishuo.okdownload.core.listener.DownloadListener4;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;
import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Map;

/**
 * Description: 产品资料下载
 */
public class ProductIntFileDownloadFragment extends BaseFragment {

    @BindView(R.id.img_cancel)
    public ImageView imgCancel;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.img_type)
    public ImageView imgType;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_size)
    public TextView tvSize;
    @BindView(R.id.tv_download)
    public TextView tvDownload;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.gp_download)
    public Group gpDownload;

    /**
     * Arguments copied in onCreate; fileSize is in bytes and is used only for the size label built
     * in initView.
     */
    public String fileName;
    public long fileSize;
    public String localPath;
    public String remotePath;
    public boolean showSize;
    public String sourceModule;
    public boolean showCancel;
    /**
     * Created in initData, so download(true) can enqueue a task with a listener only after
     * initData has run.
     */
    public DownloadListener4 taskListener;
    /**
     * Id of the task this page follows, set either by download(true) or by the matching task that
     * initData found.
     */
    public int taskId;
    /**
     * Set only by showOpenButton and cleared when the file turns out to be missing; it decides
     * what a tap on tvDownload does.
     */
    public boolean downloaded;
    public Disposable disposable;
    public DownloadFileBean fileBean;

    /**
     * The bean's fields are copied into the arguments and the bean itself is not kept, so onCreate
     * has to rebuild one from these keys.
     */
    public static ProductIntFileDownloadFragment newInstance(
            DownloadFileBean fileBean,
            boolean showSize,
            boolean showCancel,
            String sourceModule
    ) {
        ProductIntFileDownloadFragment fragment = new ProductIntFileDownloadFragment();
        Bundle bundle = new Bundle();

        bundle.putString("name", fileBean.getFileName());
        bundle.putLong("size", fileBean.getFileSize());
        bundle.putString("local_path", fileBean.getLocalPath());
        bundle.putString("remote_path", fileBean.getRemotePath());
        bundle.putBoolean("showSize", showSize);
        bundle.putBoolean("showCancel", showCancel);
        bundle.putString("source_module", sourceModule);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Switches the main button into open mode and hides the progress group, so only the open
     * action stays visible.
     */
    public final void showOpenButton() {
        tvDownload.setText("打开文件");
        this.downloaded = true;
        tvDownload.setVisibility(View.VISIBLE);
        gpDownload.setVisibility(View.GONE);
    }

    /**
     * The VipTaskRequests calls run first, then the progress group replaces the button and shows a
     * waiting text until the listener reports progress.
     */
    public void download(boolean addTask) {
        VipTaskRequests.finishNewTask(4, "资料下载成功", "资料下载失败");
        VipTaskRequests.finishEveryTask(5, "下载产品资料成功", "下载产品资料失败");
        tvDownload.setVisibility(View.GONE);
        gpDownload.setVisibility(View.VISIBLE);
        tvProgress.setText("等待其他文件下载完成");
        // The bar runs on a 0 to 1000 scale, so a value of 500 fills half of it.
        progressBar.setMax(1000);
        progressBar.setProgress(0);
        DownloadManager manager = DownloadManager.getInstance();
        // With false, only the waiting UI is shown and taskId keeps the id that initData adopted.
        if (addTask) {
            taskId = manager.enqueueTask(fileBean, taskListener, null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_file_download;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            fileName = bundle.getString("name");
            fileSize = bundle.getLong("size");
            localPath = bundle.getString("local_path");
            remotePath = bundle.getString("remote_path");
            showSize = bundle.getBoolean("showSize");
            showCancel = bundle.getBoolean("showCancel");
            this.sourceModule = bundle.getString("source_module");
        }

        // The rebuilt bean carries the name and both paths but no size; this is the bean that
        // download(true) passes to the manager.
        fileBean = new DownloadFileBean();
        fileBean.setLocalPath(localPath);
        fileBean.setRemotePath(remotePath);
        fileBean.setFileName(fileName);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a lookup that is still running from calling showOpenButton after the
        // fragment is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // result of the request started by FileDownloadPermission
        if (requestCode == 6) {
            // True only when every requested permission was granted; the stored request then
            // continues the download.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                GrantableRequest request = FileDownloadPermission.pendingCallback;
                if (request != null) {
                    request.grant();
                }
            } else {
                // On denial, the dialog's confirm button starts the permission request again
                // rather than giving up.
                new AlertDialog.Builder(getContext()).setMessage(R.string.permission_storage_denied)
                        .setPositiveButton(R.string.confirm,
                                (dialog, which) -> FileDownloadPermission.downloadWithPermission(this, true))
                        .create().show();
            }
            // Cleared in both branches so a later result can't run the same stored request a
            // second time.
            FileDownloadPermission.pendingCallback = null;
        }
    }

    @OnClick({R.id.tv_download, R.id.img_download_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_download:
                // downloaded is set by showOpenButton and cleared below once the file is gone.
                if (downloaded) {
                    try {
                        File file = new File(localPath);
                        // If the file is gone, the manager's record for the path is deleted and the
                        // button offers the download again.
                        if (file.exists()) {
                            // If no app can handle the file, the ActivityNotFoundException from
                            // opening it is caught below and turned into a toast.
                            FileOpener.openFile(getContext(), localPath);
                        } else {
                            showToast(R.string.file_not_exists);
                            DownloadManager manager = DownloadManager.getInstance();
                            manager.deleteFileByPath(localPath);
                            downloaded = false;
                            tvDownload.setText(R.string.start_download_file);
                        }
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        showToast("没有应用可打开该文件");
                    }
                } else {
                    // The download is tracked before the permission check, so a tap counts even if
                    // permission is later denied.
                    EventTracker.trackFileDownload(getContext(), sourceModule, fileBean.getFileName());
                    FileDownloadPermission.downloadWithPermission(this, true);
                }
                break;
            case R.id.img_download_cancel:
                DownloadManager downloadManager = DownloadManager.getInstance();
                // A running task for this path is cancelled by the current task's id. Otherwise
                // taskId is used: the task download(true) queued here, or the one initData found.
                if (downloadManager.isDownloading(localPath)) {
                    downloadManager.cancelTask(downloadManager.currentTask.task.getId());
                } else {
                    downloadManager.cancelTask(this.taskId);
                }
                // The button comes back with whatever text it had before; only the progress group
                // is hidden.
                tvDownload.setVisibility(View.VISIBLE);
                gpDownload.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initData() {
        // FileDownloadListener gets this fragment, so progress and completion reports can reach
        // this page.
        taskListener = new FileDownloadListener(this);
        DataManager dataSource = App.instance.manager;
        DownloadFileDaoImpl dao =
                (DownloadFileDaoImpl) ((DownloadFileRepositoryImpl) dataSource.database).getDatabase().downloadFileDao();
        // Selects every column of rows whose localPath equals the single bound argument and whose
        // status is 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select `DownloadFileBean`.`id` AS `id`, `DownloadFileBean`.`localPath` AS `localPath`, `DownloadFileBean`.`remotePath` AS `remotePath`, `DownloadFileBean`.`fileSize` AS `fileSize`, `DownloadFileBean`.`date` AS `date`, `DownloadFileBean`.`fileSuffix` AS `fileSuffix`, `DownloadFileBean`.`fileName` AS `fileName`, `DownloadFileBean`.`cookie` AS `cookie`, `DownloadFileBean`.`isFile` AS `isFile`, `DownloadFileBean`.`taskId` AS `taskId`, `DownloadFileBean`.`status` AS `status` from downloadfilebean where localPath=? and status=0",
                1);
        if (localPath == null) {
            // A null path is bound as SQL NULL, and localPath=NULL matches no row, so the open
            // button never appears for it.
            query.bindNull(1);
        } else {
            query.bindString(1, localPath);
        }
        // The query runs on the io scheduler and its result arrives on the main thread. If the
        // callable returns null, fromCallable completes empty and neither callback runs, so the
        // button stays in download mode.
        disposable = Maybe.fromCallable(new DownloadFileSingleCallable(dao, query))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadFileBean -> showOpenButton(), Throwable::printStackTrace);

        // look for a running or queued task that writes to the same file
        DownloadManager manager = DownloadManager.getInstance();
        // -1 means no task for this path was found.
        int downloadId = -1;
        if (manager.isDownloading(this.localPath)) {
            downloadId = manager.currentTask.task.getId();
        } else {
            Map<Integer, DownloadManager.DownloadTask> tasks = manager.pendingTasks;
            if (tasks != null) {
                for (Map.Entry<Integer, DownloadManager.DownloadTask> entry : tasks.entrySet()) {
                    // The first pending entry with an equal path wins, so the map's iteration
                    // order decides between duplicates.
                    if (entry.getValue().fileBean.getLocalPath().equals(this.localPath)) {
                        downloadId = entry.getKey();
                        break;
                    }
                }
            }
        }

        if (downloadId != -1) {
            taskId = downloadId;
            // A task for this file already exists, so the page re-enters the permission path with
            // false instead of the true that the download button passes.
            FileDownloadPermission.downloadWithPermission(this, false);
            // This lets the listener rebuild its progress state for a task that had already
            // started before the listener was attached.
            taskListener.setAlwaysRecoverAssistModelIfNotSet(true);
            // attach this page's listener to the task found above
            DownloadListener4 listener = this.taskListener;
            DownloadManager.DownloadTask current = manager.currentTask;
            if (current != null) {
                com.liulishuo.okdownload.DownloadTask task = current.task;
                // For the running task, the okdownload task and the manager's record both get the
                // new listener; for a queued one, only the queued record is updated.
                if (downloadId == task.getId()) {
                    task.replaceListener(listener);
                    manager.currentTask.listener = listener;
                } else {
                    DownloadManager.DownloadTask record = manager.pendingTasks.get(downloadId);
                    if (record != null) {
                        record.listener = listener;
                    }
                }
            }
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        // With showCancel false the close icon is hidden; when shown, it pops the stack back to
        // ProductIntroductionFragment.
        imgCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popTo(ProductIntroductionFragment.class, false);
            }
        });

        // The pattern puts the label in front and keeps up to two decimals, so 1572864 bytes gives
        // 1.5 MB, 1536 gives 1.5 KB and 0 gives 0 KB.
        DecimalFormat format = new DecimalFormat("文件大小：0.##");

        tvName.setText(fileName);
        String size;
        // Sizes from 1048576 bytes upward are shown in MB, so exactly 1048576 gives 1 MB; anything
        // smaller is shown in KB.
        if (fileSize >= 1024 * 1024) {
            size = format.format(fileSize / 1024d / 1024d) + " MB";
        } else {
            size = format.format(fileSize / 1024d) + " KB";
        }
        tvSize.setText(size);
        tvSize.setVisibility(showSize ? View.VISIBLE : View.GONE);
        // The icon is chosen from the file name, so it follows the name's extension rather than
        // the remote path.
        imgType.setImageResource(FileTypeUtil.getIconResource(fileName));
    }
}
