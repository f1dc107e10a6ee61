/*
 * Exposes native actions to Cordova web pages. execute logs each call and dispatches on the action
 * name. nativeRoute opens one of four native screens by name, titleBarRightIcon and
 * setTitleBarColor change the host activity's title bar on the UI thread, requestToken returns the
 * login tokens, and tokenExpire opens the login screen. Any exception while handling an action,
 * including a host of the wrong activity class, is reported through callbackContext.error, and
 * unknown actions fail the same way.
 */
package com.garsadex.pom.cordova.plugin;

import android.content.Intent;
import android.util.Log;

import com.garsadex.pom.app.App;
import com.garsadex.pom.module.demo_environment.ClickRightWebActivity;
import com.garsadex.pom.module.demo_environment.superfusion.DemoEnvironmentActivity;
import com.garsadex.pom.module.demo_video.DemoVideoActivity;
import com.garsadex.pom.module.login.LoginActivity;
import com.garsadex.pom.module.main.MainActivity;
import com.garsadex.pom.module.product_introduction.ProductIntroductionActivity;
import com.garsadex.pom.module.web.VipCenterActivity;

import d.h.b.d.d.a.CommonUtils;
import app.academy.UserInfoManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityPlugin extends CordovaPlugin {
    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        int index = 0;
        StringBuilder sb = new StringBuilder("execute action: " + action + "\nargs: ");
        // Appends arguments with no separator until the first empty one, so args "a", "", "b" log
        // only "a"; past the last argument optString yields an empty string, which ends the loop.
        while (true) {
            String arg = args.optString(index++);
            if (!CommonUtils.isEmpty(arg)) {
                sb.append(arg);
            } else {
                break;
            }
        }
        Log.i("ActivityPlugin", sb.toString());
        try {
            switch (action) {
                default:
                    callbackContext.error("unexpected method " + action);
                    break;
                case "nativeRoute":
                    openPage(args.getString(0), callbackContext);
                    break;
                case "titleBarRightIcon":
                    setTitleBarRightIcon(args.getString(0), callbackContext);
                    break;
                case "setTitleBarColor":
                    int color = args.getInt(0);
                    boolean isLight = args.getBoolean(1);
                    // The cast requires a VipCenterActivity host; any other host throws
                    // ClassCastException, which the catch below turns into a callback error.
                    VipCenterActivity activity = (VipCenterActivity) cordova.getActivity();
                    activity.runOnUiThread(() -> activity.applyThemeColor(color, isLight));
                    callbackContext.success();
                    break;
                case "requestToken":
                    UserInfoManager userInfoManager = UserInfoManager.InstanceHolder.instance;
                    JSONObject tokens = new JSONObject();
                    tokens.put("access_token", userInfoManager.getAccessToken());
                    tokens.put("refresh_token", userInfoManager.loginInfo.getRefreshToken());
                    callbackContext.success(tokens);
                    break;
                case "tokenExpire":
                    // With SINGLE_TOP, a LoginActivity already on top of its task is reused
                    // instead of being stacked again.
                    cordova.getActivity().startActivity(new Intent(App.context, LoginActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                    callbackContext.success();
                    break;
            }
        } catch (Exception e) {
            callbackContext.error(e.getMessage());
        }
        // Returning true tells Cordova the action was handled; every outcome, failure included,
        // reaches the page only through callbackContext.
        return true;
    }

    public final void openPage(String page, CallbackContext callbackContext) {
        switch (page) {
            // Unknown pages return early so error is their only callback; known pages break out to
            // the shared success call after starting their activity.
            default:
                callbackContext.error("找不到该界面");
                return;
            case "share_video":
                Intent videoIntent = new Intent(this.cordova.getActivity(), DemoVideoActivity.class);
                this.cordova.getActivity().startActivity(videoIntent);
                break;
            case "demo_application":
                Intent demoIntent = new Intent(this.cordova.getActivity(), DemoEnvironmentActivity.class);
                this.cordova.getActivity().startActivity(demoIntent);
                break;
            case "read_information":
                Intent informationIntent = new Intent(this.cordova.getActivity(), MainActivity.class);
                informationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Passes fragment 0 to MainActivity; under SINGLE_TOP an instance already on top
                // receives this intent rather than a new one being created.
                informationIntent.putExtra("fragment", 0);
                this.cordova.getActivity().startActivity(informationIntent);
                break;
            case "data_download":
                Intent downloadIntent = new Intent(this.cordova.getActivity(), ProductIntroductionActivity.class);
                this.cordova.getActivity().startActivity(downloadIntent);
                break;
        }
        callbackContext.success();
    }

    public final void setTitleBarRightIcon(String icon, CallbackContext callbackContext) {
        // Outside a ClickRightWebActivity host this cast throws, and execute reports the exception
        // as a callback error.
        ClickRightWebActivity activity = (ClickRightWebActivity) this.cordova.getActivity();
        if ("list".equals(icon)) {
            activity.runOnUiThread(activity::showRightButton);
        } else if ("finish".equals(icon)) {
            activity.runOnUiThread(activity::showCloseButton);
        } else if ("none".equals(icon)) {
            activity.runOnUiThread(activity::hideRightButton);
        } else {
            callbackContext.error("unexpected icon " + icon);
            // Returning before success keeps the callback to exactly one result.
            return;
        }
        callbackContext.success();
    }
}
