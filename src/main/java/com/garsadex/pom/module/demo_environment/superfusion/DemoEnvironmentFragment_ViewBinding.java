/*
 * Binds DemoEnvironmentFragment's seven views and sends clicks on the submit button and the four
 * select inputs to onViewClicked, which dispatches on the clicked view's id. The clickable views
 * are also kept in fields of this class, so unbind can remove their listeners after it clears the
 * fragment's fields. The two edit inputs get no listener.
 */
package com.garsadex.pom.module.demo_environment.superfusion;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsadex.pom.R;
import com.garsadex.pom.module.demo_environment.view.EditInputView;
import com.garsadex.pom.module.demo_environment.view.SelectInputView;

public class DemoEnvironmentFragment_ViewBinding implements Unbinder {
  public DemoEnvironmentFragment target;

  /**
   * These five fields hold the clickable views only for unbind.
   */
  public View submitView;

  public View demoEnvironmentView;

  public View demoClassView;

  public View applicationTimeView;

  public View applicationDaysView;

  public DemoEnvironmentFragment_ViewBinding(final DemoEnvironmentFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field, through castView which checks the type, and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tvSubmitApplication, "field 'tvSubmitApplication' and method 'onViewClicked'");
    target.tvSubmitApplication = Utils.castView(view, R.id.tvSubmitApplication, "field 'tvSubmitApplication'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // step posted after the previous one, so a quick double tap on submit is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivDemoEnvironment, "field 'sivDemoEnvironment' and method 'onViewClicked'");
    target.sivDemoEnvironment = Utils.castView(view, R.id.sivDemoEnvironment, "field 'sivDemoEnvironment'", SelectInputView.class);
    demoEnvironmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivDemoClass, "field 'sivDemoClass' and method 'onViewClicked'");
    target.sivDemoClass = Utils.castView(view, R.id.sivDemoClass, "field 'sivDemoClass'", SelectInputView.class);
    demoClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit inputs have no click handler, so they are looked up by type directly.
    target.eivCustomName = Utils.findRequiredViewAsType(source, R.id.eivCustomName, "field 'eivCustomName'", EditInputView.class);
    view = Utils.findRequiredView(source, R.id.sivApplicationTime, "field 'sivApplicationTime' and method 'onViewClicked'");
    target.sivApplicationTime = Utils.castView(view, R.id.sivApplicationTime, "field 'sivApplicationTime'", SelectInputView.class);
    applicationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sivApplicationDays, "field 'sivApplicationDays' and method 'onViewClicked'");
    target.sivApplicationDays = Utils.castView(view, R.id.sivApplicationDays, "field 'sivApplicationDays'", SelectInputView.class);
    applicationDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.eivTelephone = Utils.findRequiredViewAsType(source, R.id.eivTelephone, "field 'eivTelephone'", EditInputView.class);
  }

  @Override
  public void unbind() {
    DemoEnvironmentFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sivDemoEnvironment = null;
    target.sivDemoClass = null;
    target.eivCustomName = null;
    target.sivApplicationTime = null;
    target.sivApplicationDays = null;
    target.eivTelephone = null;
    target.tvSubmitApplication = null;

    // Clearing the listeners leaves the kept views without the anonymous listeners that reference
    // the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
    demoEnvironmentView.setOnClickListener(null);
    demoEnvironmentView = null;
    demoClassView.setOnClickListener(null);
    demoClassView = null;
    applicationTimeView.setOnClickListener(null);
    applicationTimeView = null;
    applicationDaysView.setOnClickListener(null);
    applicationDaysView = null;
  }
}
