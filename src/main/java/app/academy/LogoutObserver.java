/*
 * Handles the server's answer to a logout request. Whether the call succeeds or fails, it replaces
 * the shared UserInfoManager's loginInfo with a fresh LoginInfo before passing the outcome to the
 * RequestCallback. Only memory is reset; nothing here calls saveUserInfo.
 */
package app.academy;

import android.util.Log;

import com.garsadex.pom.model.bean.LoginInfo;
import com.garsadex.pom.model.http.HttpObserver;

public class LogoutObserver extends HttpObserver<Object> {

  public final UserInfoManager userInfoManager;
  public final UserInfoManager.RequestCallback callback;

  public LogoutObserver(UserInfoManager userInfoManager,
      UserInfoManager.RequestCallback callback) {
    this.userInfoManager = userInfoManager;
    this.callback = callback;
  }

  @Override
  public void onSuccess(Object data) {
    Log.d("UserInfoManager", "onSuccess: log out success");
    userInfoManager.loginInfo = new LoginInfo();
    callback.onSuccess();
  }

  @Override
  public void onFailure(Throwable e, String errorMsg) {
    Log.e("UserInfoManager", "onFailure: logout", e);
    // Failure clears the session too, so a logout the server rejected still leaves the app logged
    // out in memory.
    userInfoManager.loginInfo = new LoginInfo();
    callback.onFailure(e, errorMsg);
  }
}
