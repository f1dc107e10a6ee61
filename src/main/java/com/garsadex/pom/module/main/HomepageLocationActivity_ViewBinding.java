/*
 * Butter Knife binding that fills the activity's three @BindView fields from the inflated view and
 * clears them on unbind. findRequiredViewAsType fails if an id is missing or the view is not of
 * the expected type.
 */
package com.garsadex.pom.module.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsadex.pom.R;

public class HomepageLocationActivity_ViewBinding implements Unbinder {
  public HomepageLocationActivity target;

  public HomepageLocationActivity_ViewBinding(HomepageLocationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tvLocationLabel = Utils.findRequiredViewAsType(source, R.id.tv_location_label, "field 'tvLocationLabel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomepageLocationActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLocationLabel = null;
    target.recyclerView = null;
  }
}
