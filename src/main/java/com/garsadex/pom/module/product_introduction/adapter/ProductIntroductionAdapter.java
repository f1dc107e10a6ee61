/*
 * Binds each product category to its name and a circular icon that Glide loads from the item's
 * icon URL, showing a placeholder shape until the image arrives.
 */
package com.garsadex.pom.module.product_introduction.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.base.adapter.ChannelBaseQuickAdapter;
import com.garsadex.pom.model.bean.ProductIntroduction;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

public class ProductIntroductionAdapter extends ChannelBaseQuickAdapter<ProductIntroduction, BaseViewHolder> {

    public ProductIntroductionAdapter(List<ProductIntroduction> data) {
        super(R.layout.item_product_intro, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductIntroduction item) {
        helper.setText(R.id.cate_name, item.getCate_name());
        ImageView img = helper.getView(R.id.cate_img);
        // Glide.with(img) ties the request to the view's lifecycle, and into(img) replaces any
        // earlier request on a recycled view, so a previous row's image does not land here.
        Glide.with(img)
                .load(item.getIcon_url())
                .placeholder(R.drawable.shape_item_cate)
                .transform(new CircleCrop())
                .into(img);
    }
}
