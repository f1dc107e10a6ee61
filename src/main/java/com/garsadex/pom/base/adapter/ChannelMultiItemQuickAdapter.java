/*
 * Multi-item counterpart of the single-layout channel adapter, using the same placeholder layout
 * as the empty view. initEmptyView must run first to register the placeholder and fill the group
 * and spinner fields. showLoading and hideLoading then swap between spinner and no-data states.
 * Because the fields are typed as ConstraintLayout Group, the layout's group_loading and
 * group_not_data ids must resolve to Group widgets here.
 */
package com.garsadex.pom.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garsadex.pom.R;
import com.garsadex.pom.widgets.indicator.MyBallClipRotateIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public abstract class ChannelMultiItemQuickAdapter<T extends MultiItemEntity, K extends  BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public Group loadingGroup;
    public Group emptyGroup;
    public AVLoadingIndicatorView loadingIndicator;

    public ChannelMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    public void initEmptyView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_channel_empty_view, null);
        // findViewById's generic result is cast to Group on assignment, so a different widget type
        // under these ids fails at runtime with ClassCastException.
        loadingGroup = view.findViewById(R.id.group_loading);
        emptyGroup = view.findViewById(R.id.group_not_data);
        loadingIndicator = view.findViewById(R.id.loadingIndicator);
        loadingIndicator.setIndicator(new MyBallClipRotateIndicator());
        this.setEmptyView(view);
    }

    public void showLoading () {
        if (loadingGroup != null && emptyGroup != null) {
            // Visibility set on a Group applies to every view the group references, so the whole
            // spinner block and the whole no-data block flip together.
            this.loadingGroup.setVisibility(View.VISIBLE);
            this.emptyGroup.setVisibility(View.GONE);
        }
    }

    public void hideLoading () {
        if (loadingGroup != null && emptyGroup != null) {
            this.loadingGroup.setVisibility(View.GONE);
            this.emptyGroup.setVisibility(View.VISIBLE);
        }
    }
}
