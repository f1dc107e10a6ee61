/*
 * Base for single-layout list adapters that show one shared placeholder when the list has no
 * items. initEmptyView inflates the placeholder, keeps its loading part, no-data part and spinner
 * in public fields, and registers it with the library as the empty view. Callers then switch the
 * placeholder between a spinner state and a no-data state with showLoading and hideLoading. Until
 * initEmptyView has run, both of those calls do nothing.
 */
package com.garsadex.pom.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.widgets.indicator.MyBallClipRotateIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

/**
 * @file 通道基类
 */
public abstract class ChannelBaseQuickAdapter<T, K extends  BaseViewHolder> extends BaseQuickAdapter<T,K>{

    public View loadingView;
    public View emptyView;
    public AVLoadingIndicatorView loadingIndicator;

    public ChannelBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public ChannelBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void initEmptyView(Context context) {
        // The placeholder is inflated without a parent and reaches the screen only through
        // setEmptyView below.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_channel_empty_view, null);
        loadingView = view.findViewById(R.id.group_loading);
        emptyView = view.findViewById(R.id.group_not_data);
        loadingIndicator = view.findViewById(R.id.loadingIndicator);
        loadingIndicator.setIndicator(new MyBallClipRotateIndicator());
        this.setEmptyView(view);
    }

    public void showLoading () {
        // Both fields must be set, so this is a no-op before initEmptyView has filled them.
        if (loadingView != null && emptyView != null) {
            this.loadingView.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
        }
    }

    public void hideLoading () {
        if (loadingView != null && emptyView != null) {
            this.loadingView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
