package app.view;

import app.presenter.Presenter;

/**
 * View层接口
 *
 * @param <T> 对应的Presenter
 */

public interface MvpView<T extends Presenter> {

    /**
     * 设置夜间模式
     */
    void setNightMode(boolean nightMode);

    /**
     * 获取Presenter
     */
    T getPresenter();
}
