/*
 * Binds CourseCenterContentFragment's three lists and its selector panel, and makes a tap on the
 * panel itself hide it; unbind clears the fields and removes that listener.
 */
package com.garsadex.pom.module.academy;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsadex.pom.R;

public class CourseCenterContentFragment_ViewBinding implements Unbinder {
  public CourseCenterContentFragment target;

  /**
   * Kept so that unbind can detach the click listener after target's fields are cleared.
   */
  public View flSelectorView;

  public CourseCenterContentFragment_ViewBinding(final CourseCenterContentFragment target,
      View source) {
    this.target = target;

    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rvFilter, "field 'rvFilter'", RecyclerView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
    target.rvSelector = Utils.findRequiredViewAsType(source, R.id.rvSelector, "field 'rvSelector'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.flSelector, "field 'flSelector' and method 'onClick'");
    target.flSelector = Utils.castView(view, R.id.flSelector, "field 'flSelector'", FrameLayout.class);
    flSelectorView = view;
    // Butter Knife's debouncing listener lets only the first of several rapid clicks through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A tap that reaches the panel itself closes it, just as choosing an option does.
        target.flSelector.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public void unbind() {
    CourseCenterContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilter = null;
    target.rvCourse = null;
    target.rvSelector = null;
    target.flSelector = null;

    // The listener holds target, so removing it lets the fragment be collected once it is unbound.
    flSelectorView.setOnClickListener(null);
    flSelectorView = null;
  }
}
