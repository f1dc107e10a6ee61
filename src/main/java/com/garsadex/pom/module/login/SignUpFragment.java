/*
 * Runs a sign-up screen that collects a phone number, a password with its confirmation and a
 * verification code, and keeps the sign-up button enabled only while updateSignUpButton's checks
 * pass. SignUpFragment_ViewBinding feeds edits, focus changes, checkbox toggles and clicks into
 * the methods here. Tapping the code button asks the presenter to send a code, puts the button
 * into state 2 and starts a 60-second VerificationCountdown that is held in countDownTimer.
 * onDestroy and showCodeError both cancel that timer. Tapping sign-up shows a loading dialog and
 * calls register; the presenter's showMessage or onRegisterSucceeded callback hides the dialog
 * again.
 */
package com.garsadex.pom.module.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.presenter.Presenter;
import app.view.MvpFragment;
import app.login.SignUpPresenter;
import app.login.SignUpPresenterImpl;
import app.login.SignUpView;
import app.login.VerificationCountdown;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.garsadex.pom.R;
import com.garsadex.pom.module.web.AgentWebActivity;

import d.h.b.d.d.a.CommonUtils;
import d.i.a.StatusBarUtil;

import java.util.Objects;

/**
 * The view fields are filled by the SignUpFragment_ViewBinding constructor and set back to null by
 * its unbind, so any method that touches a view may only run while the fragment is bound.
 */
