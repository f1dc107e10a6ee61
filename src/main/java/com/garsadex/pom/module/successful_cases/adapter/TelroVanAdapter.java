/*
 * Binds each SuccessfulCase row to item_successful_case, setting its title and loading its image
 * with Glide. The launcher icon is shown while the image loads, and the image is center-cropped
 * and then given rounded corners.
 */
package com.garsadex.pom.module.successful_cases.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.base.adapter.ChannelBaseQuickAdapter;
import com.garsadex.pom.model.bean.SuccessfulCase;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

public class TelroVanAdapter extends ChannelBaseQuickAdapter {

    public TelroVanAdapter(List data) {
        super(R.layout.item_successful_case, data);
    }

    /**
     * One transformation is shared by every row. Cropping comes first, so the 20-pixel corner
     * radius is cut on the cropped image.
     */
    public final MultiTransformation imageTransformation = new MultiTransformation<>(
            new CenterCrop(),
            new RoundedCorners(20));

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Every item must be a SuccessfulCase; any other type throws ClassCastException here.
        SuccessfulCase successfulCase = (SuccessfulCase) item;
        helper.setText(R.id.tv_title, successfulCase.getTitle());
        ImageView imageView = helper.getView(R.id.img_icon);
        Glide.with(imageView)
                .load(successfulCase.getImgUrl())
                .placeholder(R.mipmap.ic_launcher)
                .transform(imageTransformation)
                .into(imageView);
    }
}
