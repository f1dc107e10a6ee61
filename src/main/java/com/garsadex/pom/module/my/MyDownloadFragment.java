/*
 * Lists downloaded files, opens one when its row is tapped, shares it from the row's action icon,
 * and offers an edit mode for selecting and deleting files. initData asks the presenter for the
 * list. showDownloads stores that list as downloadList, hands the same object to the adapter, and
 * recomputes hasDownloading, which decides whether tvSuspend shows. setEditMode keeps editMode,
 * the adapter's editMode, the selection states and the toolbar buttons in step. Sharing needs
 * storage permission: a pending action is parked in DownloadPermissionHelper.permissionAction
 * before requesting code 4, and onRequestPermissionsResult runs it and clears it.
 */
package com.garsadex.pom.module.my;

import android.content.ActivityNotFoundException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.DownloadFileBean;
import com.garsadex.pom.module.my.adapter.MyDownloadAdapter;
import com.garsadex.pom.widgets.RightClickCleanEditText;

import app.download.DownloadManager;
import app.presenter.Presenter;
import app.view.MvpFragment;
import app.home.content.DownloadListPresenter;
import app.home.content.DownloadListPresenterImpl;
import app.home.content.DownloadListView;
import app.home.content.DownloadPermissionHelper;
import app.analytics.FileOpener;
import app.share.wechat.ShareLauncher;
import app.privacy.dialog.ConfirmDialog;

import d.h.b.d.d.a.CommonUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;

import permissions.dispatcher.PermissionUtils;

/**
 * 下载文件列表
 */
