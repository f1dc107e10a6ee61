/*
 * Activity base that links a presenter to the view. It gets the presenter from getPresenter and
 * attaches it before BaseActivity.onCreate, so initView and initData can use it. It detaches the
 * presenter after super.onDestroy.
 */
package app.view;

import android.os.Bundle;

import app.presenter.Presenter;

/**
 * 带MVP的基类
 *
 * @param <T> 对应的Presenter
 */

public abstract class MvpActivity<T extends Presenter> extends BaseActivity implements MvpView<T> {

    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = getPresenter();
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
