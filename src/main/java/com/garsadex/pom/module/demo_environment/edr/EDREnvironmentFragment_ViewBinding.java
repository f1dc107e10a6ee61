/*
 * Binds EDREnvironmentFragment's form views and routes its clicks. The constructor looks up each
 * view by id with ButterKnife's Utils, which throws if a view is missing or of the wrong type. The
 * six select views and the submit button each get a debounced listener that calls
 * target.onViewClicked. Each of these clickable views is also kept in a field here so unbind can
 * remove its listener.
 */
package com.garsadex.pom.module.demo_environment.edr;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsadex.pom.R;
import com.garsadex.pom.module.demo_environment.view.EditInputView;
import com.garsadex.pom.module.demo_environment.view.SelectInputView;

public class EDREnvironmentFragment_ViewBinding implements Unbinder {
  public EDREnvironmentFragment target;

  /**
   * Each of the seven View fields holds one clickable view from the constructor until unbind.
   */
  public View edrVersionView;

  public View edrAreaView;

  public View edrAgencyView;

  public View edrDeviceIdView;

  public View edrLimitView;

  public View edrReasonView;

  public View submitView;

  public EDREnvironmentFragment_ViewBinding(final EDREnvironmentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if source has no view with this id; the string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.siv_edr_version, "field 'sivEdrVersion' and method 'onViewClicked'");
    // castView checks that the view is a SelectInputView before it goes into the fragment.
    target.sivEdrVersion = Utils.castView(view, R.id.siv_edr_version, "field 'sivEdrVersion'", SelectInputView.class);
    edrVersionView = view;
    // DebouncingOnClickListener ignores a click that follows right after one it handled, so a
    // quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_edr_area, "field 'sivEdrArea' and method 'onViewClicked'");
    // The cast makes binding fail at once with a clear message if siv_edr_area is not a
    // SelectInputView.
    SelectInputView sivEdrArea = Utils.castView(view, R.id.siv_edr_area, "field 'sivEdrArea'", SelectInputView.class);
    edrAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_edr_agency, "field 'sivEdrAgency' and method 'onViewClicked'");
    SelectInputView sivEdrAgency = Utils.castView(view, R.id.siv_edr_agency, "field 'sivEdrAgency'", SelectInputView.class);
    edrAgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_edr_device_id, "field 'sivEdrDeviceId' and method 'onViewClicked'");
    SelectInputView sivEdrDeviceId = Utils.castView(view, R.id.siv_edr_device_id, "field 'sivEdrDeviceId'", SelectInputView.class);
    edrDeviceIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_edr_limit, "field 'sivEdrLimit' and method 'onViewClicked'");
    SelectInputView sivEdrLimit = Utils.castView(view, R.id.siv_edr_limit, "field 'sivEdrLimit'", SelectInputView.class);
    edrLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.siv_edr_reason, "field 'sivEdrReason' and method 'onViewClicked'");
    SelectInputView sivEdrReason = Utils.castView(view, R.id.siv_edr_reason, "field 'sivEdrReason'", SelectInputView.class);
    edrReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button shares the onViewClicked entry, and the fragment tells it apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_submit_application, "field 'tvSubmitApplication' and method 'onViewClicked'");
    TextView tvSubmitApplication = Utils.castView(view, R.id.tv_submit_application, "field 'tvSubmitApplication'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // onViewClicked reads eivEdrMail, so this field must be set before any click is handled.
    target.eivEdrMail = Utils.findRequiredViewAsType(source, R.id.eiv_edr_mail, "field 'eivEdrMail'", EditInputView.class);
    // These lookups need all four ids present as EditInputView in the layout, or binding fails.
    EditInputView eivEdrCustomName = Utils.findRequiredViewAsType(source, R.id.eiv_edr_customName, "field 'eivEdrCustomName'", EditInputView.class);
    EditInputView eivEdrWin = Utils.findRequiredViewAsType(source, R.id.eiv_edr_win, "field 'eivEdrWin'", EditInputView.class);
    EditInputView eivEdrLinux = Utils.findRequiredViewAsType(source, R.id.eiv_edr_linux, "field 'eivEdrLinux'", EditInputView.class);
    EditInputView eivEdrPc = Utils.findRequiredViewAsType(source, R.id.eiv_edr_pc, "field 'eivEdrPc'", EditInputView.class);
  }

  @Override
  public void unbind() {
    EDREnvironmentFragment target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eivEdrMail = null;

    // Each listener is removed before its field is nulled, because the anonymous listeners hold
    // target and would keep the fragment reachable through the views.
    edrVersionView.setOnClickListener(null);
    edrVersionView = null;
    edrAreaView.setOnClickListener(null);
    edrAreaView = null;
    edrAgencyView.setOnClickListener(null);
    edrAgencyView = null;
    edrDeviceIdView.setOnClickListener(null);
    edrDeviceIdView = null;
    edrLimitView.setOnClickListener(null);
    edrLimitView = null;
    edrReasonView.setOnClickListener(null);
    edrReasonView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
