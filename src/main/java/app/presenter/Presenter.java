/*
 * Contract between a presenter and its view: attachView binds the view and detachView releases it.
 */
package app.presenter;

import app.view.MvpView;

public interface Presenter<T extends MvpView> {

    /**
     * 绑定视图，于initData之前调用
     */
    void attachView(T mvpView);

    /**
     * 解除绑定视图，于onDestroy()方法中调用
     */
    void detachView();
}
