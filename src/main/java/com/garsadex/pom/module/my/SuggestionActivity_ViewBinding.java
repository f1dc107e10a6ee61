/*
 * Binds SuggestionActivity's six view fields from the inflated layout and routes clicks on the
 * submit view to onViewClicked through a debouncing listener. Each lookup throws if its id is
 * absent or of the wrong type, so the layout must contain all six. unbind() nulls the fields and
 * removes the submit listener; a second call throws because target is already null.
 */
package com.garsadex.pom.module.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsadex.pom.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
  public SuggestionActivity target;

  /**
   * Held only so unbind() can detach the click listener.
   */
  public View submitView;

  public SuggestionActivity_ViewBinding(SuggestionActivity target, View source) {
    this.target = target;

    View view;
    // Found once and used both as the tvSubmit field and as the click source, hence the two names
    // in the error description.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvImgLabel = Utils.findRequiredViewAsType(source, R.id.tv_img_label, "field 'tvImgLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.toolbar = null;
    target.etQuestion = null;
    target.etContact = null;
    target.recyclerView = null;
    target.tvImgLabel = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
