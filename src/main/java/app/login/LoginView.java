package app.login;

/**
 * What LoginPresenter tells the login screen.
 */
public interface LoginView extends LoginBaseView {

    void onLoginSucceeded();

    /** The server answered 300: the account must bind a phone first. */
    void onBindRequired();

    void onBindSucceeded();

    void fillAccount(String account);

    void showError(String msg);

    /** Sending the binding code failed. */
    void showBindCodeError(String msg);

    void showBindError(String error);
}
