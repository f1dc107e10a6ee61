/*
 * Renders each channel policy as an item_channel_policy row, filling its title and date views from
 * the bean. The data list is raw, so convert casts each item.
 */
package com.garsadex.pom.module.channel_policy.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.base.adapter.ChannelBaseQuickAdapter;
import com.garsadex.pom.model.bean.ChannelPolicyBean;

import java.util.List;

public class ChannelPolicyAdapter extends ChannelBaseQuickAdapter {
    public ChannelPolicyAdapter(List data) {
        super(R.layout.item_channel_policy, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // An item that is not a ChannelPolicyBean fails here with a ClassCastException.
        ChannelPolicyBean bean = (ChannelPolicyBean) item;
        helper.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_date, bean.getTime());
    }
}
