/*
 * Binds SignUpFragment to its layout. The constructor finds each required view by id, casts it,
 * stores it in the fragment's field, and attaches listeners that forward to updateSignUpButton,
 * updateVerificationButton, onFocusChange and onClick. Each listened-to view, and each
 * TextWatcher, is also kept in a field of this class so that unbind can detach exactly those
 * listeners. unbind nulls the fragment's view fields and can succeed only once; a second call
 * throws.
 */
package com.garsadex.pom.module.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.garsadex.pom.R;

import d.h.b.d.d.a.CommonUtils;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  public SignUpFragment target;

  /**
   * These references let unbind reach the views after the fragment's own fields have been nulled.
   */
  public View cbCautionView;
  public View etPhoneView;
  public TextWatcher etPhoneViewCommonListener;
  public View etPasswordView;
  public TextWatcher etPasswordViewCommonListener;
  public View etConfirmPswView;
  public TextWatcher etConfirmPswViewCommonListener;
  public View etVerificationView;
  public TextWatcher etVerificationViewCommonListener;
  public View tvSignUpView;
  public View tvVerificationView;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the description string is used in
    // that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.cb_caution, "field 'cbCaution' and method 'onCheckedChanged'");
    target.cbCaution = Utils.castView(view, R.id.cb_caution, "field 'cbCaution'", CheckBox.class);
    cbCautionView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Every toggle of the checkbox re-runs the sign-up check, since a checked box is one of
        // its conditions.
        target.updateSignUpButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onPhoneTextChanged'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    etPhoneView = view;
    etPhoneViewCommonListener = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The code button is only usable for a valid phone number
        if (CommonUtils.isPhone(text.toString())) {
          target.updateVerificationButton(1);
        } else {
          target.updateVerificationButton(0);
        }
        // The sign-up check also runs after every phone edit, because phone validity is one of its
        // conditions.
        target.updateSignUpButton();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneViewCommonListener);
    // The password field gets both a focus listener and a watcher; both focus listeners call the
    // same onFocusChange, which tells the fields apart by view id.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword', method 'onFocusChange', and method 'onVerificationTextChanged'");
    target.etPassword = Utils.castView(view, R.id.et_password, "field 'etPassword'", EditText.class);
    etPasswordView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocusChange(focusedView, hasFocus);
      }
    });
    etPasswordViewCommonListener = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Only onTextChanged does any work; the before and after callbacks are empty.
        target.updateSignUpButton();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPasswordViewCommonListener);
    view = Utils.findRequiredView(source, R.id.et_confirm_psw, "field 'etConfirmPsw', method 'onFocusChange', and method 'onVerificationTextChanged'");
    target.etConfirmPsw = Utils.castView(view, R.id.et_confirm_psw, "field 'etConfirmPsw'", EditText.class);
    etConfirmPswView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onFocusChange(focusedView, hasFocus);
      }
    });
    etConfirmPswViewCommonListener = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.updateSignUpButton();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etConfirmPswViewCommonListener);
    // The code field has no focus listener, only a watcher that re-runs the sign-up check.
    view = Utils.findRequiredView(source, R.id.et_verification, "field 'etVerification' and method 'onVerificationTextChanged'");
    target.etVerification = Utils.castView(view, R.id.et_verification, "field 'etVerification'", EditText.class);
    etVerificationView = view;
    etVerificationViewCommonListener = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.updateSignUpButton();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etVerificationViewCommonListener);
    target.tvCaution = Utils.findRequiredViewAsType(source, R.id.tv_caution, "field 'tvCaution'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onClick'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    tvSignUpView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes straight after another, so
    // a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'tvVerification' and method 'onClick'");
    target.tvVerification = Utils.castView(view, R.id.tv_verification, "field 'tvVerification'", TextView.class);
    tvVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two TextInputLayouts are only looked up; nothing listens to them.
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.tilConfirmPsw = Utils.findRequiredViewAsType(source, R.id.til_confirm_psw, "field 'tilConfirmPsw'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // target is cleared straight after this check, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, a fragment method that touches views, such as updateSignUpButton, would
    // throw a NullPointerException.
    target.toolbar = null;
    target.cbCaution = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etConfirmPsw = null;
    target.etVerification = null;
    target.tvCaution = null;
    target.tvSignUp = null;
    target.tvVerification = null;
    target.tilPassword = null;
    target.tilConfirmPsw = null;

    ((CompoundButton) cbCautionView).setOnCheckedChangeListener(null);
    cbCautionView = null;
    ((TextView) etPhoneView).removeTextChangedListener(etPhoneViewCommonListener);
    etPhoneViewCommonListener = null;
    etPhoneView = null;
    etPasswordView.setOnFocusChangeListener(null);
    ((TextView) etPasswordView).removeTextChangedListener(etPasswordViewCommonListener);
    etPasswordViewCommonListener = null;
    etPasswordView = null;
    etConfirmPswView.setOnFocusChangeListener(null);
    ((TextView) etConfirmPswView).removeTextChangedListener(etConfirmPswViewCommonListener);
    etConfirmPswViewCommonListener = null;
    etConfirmPswView = null;
    ((TextView) etVerificationView).removeTextChangedListener(etVerificationViewCommonListener);
    etVerificationViewCommonListener = null;
    etVerificationView = null;
    // Clearing the click listeners stops late taps from reaching onClick on an unbound fragment.
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
  }
}
