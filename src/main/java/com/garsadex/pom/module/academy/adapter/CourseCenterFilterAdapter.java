/*
 * Shows course filters as plain tags: every entry uses the same item layout and binds only its
 * name to tv_tag_name, with no selection state or click handling.
 */
package com.garsadex.pom.module.academy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.AcademyCourseSetFilter;

import java.util.List;

public class CourseCenterFilterAdapter extends BaseQuickAdapter<AcademyCourseSetFilter, BaseViewHolder> {

    public CourseCenterFilterAdapter(List<AcademyCourseSetFilter> data) {
        super(R.layout.item_course_filter, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AcademyCourseSetFilter item) {
        helper.setText(R.id.tv_tag_name, item.getName());
    }
}
