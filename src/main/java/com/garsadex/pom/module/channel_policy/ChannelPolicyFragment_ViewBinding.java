/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout from the inflated view into its fields,
 * and clears them on unbind. findRequiredViewAsType throws if either id is missing or has another
 * view type.
 */
package com.garsadex.pom.module.channel_policy;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsadex.pom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChannelPolicyFragment_ViewBinding implements Unbinder {
    public ChannelPolicyFragment target;

    public ChannelPolicyFragment_ViewBinding(ChannelPolicyFragment target, View source) {
        this.target = target;

        target.rvChannelPolicy = Utils.findRequiredViewAsType(source, R.id.rv_channel_policy, "field 'rvChannelPolicy'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChannelPolicyFragment target = this.target;
        // Unbind may run only once; a second call throws because the target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvChannelPolicy = null;
        target.smartRefreshLayout = null;
    }
}
