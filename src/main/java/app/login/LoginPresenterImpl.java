/*
 * Runs login and phone binding for the login screen. login gives the result to UserLoginObserver.
 * A failure carrying the unbind-mobile status stores the server's puid and asks the view to bind a
 * phone. bindAccount sends that puid, so it is null if no such failure came first. Each request
 * runs on Schedulers.io() and reports on the main thread.
 */
package app.login;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.LoginInfo;
import com.garsadex.pom.model.http.HttpObserver;
import com.garsadex.pom.model.http.ResponseBody;

import app.academy.UserInfoManager;
import app.academy.UserLoginObserver;
import app.network.ApiException;
import app.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Logs in through app_login (UserLoginObserver stores the user); status 300 asks the view to bind
 * a phone, which get_sys_code and updateMobileBySysCode do for the puid the server sent.
 */
public class LoginPresenterImpl extends BasePresenter<LoginView> implements LoginPresenter {

    /** The puid of the account the server asked to bind (data.user_info.uuid of the 300 answer). */
    public String puid;

    @Override
    public void login(String mobile, String password) {
        // UserLoginObserver gets this callback: success goes straight to the view, and failures
        // are sorted by exception type and status below.
        UserLoginObserver observer = new UserLoginObserver(UserInfoManager.InstanceHolder.instance,
                new UserInfoManager.RequestCallback() {
                    @Override
                    public void onSuccess() {
                        view.onLoginSucceeded();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Only an ApiException with the unbind-mobile status leads to binding;
                        // network errors and every other status show the message instead.
                        if (e instanceof ApiException
                                && ((ApiException) e).statusCode == ResponseBody.STATUS_CODE_PRM_UNBIND_MOBILE) {
                            // The exception's data must be a LoginInfo carrying user info, or this
                            // cast or the getter chain throws inside the callback.
                            puid = ((LoginInfo) ((ApiException) e).data).getUser_info().getUuid();
                            view.onBindRequired();
                        } else {
                            view.showError(errorMsg);
                        }
                    }
                });
        App.instance.manager.repository.login(mobile, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Added after subscribe, once the observer has subscribed, so the presenter can dispose
        // the pending login with its other disposables.
        addDisposable(observer.disposable);
    }

    @Override
    public void sendBindCode(String phone) {
        App.instance.manager.repository.fetchSysCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List>(this) {
                    // A sent code needs no view update; only a failure reaches the view.
                    @Override
                    public void onSuccess(List data) {
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        view.showBindCodeError(message);
                    }
                });
    }

    @Override
    public void bindAccount(String phone, String code) {
        // puid is whatever the last unbind-mobile login failure stored; it is null if there was
        // none.
        App.instance.manager.repository.updateMobileBySysCode(phone, puid, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List>(this) {
                    @Override
                    public void onSuccess(List data) {
                        // the bound phone is the account to log in with from now on
                        view.onBindSucceeded();
                        view.fillAccount(phone);
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        view.showBindError(message);
                    }
                });
    }
}
