/*
 * Lists filter groups; each row shows the group name, the names of its picked filters, and a
 * two-column grid of its filters. One set of picked ids, seeded from the beans' selected flags, is
 * shared by every row. Tapping a filter toggles its id in that set and redraws that row's picked
 * names. The caller reads selectedIds and groups directly when the choice is confirmed.
 */
package com.garsadex.pom.module.successful_cases.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.telrovan.adapter.SuccessfulCaseFilterAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.base.adapter.ChannelBaseQuickAdapter;
import com.garsadex.pom.model.bean.SuccessfulCaseFilter;
import com.garsadex.pom.model.bean.SuccessfulCaseFilterGroup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TelroVanFilterAdapter extends ChannelBaseQuickAdapter {

    /**
     * Ids from all groups share this one set, so filters in different groups that have the same id
     * are picked or cleared together.
     */
    public Set<Integer> selectedIds;

    /**
     * The same list given to the base adapter; click handling reads groups from it by row
     * position.
     */
    public final List<SuccessfulCaseFilterGroup> groups;

    public TelroVanFilterAdapter(List data) {
        super(R.layout.item_successful_case_filter_group, data);
        groups = data;
        selectedIds = new HashSet<>();
        if (groups != null) {
            for (SuccessfulCaseFilterGroup group : groups) {
                if (group.getChildren() != null) {
                    for (SuccessfulCaseFilter filter : group.getChildren()) {
                        if (filter.isSelected()) {
                            selectedIds.add(filter.getId());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        SuccessfulCaseFilterGroup group = (SuccessfulCaseFilterGroup) item;

        helper.setText(R.id.tv_title, group.getCate_name());
        helper.setText(R.id.tv_selected_names, null);

        RecyclerView rv = helper.getView(R.id.rv_filters);
        // A new two-column grid layout manager is set each time the row is bound.
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));

        renderSelectedNames(helper, group.getChildren());

        SuccessfulCaseFilterAdapter adapter = new SuccessfulCaseFilterAdapter(this,R.layout.item_dialog_gridview_item, group.getChildren());
        rv.setAdapter(adapter);

        // The group is looked up by the row's adapter position at click time, and position is the
        // index within that group's children.
        adapter.setOnItemChildClickListener((clickedAdapter, view, position) -> {
            if (groups != null) {
                List<SuccessfulCaseFilter> children = groups.get(helper.getAdapterPosition()).getChildren();
                if (children != null) {
                    SuccessfulCaseFilter filter = children.get(position);
                    // Toggle: an absent id is added and the view marked selected; a present id is
                    // removed and the view unmarked.
                    boolean selected = !selectedIds.contains(filter.getId());
                    if (selected) {
                        selectedIds.add(filter.getId());
                    } else {
                        selectedIds.remove(filter.getId());
                    }
                    // Only the tapped child view is updated; the inner grid is not rebound.
                    view.setSelected(selected);
                    renderSelectedNames(helper, children);
                }
            }
        });
    }

    /**
     * Example: children A(1), B(2), C(3) with ids {1, 3} give "（A,C,）", wrapped in full-width
     * brackets with the trailing comma kept. No picks give empty text.
     */
    public final void renderSelectedNames(BaseViewHolder helper, List<SuccessfulCaseFilter> children) {
        // A group with null children has no names to show.
        int size = children == null ? 0 : children.size();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; ++i) {
            if (selectedIds.contains(children.get(i).getId())) {
                sb.append(children.get(i).getName()).append(",");
            }
        }

        if (sb.length() > 0) {
            sb.insert(0, "（");
            sb.insert(sb.length(), "）");
        }

        helper.setText(R.id.tv_selected_tags, sb);
    }
}
