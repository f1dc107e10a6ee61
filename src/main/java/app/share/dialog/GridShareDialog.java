/*
 * Lays BaseShareDialog's share list out as a two-column grid, inflating item_share for each entry.
 */
package app.share.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsadex.pom.R;

import d.h.b.d.d.a.CommonUtils;

public class GridShareDialog extends BaseShareDialog {
    public GridShareDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        return layoutManager;
    }

    @Override
    public void initViews(Context context) {
        // Runs from the base constructor; super comes first so that recyclerView exists before its
        // padding is set.
        super.initViews(context);
        // 40dp of left and right padding, none at the top and bottom.
        int paddingPx = CommonUtils.dp2px(context, 40.0F);
        recyclerView.setPadding(paddingPx, 0, paddingPx, 0);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_share;
    }
}
