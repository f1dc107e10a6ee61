package app.homepage;

import app.presenter.BasePresenter;

/**
 * MainActivity's presenter; it only keeps the view attached between attachView and detachView.
 */
public class MainPresenter extends BasePresenter<MainView> {
}
