package com.garsadex.pom.module.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.garsadex.pom.R;

/**
 * Both the share click and the finish click go to the same onViewClicked, which switches on the
 * view id.
 */
public class AgentWebFragment_ViewBinding implements Unbinder {
  public AgentWebFragment target;

  public View shareView;

  public View finishView;

  public AgentWebFragment_ViewBinding(final AgentWebFragment target, View source) {
    this.target = target;

    View view;
    target.tvWebTitle = c_2.b(source, R.id.tv_web_title, "field 'tvWebTitle'", TextView.class);
    view = c_2.a(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = c_2.a(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = c_2.b(source, 2131297099, "field 'toolbar'", Toolbar.class);
    view = c_2.a(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = c_2.a(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    finishView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgentWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of touching released views.
    this.target = null;

    target.tvWebTitle = null;
    target.imgShare = null;
    target.toolbar = null;
    target.imgFinish = null;

    // The click listeners are removed so these views stop holding the fragment after unbind.
    shareView.setOnClickListener(null);
    shareView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
