/*
 * Fragment base with a presenter, built directly on SupportFragment without swipe-back wrapping.
 * onCreateView inflates the layout from getLayoutId, binds ButterKnife and calls initView. It then
 * gets the presenter, attaches it and returns the bare root view. initData is deferred to
 * onLazyInitView, and onDestroy unbinds the views and then detaches the presenter.
 */
package app.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.Presenter;
import app.privacy.dialog.LoadingDialog;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 带MVP的Fragment
 *
 * @param <T> 对应的Presenter
 */

public abstract class MvpSupportFragment<T extends Presenter> extends SupportFragment implements MvpView<T> {

    public Unbinder unbinder;
    public View rootView;

    /**
     * Not assigned in this class; hideLoadingDialog acts only on a dialog a subclass stored here.
     */
    public LoadingDialog progressDialog;
    public T presenter;

    @Override
    public boolean onBackPressedSupport() {
        // The soft keyboard is hidden before the back press is handled.
        hideSoftInput();
        super.onBackPressedSupport();
        // Always returns false, whatever super.onBackPressedSupport returns.
        return false;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public void showToast(@StringRes int msg) {
        Toast toast = Toast.makeText(getContext(), null, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The result of super is ignored; rootView is returned as the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // The presenter is attached after initView, so initView must not use it; initData runs
        // later in onLazyInitView, once it is attached.
        presenter = getPresenter();
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // The presenter is detached after the views are unbound.
        presenter.detachView();
    }

    public void hideLoadingDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showToast(CharSequence msg) {
        Toast toast = Toast.makeText(getContext(), null, Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initData runs in onLazyInitView rather than in onCreateView.
        initData();
    }

    @Override
    public final void setNightMode(boolean nightMode) {
    }
}
