/*
 * Wires LoginFragment's views and listeners to a layout. The constructor finds each required view,
 * stores typed references in the fragment's fields, and attaches text watchers and click listeners
 * that call back into the fragment. Both input watchers run onTextChanged, and the password
 * watcher also toggles the clear icon. All four clickable views go to the fragment's single
 * onClick, which switches on the view id. unbind reverses this once, nulling the fragment's fields
 * and detaching every watcher and listener.
 */
package com.garsadex.pom.module.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsadex.pom.R;
import com.garsadex.pom.widgets.RightClickCleanEditText;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, and a null value marks the bindings as already released.
     */
    public LoginFragment target;
    /**
     * The views are kept here alongside their watchers and listeners so that unbind can detach
     * them.
     */
    public View accountView;
    public TextWatcher accountWatcher;
    public View passwordView;
    public TextWatcher passwordWatcher;
    public View loginView;
    public View forgetPasswordView;
    public View signUpView;
    public View clearView;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_login, "field 'toolbar'", Toolbar.class);
        // findRequiredView throws when the id is absent, and the description text names the field
        // and methods in that error.
        View accountInputView = Utils.findRequiredView(source, R.id.et_account, "field 'etAccount' and method 'onTextChanged'");
        // castView checks that the found view is a RightClickCleanEditText before it is assigned.
        target.etAccount = Utils.castView(accountInputView, R.id.et_account, "field 'etAccount'", RightClickCleanEditText.class);
        accountView = accountInputView;
        accountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Fires on every edit, so the login button's enabled state follows both fields.
                target.onTextChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) accountInputView).addTextChangedListener(accountWatcher);
        View passwordInputView = Utils.findRequiredView(source, R.id.et_password, "field 'etPassword', method 'onTextChanged', and method 'clearStateChange'");
        target.etPassword = Utils.castView(passwordInputView, R.id.et_password, "field 'etPassword'", RightClickCleanEditText.class);
        passwordView = passwordInputView;
        passwordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                target.onTextChanged();
                // The clear icon is visible only while the password has text; INVISIBLE keeps its
                // layout space.
                target.imgClear.setVisibility(charSequence.toString().isEmpty() ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) passwordInputView).addTextChangedListener(passwordWatcher);
        View loginButtonView = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(loginButtonView, R.id.tv_login, "field 'tvLogin'", TextView.class);
        loginView = loginButtonView;
        // The debouncing listener collapses rapid repeat taps, so a double tap does not send two
        // logins.
        loginButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View forgetPasswordButtonView = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
        // The typed reference serves only the castView type check and is not stored on the
        // fragment.
        TextView tvForgetPassword = Utils.castView(forgetPasswordButtonView, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        forgetPasswordView = forgetPasswordButtonView;
        forgetPasswordButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View signUpButtonView = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onClick'");
        TextView tvSignUp = Utils.castView(signUpButtonView, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
        signUpView = signUpButtonView;
        signUpButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // tv_tips gets no listener here; initView later makes its span clickable.
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        View clearButtonView = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onClick'");
        target.imgClear = Utils.castView(clearButtonView, R.id.img_clear, "field 'imgClear'", ImageView.class);
        clearView = clearButtonView;
        clearButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // A second unbind throws here before anything is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etAccount = null;
        target.etPassword = null;
        target.tvLogin = null;
        target.tvTips = null;
        target.imgClear = null;
        ((TextView) accountView).removeTextChangedListener(accountWatcher);
        accountWatcher = null;
        accountView = null;
        ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
        passwordWatcher = null;
        passwordView = null;
        // Removing the click listeners drops their references to the fragment.
        loginView.setOnClickListener(null);
        loginView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        signUpView.setOnClickListener(null);
        signUpView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
