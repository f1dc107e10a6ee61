/*
 * Binds MyDownloadFragment's views from its inflated root and routes clicks on six of them to
 * onViewClicked through ButterKnife's DebouncingOnClickListener; unbind undoes both. Every listed
 * id must be present, since each findRequired call throws with its description otherwise. The
 * clickable views are kept in fields so unbind can detach their listeners, and unbind may run once
 * per binding.
 */
package com.garsadex.pom.module.my;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsadex.pom.R;
import com.garsadex.pom.widgets.RightClickCleanEditText;

public class MyDownloadFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, where it doubles as the guard against clearing
     * twice.
     */
    public MyDownloadFragment target;

    /**
     * Toolbar and rvDownload get no listener, so no view fields are kept for them.
     */
    public View editView;
    public View searchView;
    public View suspendView;
    public View cancelView;
    public View selectAllView;
    public View deleteView;

    /**
     * source must be the root containing every bound id; the description strings appear in the
     * exception raised when a view is missing or has the wrong type.
     */
    public MyDownloadFragment_ViewBinding(final MyDownloadFragment target, View source) {
        this.target = target;

        // One local view variable is reused for each clickable view in turn.
        View view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
        editView = view;
        // ButterKnife's debouncing listeners share one enable flag, so any further click on a
        // bound view is dropped until a posted re-enable runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a listener are found and cast in a single call.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvDownload = Utils.findRequiredViewAsType(source, R.id.rvDownload, "field 'rvDownload'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.svSearch, "field 'svSearch' and method 'onViewClicked'");
        target.svSearch = Utils.castView(view, R.id.svSearch, "field 'svSearch'", RightClickCleanEditText.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSuspend, "field 'tvSuspend' and method 'onViewClicked'");
        target.tvSuspend = Utils.castView(view, R.id.tvSuspend, "field 'tvSuspend'", TextView.class);
        suspendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSelectAll, "field 'tvSelectAll' and method 'onViewClicked'");
        target.tvSelectAll = Utils.castView(view, R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyDownloadFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEdit = null;
        target.toolbar = null;
        target.rvDownload = null;
        target.svSearch = null;
        target.tvSuspend = null;
        target.tvCancel = null;
        target.tvSelectAll = null;
        target.tvDelete = null;

        // The anonymous listeners capture target, so clearing them stops the views from
        // referencing the fragment.
        editView.setOnClickListener(null);
        editView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        suspendView.setOnClickListener(null);
        suspendView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
