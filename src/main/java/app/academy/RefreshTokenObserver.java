/*
 * Handles the server's answer to a token refresh. On success the new Authorization replaces the
 * one in the shared UserInfoManager's loginInfo, the whole session is written back to preferences,
 * the analytics sign-in is reported and the RequestCallback is told. On failure the stored
 * authorization is left untouched and only the callback hears of it.
 */
package app.academy;

import android.util.Log;

import com.garsadex.pom.model.bean.LoginInfo;
import com.garsadex.pom.model.http.HttpObserver;
import com.umeng.analytics.MobclickAgent;

import app.analytics.EventTracker;

public class RefreshTokenObserver extends HttpObserver<LoginInfo.Authorization> {

  public final UserInfoManager userInfoManager;
  public final UserInfoManager.RequestCallback callback;

  public RefreshTokenObserver(UserInfoManager userInfoManager,
      UserInfoManager.RequestCallback callback) {
    this.userInfoManager = userInfoManager;
    this.callback = callback;
  }

  @Override
  public void onSuccess(LoginInfo.Authorization data) {
    Log.d("UserInfoManager", "onSuccess: refresh token success");
    // The Authorization object inside loginInfo is swapped in place; the user, community and PRM
    // sections are kept.
    userInfoManager.loginInfo.setAuthorization(data);
    // Runs after setAuthorization, so the saved session includes the new authorization.
    userInfoManager.saveUserInfo(userInfoManager);
    userInfoManager.loginInfo.getUser_info().getMobile();
    MobclickAgent.onProfileSignIn(EventTracker.getPhone());
    callback.onSuccess();
  }

  @Override
  public void onFailure(Throwable e, String errorMsg) {
    Log.e("UserInfoManager", "onFailure: refresh token failure", e);
    callback.onFailure(e, errorMsg);
  }
}
