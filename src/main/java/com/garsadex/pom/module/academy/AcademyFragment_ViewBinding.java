/*
 * Binds and releases AcademyFragment's bottom navigation view: the constructor looks it up in the
 * inflated layout, and unbind clears the field.
 */
package com.garsadex.pom.module.academy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garsadex.pom.R;

public class AcademyFragment_ViewBinding implements Unbinder {
  public AcademyFragment target;

  public AcademyFragment_ViewBinding(AcademyFragment target, View source) {
    this.target = target;

    target.navigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view, "field 'navigation'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    AcademyFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
  }
}
