/*
 * Binds EDREnvListFragment's views from the inflated layout. The constructor stores the
 * RecyclerView in the fragment and requires srl_demo_env_list to exist as a SmartRefreshLayout, or
 * binding throws.
 */
package com.garsadex.pom.module.demo_environment.edr;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsadex.pom.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EDREnvListFragment_ViewBinding implements Unbinder {
  public EDREnvListFragment target;

  public EDREnvListFragment_ViewBinding(EDREnvListFragment target, View source) {
    this.target = target;

    target.rvDemoEnvList = Utils.findRequiredViewAsType(source, R.id.rv_demo_env_list, "field 'rvDemoEnvList'", RecyclerView.class);
    SmartRefreshLayout srlDemoEnvList = Utils.findRequiredViewAsType(source, R.id.srl_demo_env_list, "field 'srlDemoEnvList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EDREnvListFragment target = this.target;
    // target doubles as the bound flag: the first unbind clears it, so a second call throws before
    // touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDemoEnvList = null;
  }
}
