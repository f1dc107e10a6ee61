/*
 * Fragment base that gets its presenter and attaches it right after BaseFragment has built the
 * view, then detaches it in onDestroy.
 */
package app.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.presenter.Presenter;

/**
 * 带MVP的Fragment
 *
 * @param <T> 对应的Presenter
 */

public abstract class MvpFragment<T extends Presenter> extends BaseFragment implements MvpView<T> {

    public T presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // BaseFragment has already called initView by this point, so initView runs before the
        // presenter exists. initData runs later in onLazyInitView, after the presenter is
        // attached.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        presenter = getPresenter();
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached in onDestroy rather than when the view is destroyed, so its
        // subscriptions last as long as the fragment.
        presenter.detachView();
    }
}
