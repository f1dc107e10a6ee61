/*
 * Binds course items into card rows, using a horizontal card layout for mode 0 and a vertical one
 * otherwise. Each cover image is loaded with Glide through a shared crop and corner transform.
 */
package com.garsadex.pom.module.academy.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.AcademyCourse;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import d.h.b.d.d.a.CommonUtils;

import java.util.List;

public class AcademyHomepageCourseAdapter extends BaseQuickAdapter<AcademyCourse, BaseViewHolder> {

    public CenterCrop centerCrop = new CenterCrop();
    /**
     * The corner radius is 8 dp, converted to pixels once when the adapter is built.
     */
    public RoundedCorners roundedCorners = new RoundedCorners(CommonUtils.dp2px(App.context, 8.0F));

    public AcademyHomepageCourseAdapter(List<AcademyCourse> data, int mode) { //mode = 0 横向卡片 ; 其他 纵向卡片
        super(mode == 0 ? R.layout.item_home_page_horizontal_card : R.layout.item_home_page_vertical_card, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AcademyCourse item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_grade, item.getGrade())
                .setText(R.id.tv_visitors, String.valueOf(item.getVisitors()));
        ImageView target = helper.getView(R.id.iv_pic);
        // Cropping runs before rounding, so the corners are cut from the cropped image; the
        // placeholder shows until loading finishes.
        Glide.with(target).load(item.getImgUrl()).transform(centerCrop, roundedCorners).placeholder(R.mipmap.img_holder_3_2).into(target);
    }
}
