/*
 * Binds the tab layout, pager and empty overlay from the inflated layout into the detail
 * fragment's fields, and clears them again on unbind. A view that is missing or of the wrong type
 * makes binding throw instead of leaving a field null. Calling unbind a second time throws,
 * because the first call drops the target.
 */
package com.garsadex.pom.module.product_introduction;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garsadex.pom.R;

public class ProductIntDetailFragment_ViewBinding implements Unbinder {

  public ProductIntDetailFragment target;

  public ProductIntDetailFragment_ViewBinding(ProductIntDetailFragment target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ProductIntDetailFragment target = this.target;
    // The target is nulled before the fields are cleared, so a repeated call fails here rather
    // than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpage = null;
    target.flEmpty = null;
  }
}