public class MyDownloadFragment extends MvpFragment<DownloadListPresenter> implements DownloadListView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tvEdit)
    public TextView tvEdit;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rvDownload)
    public RecyclerView rvDownload;
    @BindView(R.id.svSearch)
    public RightClickCleanEditText svSearch;
    @BindView(R.id.tvSuspend)
    public TextView tvSuspend;
    @BindView(R.id.tvCancel)
    public TextView tvCancel;
    @BindView(R.id.tvSelectAll)
    public TextView tvSelectAll;
    @BindView(R.id.tvDelete)
    public TextView tvDelete;

    /**
     * Created in initView, so setEditMode and every click handler that touches it must run after
     * initView; its editMode and selectedStates fields are written directly from here.
     */
    public MyDownloadAdapter downloadAdapter;
    /**
     * This is the same list passed to the adapter in showDownloads, so adapter positions and
     * selectedStates indexes look up entries here.
     */
    public List<DownloadFileBean> downloadList;

    /**
     * True while rows are being selected for deletion; row taps are ignored and back leaves edit
     * mode instead of the screen.
     */
    public boolean editMode;

    public boolean hasDownloading;

    @OnClick({R.id.tvEdit, R.id.svSearch, R.id.tvSuspend, R.id.tvCancel, R.id.tvSelectAll, R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvEdit:
                setEditMode(true);
                break;

            case R.id.svSearch:
                startFragment(new MyDownloadSearchFragment());
                break;

            case R.id.tvSuspend:
                break;

            case R.id.tvCancel:
                setEditMode(false);
                break;

            case R.id.tvSelectAll:
                // Every position is marked in selectedStates. Rows with no bound view return null
                // and are skipped, so for them only the state is recorded.
                for (int i = 0, count = downloadAdapter.getItemCount(); i < count; i++) {
                    downloadAdapter.selectedStates.set(i, true);
                    ImageView ivSelect = (ImageView) downloadAdapter.getViewByPosition(i, R.id.iv_select);
                    if (ivSelect != null) {
                        ivSelect.setSelected(true);
                    }
                }
                break;

            case R.id.tvDelete:
                // Positions are collected in ascending order and later used as indexes into
                // downloadList, so selectedStates must stay aligned with that list.
                final List<Integer> selected = new LinkedList<>();
                for (int i = 0, size = downloadAdapter.selectedStates.size(); i < size; i++) {
                    if (downloadAdapter.selectedStates.get(i)) {
                        selected.add(i);
                    }
                }
                if (selected.size() == 0 || getContext() == null) {
                    return;
                }
                ConfirmDialog dialog = new ConfirmDialog(getContext());
                // A single selection leaves the message as the dialog sets it; for more than one,
                // the count is filled in, so three selected files give 你确定要删除所选的3个文件吗？.
                if (selected.size() > 1) {
                    String message = String.format("你确定要删除所选的%s个文件吗？", selected.size());
                    dialog.messageView.setText(message);
                }
                // Runs when the dialog invokes its listener and uses the positions captured before
                // it opened; each file is deleted through DownloadManager by its local path, then
                // edit mode ends.
                dialog.listener = () -> {
                    for (int pos : selected) {
                        DownloadFileBean bean = downloadList.get(pos);
                        DownloadManager.getInstance().deleteFileByPath(bean.getLocalPath());
                    }
                    setEditMode(false);
                };
                dialog.show();
                break;

            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_download;
    }

    @Override
    public DownloadListPresenter getPresenter() {
        return new DownloadListPresenterImpl();
    }

    @Override
    public void initData() {
        presenter.loadDownloads();
    }

    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        rvDownload.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDownload.setAdapter(downloadAdapter = new MyDownloadAdapter(null));
        // Gives the adapter the RecyclerView through which getViewByPosition, in the select-all
        // branch, finds rows that are on screen.
        downloadAdapter.bindToRecyclerView(rvDownload);
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_content, null);
        downloadAdapter.setEmptyView(empty);
        downloadAdapter.setOnItemClickListener(this);
        downloadAdapter.setOnItemChildClickListener(this);

        svSearch.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                startFragment(new MyDownloadSearchFragment());
            }
        });
    }

    /**
     * Entering edit mode clears every selection state; leaving it keeps the states as they are.
     * The adapter is redrawn so rows bind with its new editMode. In edit mode only select-all,
     * cancel and delete show; outside it edit shows, and suspend shows only when hasDownloading is
     * true.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        downloadAdapter.editMode = editMode;
        if (editMode) {
            // entering edit mode starts with nothing selected
            for (int i = 0, size = downloadAdapter.selectedStates.size(); i < size; i++) {
                downloadAdapter.selectedStates.set(i, false);
            }
        }
        downloadAdapter.notifyDataSetChanged();
        tvEdit.setVisibility(editMode ? View.GONE : View.VISIBLE);
        tvSuspend.setVisibility(editMode || !hasDownloading ? View.GONE : View.VISIBLE);
        tvSelectAll.setVisibility(editMode ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(editMode ? View.VISIBLE : View.GONE);
        tvDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDownloads(List<DownloadFileBean> beans) {
        // Sharing one list object keeps adapter positions valid as indexes into downloadList;
        // beans is iterated below, so it must not be null.
        downloadAdapter.setNewData(downloadList = beans);
        downloadAdapter.notifyDataSetChanged();
        hasDownloading = false;
        // The scan stops at the first bean with status 1: statuses 2, 1, 0 give true after the
        // second item, and an empty list leaves hasDownloading false.
        for (DownloadFileBean bean : downloadList) {
            if (bean.getStatus() == 1) {
                hasDownloading = true;
                break;
            }
        }
        tvSuspend.setVisibility(editMode || !hasDownloading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 4 is the storage permission request code
        if (requestCode == 4) {
            // On grant the parked action proceeds; on denial a non-cancelable dialog appears whose
            // OK button only closes it.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (DownloadPermissionHelper.permissionAction != null) {
                    DownloadPermissionHelper.permissionAction.proceed();
                }
            } else {
                if (getContext() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setCancelable(false);
                    builder.setTitle(R.string.permission_storage_deny);
                    builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> {

                    });
                    builder.create().show();
                }
            }
            // Cleared after either outcome, so a later result for code 4 cannot rerun an action
            // from an earlier request.
            DownloadPermissionHelper.permissionAction = null;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DownloadFileBean item = downloadList.get(position);
        if (view.getId() == R.id.iv_action) {
            if (PermissionUtils.hasSelfPermissions(requireActivity(), DownloadPermissionHelper.storagePermissions)) {
                openDownloadedFile(item);
            } else {
                // The action holds this fragment and the item so the share can resume after a
                // grant; request code 4 must match the check in onRequestPermissionsResult.
                DownloadPermissionHelper.permissionAction = new DownloadPermissionHelper.FragmentDownloadAction(this, item);
                requestPermissions(DownloadPermissionHelper.storagePermissions, 4);
            }
        }
    }

    /**
     * Shares the file rather than opening it, passing CommonUtils.shareFile the name, a size label
     * and a ShareLauncher pointed at the local path. Any exception, including the two thrown here,
     * is only printed. A missing file gets a toast and its record deleted.
     */
    public void openDownloadedFile(DownloadFileBean bean) {
        try {
            File f = new File(bean.getLocalPath());
            if (f.exists()) {
                DecimalFormat format = new DecimalFormat("0.##MB");
                ShareLauncher launcher = new ShareLauncher(getActivity(), null);
                if ((launcher.path = bean.getLocalPath()) == null) {
                    throw new IllegalArgumentException("文件路径不能为空！");
                }
                if (!new File(launcher.path).exists()) {
                    throw new IllegalArgumentException("文件不存在！");
                }
                // Bytes are divided by 1024 twice and shown with up to two decimals, so 1572864
                // bytes becomes 1.5MB and 5242880 bytes becomes 5MB.
                CommonUtils.shareFile(getContext(), bean.getFileName(), format.format(bean.getFileSize() / 1024f / 1024f), launcher);
            } else {
                showToast(R.string.file_not_exist);
                DownloadManager.getInstance().deleteFileByPath(bean.getLocalPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (editMode || getContext() == null) {
            return;
        }
        DownloadFileBean bean = downloadList.get(position);
        try {
            File f = new File(bean.getLocalPath());
            if (f.exists()) {
                FileOpener.openFile(getContext(), bean.getLocalPath());
            } else {
                showToast(R.string.file_not_exist);
                DownloadManager.getInstance().deleteFileByPath(bean.getLocalPath());
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showToast("没有应用可打开该文件");
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        if (editMode) {
            setEditMode(false);
            return true;
        }
        super.onBackPressedSupport();
        return false;
    }
}
