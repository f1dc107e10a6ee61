package app.login;

import androidx.fragment.app.FragmentActivity;

/**
 * What SignUpPresenter tells the sign-up screen.
 */
public interface SignUpView extends SignUpBaseView {

    FragmentActivity getActivity();

    void onRegisterSucceeded();

    /** Register failed. */
    void showMessage(String content);

    /** Sending the code failed. */
    void showCodeError(String errorMessage);
}
