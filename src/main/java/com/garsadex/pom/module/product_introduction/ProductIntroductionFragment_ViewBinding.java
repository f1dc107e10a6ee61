/*
 * Finds the fragment's single RecyclerView by id during construction and sets that field to null
 * on unbind. A second unbind throws because target is already null by then.
 */
package com.garsadex.pom.module.product_introduction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsadex.pom.R;

public class ProductIntroductionFragment_ViewBinding implements Unbinder {
    public ProductIntroductionFragment target;

    public ProductIntroductionFragment_ViewBinding(ProductIntroductionFragment fragment, View source) {
        this.target = fragment;
        // Throws if rv_product_introduction is absent from source or is not a RecyclerView.
        fragment.rvProductIntroduction = Utils.findRequiredViewAsType(source, R.id.rv_product_introduction, "field 'rvProductIntroduction'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ProductIntroductionFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fragment.rvProductIntroduction = null;
    }
}
