/*
 * Handles the server's answer to a user-info refresh. On success the user and community sections
 * from the server replace those in the shared UserInfoManager and are saved, while the PRM section
 * stays as stored, and the presenter's MyView is told. On failure caused by an expired token it
 * renews the token through UserInfoManager.refreshToken and, if that works, asks the presenter to
 * refresh user info again. Otherwise the view gets the error message. With a null callback,
 * success still saves and failure does nothing.
 */
package app.academy;

import com.garsadex.pom.model.bean.LoginInfo;
import com.garsadex.pom.model.bean.UserInfo;
import com.garsadex.pom.model.http.HttpObserver;
import com.garsadex.pom.model.http.ResponseBody;

import app.network.ApiException;

import app.homepage.MyView;
import app.homepage.UserInfoRefreshCallback;
import app.presenter.BasePresenter;

public class UserInfoRefreshObserver extends HttpObserver<LoginInfo> {

  public final UserInfoManager userInfoManager;
  public final UserInfoManager.UserInfoCallback userInfoCallback;

  public UserInfoRefreshObserver(UserInfoManager userInfoManager,
      BasePresenter presenter, UserInfoManager.UserInfoCallback userInfoCallback) {
    super(presenter);
    this.userInfoManager = userInfoManager;
    this.userInfoCallback = userInfoCallback;
  }

  @Override
  public void onSuccess(LoginInfo data) {
    UserInfo userInfo = data.getUser_info();
    userInfoManager.loginInfo.setUser_info(userInfo);
    userInfoManager.loginInfo.setCommunityUserInfo(data.getCommunityUserInfo());
    // Null sections from the server are replaced with empty objects by saveUserInfo before
    // writing.
    userInfoManager.saveUserInfo(userInfoManager);
    // The callback must be a UserInfoRefreshCallback whose presenter.view is a MyView; otherwise
    // these casts throw.
    if (null != userInfoCallback) {
      UserInfoRefreshCallback callback = (UserInfoRefreshCallback) userInfoCallback;
      ((MyView) callback.presenter.view).onUserInfoRefreshed();
    }
  }

  @Override
  public void onFailure(Throwable e, String errorMsg) {
    if (null != userInfoCallback) {
      UserInfoRefreshCallback callback = (UserInfoRefreshCallback) userInfoCallback;
      // An expired token is renewed through refresh_token, then the refresh runs again.
      if (e instanceof ApiException && ((ApiException) e).statusCode == ResponseBody.STATUS_CODE_ERROR_TOKEN) {
        userInfoManager.refreshToken(new UserInfoManager.RequestCallback() {
          @Override
          public void onSuccess() {
            // Starts a fresh user-info request, which gets its own observer and so its own
            // token-error handling.
            callback.presenter.refreshUserInfo();
          }

          @Override
          public void onFailure(Throwable t, String message) {
            ((MyView) callback.presenter.view).onUserInfoRefreshFailed(message);
          }
        });
        // Keeps the original error from reaching the view while the token refresh is in flight;
        // the view hears only the refresh's outcome.
        return;
      }
      ((MyView) callback.presenter.view).onUserInfoRefreshFailed(
          errorMsg);
    }
  }
}
