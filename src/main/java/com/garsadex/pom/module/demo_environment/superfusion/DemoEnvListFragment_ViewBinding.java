/*
 * Binds DemoEnvListFragment's RecyclerView and SmartRefreshLayout from the inflated view, and
 * unbind sets both fields back to null.
 */
package com.garsadex.pom.module.demo_environment.superfusion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsadex.pom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DemoEnvListFragment_ViewBinding implements Unbinder {
  public DemoEnvListFragment target;

  public DemoEnvListFragment_ViewBinding(DemoEnvListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks either id or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DemoEnvListFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
