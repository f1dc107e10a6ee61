/*
 * Binds AcademyHomepageFragment's toolbar, banner and two lists from the inflated layout, and
 * unbind clears them so the fragment keeps no views after its layout is gone.
 */
package com.garsadex.pom.module.academy;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.garsadex.pom.R;

public class AcademyHomepageFragment_ViewBinding implements Unbinder {
  public AcademyHomepageFragment target;

  public AcademyHomepageFragment_ViewBinding(AcademyHomepageFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing or differently typed view throws at bind time, naming the
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.rvAcademyModules = Utils.findRequiredViewAsType(source, R.id.rvAcademyModules, "field 'rvAcademyModules'", RecyclerView.class);
    target.rvCourses = Utils.findRequiredViewAsType(source, R.id.rvCourses, "field 'rvCourses'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AcademyHomepageFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.banner = null;
    target.rvAcademyModules = null;
    target.rvCourses = null;
  }
}
