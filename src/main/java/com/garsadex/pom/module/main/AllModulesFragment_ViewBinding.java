/*
 * Looks up AllModulesFragment's location text and list by id and assigns them to its fields.
 * unbind nulls both fields and works only once, because a second call finds target cleared and
 * throws.
 */
package com.garsadex.pom.module.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsadex.pom.R;

public class AllModulesFragment_ViewBinding implements Unbinder {
  public AllModulesFragment target;

  public AllModulesFragment_ViewBinding(AllModulesFragment target, View source) {
    this.target = target;

    // A required lookup fails during binding if the layout lacks the id or the view has another
    // type.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllModulesFragment target = this.target;
    // target is cleared before the fields, so any later unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.recyclerView = null;
  }
}
