/*
 * Butter Knife binding for the course center: the constructor finds the required toolbar in the
 * inflated layout and stores it on the fragment, and unbind clears both the field and the target,
 * so a second unbind throws.
 */
package com.garsadex.pom.module.academy;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsadex.pom.R;

public class CourseCenterFragment_ViewBinding implements Unbinder {
  public CourseCenterFragment target;

  public CourseCenterFragment_ViewBinding(CourseCenterFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CourseCenterFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
  }
}
