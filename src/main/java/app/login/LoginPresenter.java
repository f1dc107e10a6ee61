package app.login;

import app.presenter.Presenter;

public interface LoginPresenter extends Presenter<LoginView> {

    void login(String mobile, String password);

    /** Sends a binding code to the phone (get_sys_code). */
    void sendBindCode(String phone);

    /** Binds the phone to the account that needs binding (updateMobileBySysCode). */
    void bindAccount(String phone, String code);
}
