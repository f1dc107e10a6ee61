package app.login;

import app.view.MvpView;

/**
 * The view side of the login contract, served by LoginPresenter.
 */
public interface LoginBaseView extends MvpView<LoginPresenter> {
}
