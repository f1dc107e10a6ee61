/*
 * Sends sign-up codes and registers accounts for the sign-up screen. Each request runs on
 * Schedulers.io(), and its result arrives on the main thread. A successful register looks for a
 * LoginFragment in the view's activity, fills the new mobile number into it, and then tells the
 * sign-up view.
 */
package app.login;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.http.HttpObserver;
import com.garsadex.pom.module.login.LoginFragment;

import app.presenter.BasePresenter;

import d.o.d.SupportHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Sends the code (send_code) and registers (register); after registering, the login screen below
 * gets the new account filled in.
 */
public class SignUpPresenterImpl extends BasePresenter<SignUpView> implements SignUpPresenter {

    @Override
    public void sendCode(String mobile) {
        App.instance.manager.repository.sendCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List>(this) {
                    // Success needs no screen change here; only failures reach the view.
                    @Override
                    public void onSuccess(List data) {
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        view.showCodeError(message);
                    }
                });
    }

    @Override
    public void register(String mobile, String password, String code) {
        App.instance.manager.repository.register(mobile, password, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object data) {
                        // Searches the activity's support fragment manager, so the view must still
                        // be attached to an activity; getActivity() is used without a null check.
                        LoginView loginView = SupportHelper.findFragment(view.getActivity().getSupportFragmentManager(), LoginFragment.class);
                        // With no LoginFragment in that manager, the number is not filled in
                        // anywhere and only the success is reported.
                        if (loginView != null) {
                            loginView.fillAccount(mobile);
                        }
                        view.onRegisterSucceeded();
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        view.showMessage(message);
                    }
                });
    }
}
