package com.garsadex.pom.module.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garsadex.pom.R;
import com.garsadex.pom.module.main.MainActivity;
import com.garsadex.pom.module.web.AgentWebActivity;
import com.garsadex.pom.widgets.RightClickCleanEditText;
import com.garsadex.pom.widgets.indicator.MyBallClipRotateIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import app.presenter.Presenter;
import app.view.MvpFragment;
import app.login.FileLoadTarget;
import app.login.LoginPresenter;
import app.login.LoginPresenterImpl;
import app.login.LoginView;
import app.privacy.dialog.ResendTimer;
import app.privacy.dialog.VerifyCodeDialog;

import d.h.b.d.d.a.CommonUtils;

import g.a.a.a.ZoomScaleType;
import g.a.a.a.ZoomImageView;

import java.util.Objects;

/**
 * Drives the login screen. The login button is enabled only when both fields have text, and a tap
 * shows a loading dialog and passes the account and password to LoginPresenterImpl. The presenter
 * answers through the LoginView callbacks, most of which hide the loading dialog before opening
 * MainActivity, showing a toast or asking to bind a phone. Accepting that request opens a
 * VerifyCodeDialog whose send-code and confirm buttons check the phone and then call sendBindCode
 * or bindAccount. The forgot-password link shows a full-screen popup with a remotely loaded image,
 * which a tap, a back press or onDestroy dismisses.
 */
public class LoginFragment extends MvpFragment<LoginPresenter> implements LoginView {

