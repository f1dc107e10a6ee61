/*
 * Binds the title text, share and close images and toolbar onto the fragment. Clicks on both
 * images go through debounced listeners to onViewClicked, which switches on the view id. unbind
 * clears the fields and removes both listeners, and throws if called a second time.
 */
package com.garsadex.pom.module.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsadex.pom.R;

public class AgentWebFragment_ViewBinding implements Unbinder {
  public AgentWebFragment target;

  public View shareView;

  public View finishView;

  public AgentWebFragment_ViewBinding(final AgentWebFragment target, View source) {
    this.target = target;

    View view;
    target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tvWebTitle'", TextView.class);
    // findRequiredView throws when the id is missing, so every bound id must exist in
    // fragment_agent_web.
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    shareView = view;
    // Debounced, so a double tap runs onViewClicked once and shares or closes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_agent_web, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    // The clickable views are kept in their own fields so their listeners can be removed after the
    // fragment's fields are cleared.
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgentWebFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWebTitle = null;
    target.imgShare = null;
    target.toolbar = null;
    target.imgFinish = null;

    shareView.setOnClickListener(null);
    shareView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
