/*
 * Lists course filter groups and tracks which tags are picked in each group. When the first group
 * has children, every row uses a nested layout with a three-column grid of tags drawn by
 * ChildFilterAdapter; otherwise rows show only a name. Picks are held in selections, with one
 * Boolean list per group. Each child adapter shares its group's list and writes to it on clicks,
 * so the lists are rebuilt whenever the data is replaced. The first group allows one choice, and
 * the rest allow several, with a text summary of the picks.
 */
package com.garsadex.pom.module.academy.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.AcademyCourseSetFilter;

import java.util.LinkedList;
import java.util.List;

public class CourseCenterFilterSelectorAdapter extends BaseQuickAdapter<AcademyCourseSetFilter, BaseViewHolder> {

    // 1：普通筛选项；2：带子标签的嵌套筛选项
    public int nestedMode;

    /**
     * Indexed first by group position, then by tag position within that group; each inner list
     * holds one entry per child.
     */
    public List<List<Boolean>> selections;

    public CourseCenterFilterSelectorAdapter(List<AcademyCourseSetFilter> data) {
        // Only the first group decides the mode, so null data, empty data or a first group without
        // children all give the plain layout.
        super((data == null || data.size() == 0 || data.get(0).getChildren() == null) ? R.layout.item_course_filter_selector : R.layout.item_course_filter_selector_nested, data);
        nestedMode = (data == null || data.size() == 0 || data.get(0).getChildren() == null) ? 1 : 2;
        initSelections();
    }

    @Override
    public void convert(BaseViewHolder helper, AcademyCourseSetFilter item) {
        helper.setText(R.id.tv_tag_name, item.getName());
        if (nestedMode == 2) {
            // 展开内部 tags
            RecyclerView rv_container = helper.getView(R.id.rv_container);
            TextView tv_selected_tags = helper.getView(R.id.tv_selected_tags);
            int position = helper.getAdapterPosition();
            rv_container.setLayoutManager(new GridLayoutManager(mContext, 3));
            // The child adapter receives the group's own list object, so its taps change the same
            // flags that later binds and the label read.
            ChildFilterAdapter childFilterAdapter = new ChildFilterAdapter(R.layout.item_course_filter_selector_nested_tag, item.getChildren(), selections.get(position));
            rv_container.setAdapter(childFilterAdapter);
            // The label is rebuilt from this group's flags on every bind, as the click handler
            // builds it, so a recycled row or replaced data never shows another selection.
            StringBuilder boundTags = new StringBuilder("()");
            // For tags A, B and C with A and C picked, the text grows from () to (A) to (A,C).
            // With nothing picked the length stays 2, which clears the label. The first group is
            // skipped and never gets a label.
            for (int i = 0; position != 0 && i < selections.get(position).size(); i++) {
                if (selections.get(position).get(i)) {
                    boundTags.insert(boundTags.length() - 1, boundTags.length() > 2 ? "," : "");
                    boundTags.insert(boundTags.length() - 1, item.getChildren().get(i).getName());
                }
            }
            tv_selected_tags.setText(boundTags.length() <= 2 ? null : boundTags);
            childFilterAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
                // The position was captured when the row was bound, and it selects the group whose
                // flags this tap changes.
                if (position == 0) {
                    // 第一组，单选，已选不可取消
                    List<Boolean> selectedFirst = selections.get(position);
                    if (selectedFirst.get(pos)) return;
                    // The tapped tag's parent is its item view, and that view's parent is the
                    // grid, so the first child of each item is treated as its tag view and
                    // unselected.
                    ViewGroup parent = (ViewGroup) view.getParent().getParent();
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        ViewGroup child = (ViewGroup) parent.getChildAt(i);
                        child.getChildAt(0).setSelected(false);
                    }
                    for (int i = 0; i < selectedFirst.size(); i++) {
                        selectedFirst.set(i, false);
                    }
                    selectedFirst.set(pos, true);
                    view.setSelected(true);
                } else {
                    // 其他组，多选
                    List<Boolean> selected = selections.get(position);
                    selected.set(pos, !selected.get(pos));
                    view.setSelected(selected.get(pos));
                    StringBuilder selectedTags = new StringBuilder("()");
                    for (int i = 0; i < selected.size(); i++) {
                        if (selected.get(i)) {
                            selectedTags.insert(selectedTags.length() - 1, selectedTags.length() > 2 ? "," : "");
                            selectedTags.insert(selectedTags.length() - 1, item.getChildren().get(i).getName());
                        }
                    }
                    tv_selected_tags.setText(selectedTags.length() <= 2 ? null : selectedTags);
                }
            });
            TextView tv_tag_ext = helper.getView(R.id.tv_tag_ext);
            tv_tag_ext.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // Toggling expanded changes the child adapter's item count, so a full refresh shows or
            // hides the tags past the twelfth.
            tv_tag_ext.setOnClickListener(view -> {
                childFilterAdapter.expanded = !childFilterAdapter.expanded;
                childFilterAdapter.notifyDataSetChanged();
            });
        } else {
            helper.setText(R.id.tv_tag_name, item.getName());
        }
    }

    @Override
    public void setNewData(List<AcademyCourseSetFilter> data) {
        super.setNewData(data);
        initSelections();
    }

    /**
     * Sets every flag to false, dropping any earlier picks; a group with null children gets an
     * empty list.
     */
    public final void initSelections() {
        int groupCount = getData().size();
        selections = new LinkedList<>();
        for (int i = 0; i < groupCount; i++) {
            List<Boolean> currentGroup = new LinkedList<>();
            int groupRowCount = getData().get(i).getChildren() == null ? 0 : getData().get(i).getChildren().size();
            for (int j = 0; j < groupRowCount; j++) {
                currentGroup.add(false);
            }
            selections.add(currentGroup);
        }
    }

    public static class ChildFilterAdapter extends BaseQuickAdapter<AcademyCourseSetFilter, BaseViewHolder> {


        public List<Boolean> selectedStates;
        public boolean expanded = false; // 是否展开全部标签，未展开时最多显示 12 个

        public ChildFilterAdapter(int layoutResId, List<AcademyCourseSetFilter> data, List<Boolean> selectedStates) {
            super(layoutResId, data);
            this.selectedStates = selectedStates;
        }

        @Override
        public void convert(BaseViewHolder helper, AcademyCourseSetFilter item) {
            helper.setText(R.id.tv_tag_name, item.getName())
                    .addOnClickListener(R.id.tv_tag_name);
            TextView tv_tag_name = helper.getView(R.id.tv_tag_name);
            // Flags are looked up by adapter position, so selectedStates must hold one entry per
            // tag, in the same order.
            tv_tag_name.setSelected(selectedStates.get(helper.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            int originCount = super.getItemCount();
            // With 20 tags, the collapsed grid reports 12 items and the expanded grid reports 20;
            // a group with 12 or fewer tags is always shown in full.
            if (!expanded && originCount > 12) {
                return 12;
            }
            return originCount;
        }
    }
}
