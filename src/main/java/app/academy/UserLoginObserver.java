/*
 * Handles the result of a login request. On success it stores the returned LoginInfo on the
 * UserInfoManager, uploads the push token, saves the user info, posts a FlagEvent(true) on the
 * RxBus, signs in analytics and then reports success to the callback. On failure it logs, swaps in
 * a localized message for one status code and forwards the error.
 */
package app.academy;

import android.util.Log;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.LoginInfo;
import com.garsadex.pom.model.http.HttpObserver;
import com.garsadex.pom.model.http.ResponseBody;
import com.umeng.analytics.MobclickAgent;

import app.event.model.FlagEvent;
import app.event.RxBus;
import app.analytics.EventTracker;
import app.network.ApiException;

public class UserLoginObserver extends HttpObserver {

    public final UserInfoManager manager;
    public final UserInfoManager.RequestCallback callback;

    public UserLoginObserver(UserInfoManager manager, UserInfoManager.RequestCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast assumes the response data is a LoginInfo; any other type throws
        // ClassCastException before any state changes.
        LoginInfo loginInfo = (LoginInfo) data;
        Log.d("UserInfoManager", "onSuccess: login success!  community info: " + loginInfo.getCommunityUserInfo());
        manager.loginInfo = loginInfo;
        manager.uploadPushToken();
        UserInfoManager.saveUserInfo(manager);
        RxBus rxBus = RxBus.getInstance();
        FlagEvent event = new FlagEvent(true);
        // The bus event and the analytics sign-in come before callback, so listeners are notified
        // before the caller.
        rxBus.bus.onNext(event);
        manager.loginInfo.getUser_info().getMobile();
        MobclickAgent.onProfileSignIn(EventTracker.getPhone());
        callback.onSuccess();
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        Log.e("UserInfoManager", "onFailure: login failure", e);
        if (e instanceof ApiException) {
            // Only an ApiException with STATUS_CODE_FAIL gets the login_failed string; every other
            // error keeps the errorMsg that was passed in.
            if (((ApiException) e).statusCode == ResponseBody.STATUS_CODE_FAIL) {
                errorMsg = App.instance.getString(R.string.login_failed);
            }
        }
        callback.onFailure(e, errorMsg);
    }
}
