/*
 * Shows groups of product categories, each row titled with the group's name and holding a nested
 * three-column grid of the group's children. Tapping a child builds a BranchPickerDialog on the
 * hosting fragment, shows it, and then asks the fragment's presenter to load branches for that
 * child's id; the branch picked in the dialog comes back through onBranchClick. The adapter is
 * raw-typed, so convert casts each item to ProductIntroduction.
 */
package com.garsadex.pom.module.product_introduction.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsadex.pom.R;
import com.garsadex.pom.base.adapter.ChannelBaseQuickAdapter;
import com.garsadex.pom.model.bean.ProductIntroduction;
import com.garsadex.pom.model.bean.ProductIntroductionBranch;
import com.garsadex.pom.module.product_introduction.ProductIntroductionFragment;

import product.intro.BranchPickerDialog;

import java.util.List;

public class ProductIntroductionSetAdapter extends ChannelBaseQuickAdapter {
    /**
     * The tap handler casts this to ProductIntroductionFragment, so any other SetCallback
     * implementation fails with ClassCastException; while it is null, taps on children do nothing.
     */
    public SetCallback callback;

    public ProductIntroductionSetAdapter(List data) {
        super(R.layout.item_product_intro_set, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        ProductIntroduction item = (ProductIntroduction) object;
        helper.setText(R.id.set_name, item.getCate_name());
        RecyclerView rv = helper.getView(R.id.set_product);
        // A fresh nested adapter and layout manager are built on every bind, so a recycled row
        // drops the previous group's grid.
        BaseQuickAdapter adapter = new ProductIntroductionAdapter(item.getChildren());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter.setOnItemClickListener((clickedAdapter, view, pos) -> {
            if (callback != null) {
                // pos indexes item.getChildren(), the same list the nested adapter was built from.
                ProductIntroduction child = (ProductIntroduction) item.getChildren().get(pos);

                // the callback is the hosting fragment
                ProductIntroductionFragment fragment = (ProductIntroductionFragment) callback;
                // The dialog is stored on the fragment, wired and shown before loadBranches starts
                // for the child's id.
                fragment.branchDialog = new BranchPickerDialog(view.getContext(), child.getCate_name());
                // The lambda captures the tapped view and child, so the picked branch is reported
                // together with them.
                fragment.branchDialog.listener = branch -> fragment.onBranchClick(view, child, branch);
                fragment.branchDialog.show();
                fragment.presenter.loadBranches(child.getId());
            }
        });
    }

    /**
     * The hosting fragment: opens the page of the branch picked for a child.
     */
    public interface SetCallback {
        void onBranchClick(View view, ProductIntroduction set, ProductIntroductionBranch branch);
    }
}
