/*
 * Holds the current login session in memory and mirrors it to the "user_info" SharedPreferences
 * file. The constructor rebuilds loginInfo from three JSON sections and separate token keys.
 * saveUserInfo writes the same keys back, and the observers call it after they change loginInfo.
 * The getters pick between the PRM, community and plain user sections. The push-token uploads and
 * refreshToken send requests through App.instance.manager.repository and report back through the
 * observer classes.
 */
package app.academy;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.CommunityUserInfo;
import com.garsadex.pom.model.bean.LoginInfo;
import com.garsadex.pom.model.bean.PrmUserInfo;
import com.garsadex.pom.model.bean.UserInfo;
import com.garsadex.pom.model.http.HttpObserver;
import com.garsadex.pom.model.http.ResponseBody;

import app.network.ApiException;

import com.google.gson.Gson;
import d.h.b.d.d.a.CommonUtils;
import d.o.d.SupportHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserInfoManager {

  public LoginInfo loginInfo = new LoginInfo();
  /**
   * Shared by both push-token upload methods and by every retry chain, so failures in one lower
   * the retries left for the other. Any success resets it to 2.
   */
  public int retryCount = 2;

  /**
   * Holder idiom: the shared manager is built when InstanceHolder is first touched. The
   * constructor reads preferences through App.instance, so App.instance must already be set by
   * then.
   */
  public static class InstanceHolder {
    public static UserInfoManager instance = new UserInfoManager();
  }

  public UserInfoManager() {
    loginInfo = new LoginInfo();
    SharedPreferences sharedPreferences =
        App.instance.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    LoginInfo.Authorization authorization = new LoginInfo.Authorization();
    // The empty authorization is attached first and filled in below. It is the same object, so the
    // later setters reach loginInfo.
    loginInfo.setAuthorization(authorization);
    // 避免舍取之前保存的空项是"null"
    String userInfoStr = sharedPreferences.getString("user_info", null);
    loginInfo.setUser_info(
        !isNullString(userInfoStr) ? new Gson().fromJson(
            userInfoStr, UserInfo.class) : new UserInfo());
    String communityInfoStr = sharedPreferences.getString("community_user_info", null);
    loginInfo.setCommunityUserInfo(!isNullString(communityInfoStr)
        ? new Gson().fromJson(communityInfoStr, CommunityUserInfo.class) : new CommunityUserInfo());
    String prmUserInfoStr = sharedPreferences.getString("prm_user_info", null);
    loginInfo.setPrmUserInfo(
        !isNullString(prmUserInfoStr) ? new Gson().fromJson(prmUserInfoStr, PrmUserInfo.class)
            : new PrmUserInfo());
    // Missing keys leave the token type and both tokens null and expires_in at 0. A missing
    // from_source becomes 1.
    authorization.setToken_type(sharedPreferences.getString("token_type", null));
    authorization.setExpires_in(sharedPreferences.getInt("expires_in", 0));
    authorization.setAccessToken(sharedPreferences.getString("access_token", null));
    authorization.setRefreshToken(sharedPreferences.getString("refresh_token", null));
    loginInfo.setFromSource(sharedPreferences.getInt("from_source", 1));
  }

  /**
   * True for a missing value or for the literal text "null", which is what Gson writes for a null
   * object. An empty string is not caught here.
   */
  public final boolean isNullString(String string) {
    return null == string || "null".equals(string);
  }

  /**
   * Static, but the observers call it through an instance and pass the manager in. Null sections
   * are first replaced with empty objects, so each section is written as an object rather than
   * "null". apply() updates the in-memory preferences at once and writes to disk in the
   * background.
   */
  public static void saveUserInfo(UserInfoManager userInfoManager) {
    if (null == userInfoManager.loginInfo.getUser_info()) {
      userInfoManager.loginInfo.setUser_info(new UserInfo());
    }
    if (null == userInfoManager.loginInfo.getCommunityUserInfo()) {
      userInfoManager.loginInfo.setCommunityUserInfo(new CommunityUserInfo());
    }
    if (null == userInfoManager.loginInfo.getPrmUserInfo()) {
      userInfoManager.loginInfo.setPrmUserInfo(new PrmUserInfo());
    }

    SharedPreferences.Editor editor =
        App.instance.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
    Gson gson = new Gson();
    editor.putString("user_info", gson.toJson(userInfoManager.loginInfo.getUser_info()));
    editor.putString("community_user_info",
        gson.toJson(userInfoManager.loginInfo.getCommunityUserInfo()));
    editor.putString("prm_user_info", gson.toJson(userInfoManager.loginInfo.getPrmUserInfo()));

    // These keys must match the ones the constructor reads; renaming one here alone would lose
    // that value on the next start.
    editor.putString("token_type", userInfoManager.loginInfo.getToken_type());
    editor.putInt("expires_in", userInfoManager.loginInfo.getExpires_in());
    editor.putString("access_token", userInfoManager.loginInfo.getAccessToken());
    editor.putString("refresh_token", userInfoManager.loginInfo.getRefreshToken());
    editor.putInt("from_source", userInfoManager.loginInfo.getFromSource());
    editor.apply();
  }

  /**
   * The PRM value is used unless CommonUtils.isEmpty rejects it; then the UserInfo value is used.
   * Both sections must be non-null here.
   */
  public String getAreaName() {
    UserInfo userInfo = loginInfo.getUser_info();
    PrmUserInfo prmUserInfo = loginInfo.getPrmUserInfo();
    if (CommonUtils.isEmpty(prmUserInfo.getAreaName())) {
      return userInfo.getAreaName();
    } else {
      return prmUserInfo.getAreaName();
    }
  }

  /**
   * Same PRM-first rule as getAreaName, using the PRM field read by getChnlName.
   */
  public String getChannelName() {
    UserInfo userInfo = loginInfo.getUser_info();
    PrmUserInfo prmUserInfo = loginInfo.getPrmUserInfo();
    if (CommonUtils.isEmpty(prmUserInfo.getChnlName())) {
      return userInfo.getChannelName();
    } else {
      return prmUserInfo.getChnlName();
    }
  }

  /**
   * Same PRM-first rule as getAreaName. For example, an empty PRM mobile with a user mobile
   * present returns the user mobile.
   */
  public String getMobile() {
    UserInfo userInfo = loginInfo.getUser_info();
    PrmUserInfo prmUserInfo = loginInfo.getPrmUserInfo();
    if (CommonUtils.isEmpty(prmUserInfo.getMobile())) {
      return userInfo.getMobile();
    } else {
      return prmUserInfo.getMobile();
    }
  }

  /**
   * Returns 0 when the user section is null, the same value isLoggedIn treats as logged out.
   */
  public int getUserId() {
    UserInfo userInfo = loginInfo.getUser_info();
    if (null == userInfo) {
      return 0;
    }
    return userInfo.getId();
  }

  public String getAccessToken() {
    return loginInfo.getAccessToken();
  }

  /**
   * Preference order is user nickname, then PRM login name, then community username. For example,
   * an empty nickname and an empty PRM login name with community username "abc" return "abc".
   */
  public String getNickName() {
    UserInfo userInfo = loginInfo.getUser_info();
    if (!CommonUtils.isEmpty(userInfo.getNickName())) {
      return userInfo.getNickName();
    }

    CommunityUserInfo communityUserInfo = loginInfo.getCommunityUserInfo();
    PrmUserInfo prmUserInfo = loginInfo.getPrmUserInfo();
    if (CommonUtils.isEmpty(prmUserInfo.getPrmLoginName())) {
      return communityUserInfo.getUsername();
    } else {
      return prmUserInfo.getPrmLoginName();
    }
  }

  /**
   * Logged in means a user id other than 0. The PrmUserInfo section is no sign of it: it is always
   * loaded, and logout keeps it.
   */
  public boolean isLoggedIn() {
    return null != loginInfo && null != loginInfo.getUser_info()
        && loginInfo.getUser_info().getId() != 0;
  }

  /**
   * Returns without a request when no push token is available yet. There is no observeOn, so the
   * observer is not moved to the main thread.
   */
  public final void uploadPushToken() {
    CommonUtils.logInfo("post push token to server", new Object[0]);
    String pushToken = SupportHelper.getPushToken("HuaweiPush");
    if (pushToken == null || pushToken.isEmpty()) {
      return;
    }

    App.instance.manager.repository.postPushToken(pushToken)
        .subscribeOn(Schedulers.io())
        .subscribe(new HttpObserver<List>() {
          @Override
          public void onSuccess(List data) {
            CommonUtils.log("pushTokenRecord success", new Object[0]);
            retryCount = 2;
          }

          @Override
          public void onFailure(Throwable e, String errorMsg) {
            e.printStackTrace();
            // Post-decrement: the test uses the old value. Starting from 2, a request that keeps
            // failing is sent three times in all, and retryCount ends at -1, so later failures
            // don't retry until a success resets it.
            if (retryCount-- > 0) {
              uploadPushToken();
            }
          }
        });
  }

  /**
   * Differs from uploadPushToken in the endpoint and in its retry rule, and shares the same
   * retryCount.
   */
  public final void uploadPushTokenWithoutLogin() {
    CommonUtils.logInfo("post push token to server without login", new Object[0]);
    String pushToken = SupportHelper.getPushToken("HuaweiPush");
    if (pushToken == null || pushToken.isEmpty()) {
      return;
    }

    App.instance.manager.repository.postPushTokenWithoutLogin(pushToken)
        .subscribeOn(Schedulers.io())
        .subscribe(new HttpObserver<List>() {
          @Override
          public void onSuccess(List data) {
            CommonUtils.log("pushTokenRecordWithoutLogin success", new Object[0]);
            retryCount = 2;
          }

          @Override
          public void onFailure(Throwable e, String errorMsg) {
            e.printStackTrace();
            // a definite failure answer from the server is not retried
            if (!(e instanceof ApiException)
                || ((ApiException) e).statusCode != ResponseBody.STATUS_CODE_FAIL) {
              if (retryCount-- > 0) {
                uploadPushTokenWithoutLogin();
              }
            }
          }
        });
  }

  /**
   * Renews the authorization with the stored refresh token; RefreshTokenObserver saves it.
   */
  public final void refreshToken(RequestCallback callback) {
    // Results are delivered on the main thread, where RefreshTokenObserver updates loginInfo and
    // saves it.
    App.instance.manager.repository.refreshToken(loginInfo.getRefreshToken())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RefreshTokenObserver(this, callback));
  }

  /**
   * UserInfoRefreshObserver casts this to UserInfoRefreshCallback, so any other implementation
   * fails there with a ClassCastException.
   */
  public interface UserInfoCallback {

  }

  /**
   * Told the outcome of a login, a logout or a token refresh (UserLoginObserver, LogoutObserver,
   * RefreshTokenObserver).
   */
  public interface RequestCallback {

    void onSuccess();

    void onFailure(Throwable e, String errorMsg);
  }
}
