package app.login;

import app.view.MvpView;

/**
 * The view side of the sign-up contract, served by SignUpPresenter.
 */
public interface SignUpBaseView extends MvpView {
}
