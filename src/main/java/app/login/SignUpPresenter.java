/*
 * Sign-up contract: send a verification code, then register with it.
 */
package app.login;

import app.presenter.Presenter;

public interface SignUpPresenter extends Presenter<SignUpView> {

    void sendCode(String mobile);

    void register(String mobile, String password, String code);
}
