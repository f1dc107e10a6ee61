/*
 * Binds the filter text view, toolbar, tab layout and view pager from the inflated layout onto the
 * fragment's fields. It wires the filter view's click to the presenter's loadFilters. unbind
 * clears those fields and removes the click listener; it may run only once.
 */
package com.garsadex.pom.module.successful_cases;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garsadex.pom.R;

public class TelroVanFragment_ViewBinding implements Unbinder {
  public TelroVanFragment target;

  public View filterView;

  public TelroVanFragment_ViewBinding(final TelroVanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the layout and this binding must
    // stay in step.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    filterView = view;
    // The debounced listener drops a repeated tap that comes before the first one is handled, so a
    // double tap asks for filters once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Reads presenter at click time, so it must be set before the first tap.
        target.presenter.loadFilters();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_successful_cases, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TelroVanFragment target = this.target;
    // A second unbind throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvFilter = null;

    // The view is kept in its own field so its listener can still be removed after the fragment's
    // fields are nulled.
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
