package app.social.wechat;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import d.h.b.d.d.a.CommonUtils;

/**
 * Sends a message to WeChat through the WeChat SDK; without WeChat installed it says so and sends
 * nothing. Returns whether the message was handed to WeChat.
 */
public final class WeChatShareHelper {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static boolean share(Activity activity, WXMediaMessage message, String transaction, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        if (!api.isWXAppInstalled()) {
            CommonUtils.showMessage("您还没有安装微信");
            return false;
        }
        api.registerApp(APP_ID);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = message;
        req.scene = scene;
        return api.sendReq(req);
    }

    /** A transaction tag unique to this request: the type followed by the current time. */
    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