public class SignUpFragment extends MvpFragment implements SignUpView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_confirm_psw)
    public EditText etConfirmPsw;
    @BindView(R.id.et_verification)
    public EditText etVerification;
    @BindView(R.id.tv_caution)
    public TextView tvCaution;
    @BindView(R.id.cb_caution)
    public CheckBox cbCaution;
    @BindView(R.id.tv_sign_up)
    public TextView tvSignUp;
    @BindView(R.id.tv_verification)
    public TextView tvVerification;
    @BindView(R.id.til_password)
    public TextInputLayout tilPassword;
    @BindView(R.id.til_confirm_psw)
    public TextInputLayout tilConfirmPsw;

    /**
     * Stays null until the code button is first tapped; only the most recently started countdown
     * is referenced here.
     */
    public CountDownTimer countDownTimer;

    /**
     * Re-run after every edit to the four fields and every toggle of the checkbox. All five must
     * hold: a code of exactly 6 characters, CommonUtils.isPhone accepting the phone text, a non-empty
     * password and a confirmation equal to it (so the confirmation is non-empty too), and the box
     * checked.
     */
    public final void updateSignUpButton() {
        // Example: code "123456", a phone that isPhone accepts, password "abc" with confirmation
        // "abc", and the box checked enables the button; changing the confirmation to "abd" or the
        // code to "12345" disables it.
        if (etVerification.getText().toString().length() == 6 && CommonUtils.isPhone(etPhone.getText().toString()) && !etPassword.getText().toString().isEmpty() && etPassword.getText().toString().equals(etConfirmPsw.getText().toString()) && cbCaution.isChecked()) {
            tvSignUp.setEnabled(true);
        } else {
            tvSignUp.setEnabled(false);
        }
    }

    /**
     * Both password fields reach this one method through the binding's focus listeners, so the
     * view id decides which branch applies.
     */
    @OnFocusChange({R.id.et_password, R.id.et_confirm_psw})
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.getId() == R.id.et_password) {
            // Leaving the password field while it is empty, or while the layout has no EditText,
            // shows the format_4_6 hint; any other focus change shows format_3_4.
            if (!hasFocus && (tilPassword.getEditText() == null || tilPassword.getEditText().getText().toString().isEmpty())) {
                tilPassword.setHint(getText(R.string.format_4_6));
            } else {
                tilPassword.setHint(getText(R.string.format_3_4));
            }
        }
        // Runs for a focus change in either field: the mismatch error appears only when focus is
        // lost, both fields are non-empty and they differ; in every other case the error is
        // cleared.
        if (!hasFocus && !etPassword.getText().toString().isEmpty() && !etConfirmPsw.getText().toString().isEmpty() && !etPassword.getText().toString().equals(etConfirmPsw.getText().toString())) {
            tilConfirmPsw.setErrorEnabled(true);
            tilConfirmPsw.setError("两次密码不一致");
        } else {
            tilConfirmPsw.setErrorEnabled(false);
        }
    }

    /**
     * State 0 disables the code button and unlocks the phone field, state 1 enables the button
     * with its default label, and state 2 disables and selects it; any other value changes
     * nothing.
     */
    public final void updateVerificationButton(int state) {
        switch (state) {
            case 0: {
                tvVerification.setEnabled(false);
                tvVerification.setSelected(false);
                etPhone.setEnabled(true);
                break;
            }
            case 1: {
                tvVerification.setEnabled(true);
                tvVerification.setSelected(false);
                tvVerification.setText(getText(R.string.verification));
                break;
            }
            case 2: {
                tvVerification.setEnabled(false);
                tvVerification.setSelected(true);
                tvVerification.setText(getText(R.string.verification));
                break;
            }
        }
    }

    @OnClick({R.id.tv_sign_up, R.id.tv_verification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_up: {
                // The dialog stays up until the presenter calls showMessage or
                // onRegisterSucceeded, because both of them hide it.
                showLoadingDialog(null);
                ((SignUpPresenter) presenter).register(etPhone.getText().toString(), etPassword.getText().toString(), etVerification.getText().toString());
                break;
            }
            case R.id.tv_verification: {
                ((SignUpPresenter) presenter).sendCode(etPhone.getText().toString());
                // A disabled view gets no clicks, so disabling the button here stops further taps
                // from sending more codes while the countdown runs.
                updateVerificationButton(2);
                // Runs for 60 000 ms in steps of 1 000 ms, which is up to 60 ticks; the countdown
                // is given this fragment.
                countDownTimer = new VerificationCountdown(this, 60 * 1000, 1000);
                countDownTimer.start();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // countDownTimer is null unless the code button was tapped; cancelling it keeps the timer
        // from running after the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public Presenter getPresenter() {
        // onClick casts the presenter to SignUpPresenter, so whatever this returns must implement
        // that interface.
        return new SignUpPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (getActivity() != null) {
            // The top padding equals the status bar height, so the toolbar's content is drawn
            // below the status bar.
            toolbar.setPadding(0, CommonUtils.getStatusBarHeight(getActivity()), 0, 0);
            StatusBarUtil.setLightMode(getActivity());
        }
        toolbar.setNavigationOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        String caution = getString(R.string.clause_caution);
        SpannableString spannableString = new SpannableString(caution);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(),AgentWebActivity.class);
                    intent.putExtra("title",getString(R.string.user_agreement));
                    intent.putExtra("url","http://m.vendor.example/topic/ystk.html");
                    intent.putExtra("title_change",false);
                    startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The link covers the last four characters of clause_caution, so that string must be at
        // least four characters long or setSpan throws; for a 20-character string the span is 16
        // to 20.
        spannableString.setSpan(clickableSpan, caution.length() - 4, caution.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours the same range as the link; requireNonNull throws if the fragment has no context
        // at this point.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(Objects.requireNonNull(getContext()),R.color.colorLink)), caution.length() - 4, caution.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCaution.setText(spannableString);
        tvCaution.setHighlightColor(Color.TRANSPARENT);// 设置点击后的颜色为透明，否则会一直出现高亮
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        tvCaution.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showMessage(String content) {
        hideLoadingDialog();
        showToast(content);
    }

    @Override
    public void onRegisterSucceeded() {
        hideLoadingDialog();
        showToast("注册成功");
        // A successful registration leaves this screen, and the toast is shown first.
        goBack();
    }

    @Override
    public void showCodeError(String errorMessage) {
        showToast(errorMessage);
        if (countDownTimer != null) {
            // Calling onFinish directly runs the countdown's finishing step at once instead of
            // after the remaining time, and cancel then stops the ticks still pending.
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Calls StatusBarUtil.setDarkMode when hidden and setLightMode when shown again, matching
        // the setLightMode call made in initView.
        if (hidden) {
            if (getActivity() != null) {
                StatusBarUtil.setDarkMode(getActivity());
            }
        } else {
            if (getActivity() != null) {
                StatusBarUtil.setLightMode(getActivity());
            }
        }
    }
}
