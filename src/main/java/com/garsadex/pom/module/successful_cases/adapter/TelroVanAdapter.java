package com.garsadex.pom.module.successful_cases.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.base.adapter.ChannelBaseQuickAdapter;
import com.garsadex.pom.model.bean.SuccessfulCase;

import d.c.a.n.g_2;
import d.c.a.n.p.b.u;

import java.util.List;

public class TelroVanAdapter extends ChannelBaseQuickAdapter {

    public TelroVanAdapter(List data) {
        super(R.layout.item_successful_case, data);
    }

    /**
     * One transform instance is built per adapter and shared by every row bind.
     */
    public final g_2 imageOptions = new g_2<>(
            new d.c.a.n.p.b.g_2(),
            new u(20));

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items must be SuccessfulCase. Any other type in the data list throws ClassCastException
        // here.
        SuccessfulCase successfulCase = (SuccessfulCase) item;
        helper.setText(R.id.tv_title, successfulCase.getTitle());
        ImageView imageView = helper.getView(R.id.img_icon);
        Glide.with(imageView)
                .a(successfulCase.getImgUrl())
                .placeholder(2131624001)
                .transform(imageOptions)
                .a(imageView);
    }
}
