package com.garsadex.pom.module.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.garsadex.pom.R;

/**
 * Binds the SuggestionActivity views and sends submit clicks to onViewClicked; unbind() undoes
 * both.
 */
public class SuggestionActivity_ViewBinding implements Unbinder {
  public SuggestionActivity target;

  public View submitView;

  public SuggestionActivity_ViewBinding(SuggestionActivity target, View source) {
    this.target = target;

    View view;
    view = c_2.a(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = c_2.a(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Kept because unbind() nulls target.tvSubmit but still needs the view to remove the listener.
    submitView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        // The listener holds the activity until unbind() removes it.
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etQuestion = c_2.b(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    target.etContact = c_2.b(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.recyclerView = c_2.b(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvImgLabel = c_2.b(source, R.id.tv_img_label, "field 'tvImgLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    // A second unbind() throws, because the target is cleared before the fields are nulled.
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
