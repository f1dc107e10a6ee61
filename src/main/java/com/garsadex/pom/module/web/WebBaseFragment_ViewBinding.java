/*
 * Binding class for WebBaseFragment: the constructor keeps the fragment as target, then looks up
 * the title TextView by its miniTitleTv id in the source view, passing Butter Knife's Utils a
 * field description for its lookup error.
 */
package com.garsadex.pom.module.web;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsadex.pom.R;

public class WebBaseFragment_ViewBinding implements Unbinder {
  public WebBaseFragment target;

  public WebBaseFragment_ViewBinding(WebBaseFragment target, View source) {
    this.target = target;

    TextView tvTitle = Utils.findRequiredViewAsType(source, R.id.miniTitleTv, "field 'tvTitle'", TextView.class);
    throw new NullPointerException();
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
