/*
 * Renders a multi-select list of categories, toggling a row's highlight on each tap and
 * remembering the tapped adapter positions in selectedPositions. The constructor registers the
 * library click handler that flips both the row colors and set membership, then forwards the click
 * to whatever listener was stored through the overridden setOnItemClickListener. convert repaints
 * rows from that set when they are rebound.
 */
package com.garsadex.pom.module.product_introduction.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.model.bean.ProductFileCategory;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProductFileCategoryAdapter extends BaseQuickAdapter<ProductFileCategory, BaseViewHolder> {
    public OnItemClickListener itemClickListener;
    /**
     * Holds adapter positions, not ids; convert looks each one up in getData(), so a position must
     * still lie inside the current data when a row binds.
     */
    public Set<Integer> selectedPositions = new HashSet<>();

    public ProductFileCategoryAdapter(List<ProductFileCategory> data) {
        super(R.layout.item_product_file_category, data);
        // super. is needed because this class overrides setOnItemClickListener to only store a
        // listener; an unqualified call would register nothing with the library.
        super.setOnItemClickListener((adapter, view, position) -> {
            if (selectedPositions.contains(position)) {
                view.setBackgroundResource(R.color.white);
                ((TextView) view).setTextColor(Color.BLACK);
                selectedPositions.remove(position);
            } else {
                view.setBackgroundResource(R.color.select_color);
                ((TextView) view).setTextColor(Color.WHITE);
                selectedPositions.add(position);
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(adapter, view, position);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, ProductFileCategory item) {
        // Reset to unselected colors first, since the holder may be recycled from a highlighted
        // row.
        helper.setText(R.id.name, item.getName())
                .setBackgroundRes(R.id.name, R.color.white)
                .setTextColor(R.id.name, Color.BLACK);
        // Matches by id rather than position: a row lights up if any selected position holds a
        // category with the same id, so categories sharing an id are highlighted together.
        for (int pos : selectedPositions) {
            ProductFileCategory cate = getData().get(pos);
            if (cate.getId() == item.getId()) {
                helper.setBackgroundRes(R.id.name, R.color.select_color)
                        .setTextColor(R.id.name, Color.WHITE);
                break;
            }
        }
    }

    /**
     * Only stores the listener; the constructor's toggle handler calls it after the selection has
     * changed.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