    @BindView(R.id.toolbar_login)
    public Toolbar toolbar;
    @BindView(R.id.et_account)
    public RightClickCleanEditText etAccount;
    @BindView(R.id.et_password)
    public RightClickCleanEditText etPassword;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.img_clear)
    public ImageView imgClear;

    public PopupWindow popupWindow;
    /**
     * Holds the verify dialog opened by onBindRequired so that onBindSucceeded can cancel it. It
     * stays null until then, which is why onBindSucceeded checks for null.
     */
    public VerifyCodeDialog bindPhoneDialog;

    @Override
    public LoginPresenter getPresenter() {
        // Returns a new LoginPresenterImpl on each call.
        return new LoginPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onBindSucceeded() {
        hideLoadingDialog();
        if (bindPhoneDialog != null) bindPhoneDialog.cancel();
        showToast(R.string.bind_success_please_login_again);
    }

    @Override
    public void onLoginSucceeded() {
        hideLoadingDialog();
        Activity activity = getActivity();
        if (activity != null) {
            // Reuses the host activity's intent, so its extras travel on to MainActivity.
            // finishAfterTransition then closes the login activity.
            activity.startActivity(activity.getIntent().setClass(getActivity(), MainActivity.class));
            activity.finishAfterTransition();
        }
    }

    @Override
    public void showBindCodeError(String msg) {
        showToast(msg);
    }

    @Override
    public void fillAccount(String value) {
        etAccount.setText(value);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_clear:
                // Only the password is cleared; the account field keeps its text.
                etPassword.setText(null);
                break;
            case R.id.tv_forget_password:
                Context context = getContext();
                // Returns without building the popup when the fragment has no context.
                if (context == null) return;
                ZoomImageView imageView = new ZoomImageView(context);
                ViewGroup.LayoutParams imageParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(imageParams);
                imageView.setScaleType(ZoomScaleType.FIT_AUTO);
                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                AVLoadingIndicatorView indicatorView = new AVLoadingIndicatorView(context);
                indicatorView.setIndicator(new MyBallClipRotateIndicator());
                // The loading indicator is a 50 dp square centred over the image.
                int size = CommonUtils.dp2px(context, 50.0F);
                FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(size, size);
                indicatorParams.gravity = Gravity.CENTER;
                indicatorView.setLayoutParams(indicatorParams);
                indicatorView.setIndicatorColor(0xFF1E93EF);
                // The indicator is added after the image, so the FrameLayout draws it on top of
                // the image.
                frameLayout.addView(imageView);
                frameLayout.addView(indicatorView);

                RequestBuilder builder = Glide.with(imageView).asFile();
                // set the image url as the request's model
                builder = builder.load("https://assets.example/constants_files/image_cant_login_20210603.png");
                // Glide fetches the image as a file and hands it to FileLoadTarget, which receives
                // both the image view and the indicator.
                builder.into(new FileLoadTarget(this, imageView, indicatorView));

                // The popup is kept in a field so that onBackPressedSupport and the tap listener can
                // dismiss it.
                popupWindow = new PopupWindow(frameLayout,
                        ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getScreenHeight(context));
                // The lambda reads the popupWindow field at tap time, not when the listener is
                // created.
                imageView.setOnSingleTapListener(onImage -> popupWindow.dismiss());

                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
                popupWindow.setOutsideTouchable(true);
                // With clipping off, the popup may extend past the screen bounds. Its height was
                // set to the full screen height rather than the window's height.
                popupWindow.setClippingEnabled(false);
                popupWindow.setAnimationStyle(R.style.main_menu_photo_anim);
                // NO_GRAVITY with offsets 0,0 places the popup at the top-left of the window that
                // holds rootView.
                popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
                break;
            case R.id.tv_sign_up:
                startFragment(new SignUpFragment());
                break;
            case R.id.tv_login:
                // The loading dialog stays up until a presenter callback such as onLoginSucceeded
                // or showError hides it.
                showLoadingDialog(getString(R.string.logging_tips));
                // Account and password are passed exactly as typed, without trimming.
                presenter.login(etAccount.getText().toString(), etPassword.getText().toString());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A popup still showing is closed with its fragment; nulling the field makes the null
        // check in onBackPressedSupport skip it later.
        if (popupWindow != null) popupWindow.dismiss();
        popupWindow = null;
    }

    @OnTextChanged
    public void onTextChanged() {
        String account = etAccount.getText().toString();
        String password = etPassword.getText().toString();
        // Example: account "abc" with an empty password disables the button, while two non-empty
        // fields enable it.
        if (account.isEmpty() || password.isEmpty()) {
            tvLogin.setEnabled(false);
        } else {
            tvLogin.setEnabled(true);
        }
    }

    @Override
    public void showError(String msg) {
        hideLoadingDialog();
        showToast(msg);
    }

    @Override
    public void initView() {
        toolbar.setNavigationOnClickListener(view -> {
            FragmentActivity activity = getActivity();
            if (activity != null) activity.onBackPressed();
        });
        String content = getString(R.string.login_tips);
        SpannableString spannableString = new SpannableString(content);
        // The last four characters of login_tips become a link that opens the privacy policy page
        // in AgentWebActivity. For example, a 20-character string gets both spans over indices 16
        // to 20. The string needs at least four characters, or setSpan throws.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Intent intent = new Intent(getActivity(), AgentWebActivity.class);
                    intent.putExtra("title", getString(R.string.privacy_policy));
                    intent.putExtra("url", "http://mobile.example/topic/ystk.html");
                    intent.putExtra("title_change", false);
                    startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default link underline; the colour comes from the ForegroundColorSpan
                // below.
                ds.setUnderlineText(false);
            }
        }, content.length() - 4, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // requireNonNull throws if the fragment has no context when initView runs.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.colorAccent)),
                content.length() - 4, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(spannableString);
        // The transparent highlight hides the tap flash, and LinkMovementMethod is what delivers
        // taps to the ClickableSpan.
        tvTips.setHighlightColor(Color.TRANSPARENT);
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBindRequired() {
        hideLoadingDialog();
        // The cancel button has no listener, so it only closes the dialog; OK builds and shows the
        // verify dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.bind_tips_2)
                .setMessage(R.string.sign_up_tips_2)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    VerifyCodeDialog codeDialog = new VerifyCodeDialog(getContext());
                    // Each button's listener is passed to the dialog's own click method together
                    // with the clicked view.
                    VerifyCodeDialog.OnVerifyListener cancelListener = VerifyCodeDialog::cancel;
                    codeDialog.cancelView.setOnClickListener(view -> codeDialog.onCancelClick(cancelListener, view));
                    VerifyCodeDialog.OnVerifyListener sendCodeListener = verifyDialog -> {
                        String account = verifyDialog.getPhone();
                        // The phone must be exactly 11 digits starting with 1. A 10-digit entry,
                        // or one containing a space, fails and only shows a toast.
                        if (TextUtils.isEmpty(account) || !account.matches("^1\\d{10}$")) {
                            showToast(R.string.account_incorrect);
                            return;
                        }
                        presenter.sendBindCode(verifyDialog.getPhone());
                        // The button is disabled and relabelled before the timer starts.
                        // ResendTimer gets 60,000 ms in total with 1,000 ms steps, which makes 60
                        // ticks, and it is kept in countDownTimer.
                        verifyDialog.sendCodeView.setEnabled(false);
                        verifyDialog.sendCodeView.setText("60\u79d2");
                        (verifyDialog.countDownTimer = new ResendTimer(verifyDialog, 60 * 1000L, 1000L)).start();
                    };
                    codeDialog.sendCodeView.setOnClickListener(view -> codeDialog.onSendCodeClick(sendCodeListener, view));
                    VerifyCodeDialog.OnVerifyListener confirmListener = verifyDialog -> {
                        String account = verifyDialog.getPhone();
                        // The phone is checked again on confirm because it may have been edited
                        // after the code was sent.
                        if (TextUtils.isEmpty(account) || !account.matches("^1\\d{10}$")) {
                            showToast(R.string.account_incorrect);
                            return;
                        }
                        // An empty code stops here with a toast, so bindAccount is only called
                        // with both a valid phone and a code.
                        if (CommonUtils.isEmpty(verifyDialog.codeInput.getText().toString())) {
                            showToast(R.string.bind_tips_1);
                            return;
                        }
                        // showBindError or onBindSucceeded hides this dialog again.
                        showLoadingDialog(null);
                        presenter.bindAccount(verifyDialog.getPhone(), verifyDialog.codeInput.getText().toString());
                    };
                    codeDialog.confirmView.setOnClickListener(view -> codeDialog.onConfirmClick(confirmListener, view));
                    bindPhoneDialog = codeDialog;
                    codeDialog.show();
                })
                .create()
                .show();
    }

    @Override
    public void showBindError(String error) {
        hideLoadingDialog();
        showToast(error);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onBackPressedSupport() {
        // A showing popup consumes the back press. Otherwise the base handling runs and false is
        // returned.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        super.onBackPressedSupport();
        return false;
    }
}
