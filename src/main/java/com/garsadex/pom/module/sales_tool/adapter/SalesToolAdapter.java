/*
 * Binds each sales tool to its name and a round image loaded with Glide from the tool's image URL,
 * showing a default shape until the image loads. The single shared transformation crops the
 * picture to fill the view before cutting it to a circle.
 */
package com.garsadex.pom.module.sales_tool.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.base.adapter.ChannelBaseQuickAdapter;
import com.garsadex.pom.model.bean.SalesTool;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

public class SalesToolAdapter extends ChannelBaseQuickAdapter<SalesTool, BaseViewHolder> {

    /**
     * Built once and shared by every row instead of per bind. Glide applies CenterCrop and then CircleCrop, in
     * that order.
     */
    public final MultiTransformation imageTransformation = new MultiTransformation<>(new CenterCrop(), new CircleCrop());


    public SalesToolAdapter(List<SalesTool> data) {
        super(R.layout.item_sales_tool, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SalesTool item) {
        helper.setText(R.id.name, item.getName());
        ImageView img = helper.getView(R.id.cate_img);
        // into(img) replaces any pending request on a recycled view, so a previous tool's image
        // cannot appear in this row.
        Glide.with(img)
                .load(item.getImgUrl())
                .placeholder(R.drawable.shape_list_item_default)
                .transform(imageTransformation)
                .into(img);
    }
}
