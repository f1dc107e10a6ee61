/*
 * Binds the list fragment's RecyclerView and SmartRefreshLayout from the root view during
 * construction and sets both fields to null on unbind. A second unbind throws
 * IllegalStateException because the first one clears target.
 */
package com.garsadex.pom.module.product_introduction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsadex.pom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductIntroductionListFragment_ViewBinding implements Unbinder {
    public ProductIntroductionListFragment target;

    public ProductIntroductionListFragment_ViewBinding(ProductIntroductionListFragment fragment, View source) {
        this.target = fragment;
        // Each lookup throws when its id is missing from source or the view found has another
        // type; the quoted text names the field in that error.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_product_intro_list, "field 'recyclerView'", RecyclerView.class);
        fragment.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_product_intro_list, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ProductIntroductionListFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fragment.recyclerView = null;
        fragment.smartRefreshLayout = null;
    }
}
