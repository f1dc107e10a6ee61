/*
 * Binds the homepage's course set rows, and each row holds its own nested list of course cards.
 * Item type 0 uses the tool layout with a horizontal card strip, and type 1 uses the course layout
 * with a vertical card list and a divider. Clicks on the "more" links are registered as child
 * clicks, so whatever owns this adapter receives them through its item child click listener.
 */
package com.garsadex.pom.module.academy.adapter;

import androidx.recyclerview.widget.DividerItemDecoration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.AcademyCourseSet;

import java.util.List;

public class AcademyHomepageCourseSetAdapter extends BaseMultiItemQuickAdapter<AcademyCourseSet, BaseViewHolder> {

    public AcademyHomepageCourseSetAdapter(List<AcademyCourseSet> data) {
        super(data);
        addItemType(0, R.layout.item_home_page_tool);
        addItemType(1, R.layout.item_home_page_course);
    }

    @Override
    public void convert(BaseViewHolder helper, AcademyCourseSet item) {
        // Both registered layouts must contain rv_container, because it is looked up before the
        // item type is checked.
        RecyclerView rv_container = helper.getView(R.id.rv_container);
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_sub_title, item.getSubTitle())
                        .addOnClickListener(R.id.tv_more_courses);
                // A new layout manager and card adapter are set on every bind, replacing whatever
                // a recycled row held.
                LinearLayoutManager llm = new LinearLayoutManager(mContext);
                llm.setOrientation(RecyclerView.HORIZONTAL);
                rv_container.setLayoutManager(llm);
                AcademyHomepageCourseAdapter horizontalAdapter = new AcademyHomepageCourseAdapter(item.getAcademyCourses(), 0);
                rv_container.setAdapter(horizontalAdapter);
                break;
            case 1:
                helper.setText(R.id.tv_title, item.getTitle())
                        .addOnClickListener(R.id.tv_more_sets);
                rv_container.setLayoutManager(new LinearLayoutManager(mContext));
                AcademyHomepageCourseAdapter verticalAdapter = new AcademyHomepageCourseAdapter(item.getAcademyCourses(), 1);
                rv_container.setAdapter(verticalAdapter);
                // A rebound row already has its divider.
                if (rv_container.getItemDecorationCount() == 0)
                    rv_container.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
                break;
        }
    }
}
