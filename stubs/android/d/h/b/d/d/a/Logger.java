// Stand-in for the app's own util library (not published): the one helper the code names
// d.h.b.d.d.a.Logger, app.util.Logger, common.util.Logger, lib.common.base.tools.misc.util.Logger,
// util.display.Logger and app.ui.kit.util.logging.impl.Logger (sizes, toasts, logging via
// com.orhanobut.logger, phone/email check, WeChat sharing of pages and files).
package d.h.b.d.d.a;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garsadex.pom.app.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import app.share.wechat.ShareImageTarget;
import app.share.wechat.ShareLauncher;
import app.share.wechat.ShareParams;
import app.social.wechat.WeChatShareHelper;

public final class Logger {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isPhoneOrEmail(String text) {
        return d_2.h(text) || d_2.f(text);
    }

    public static void log(String message, Object... args) {
        com.orhanobut.logger.Logger.d(message, args);
    }

    /** Shares the file at launcher.path to a WeChat chat, titled with its name and size. */
    public static void log(Context context, String title, String description, ShareLauncher launcher) {
        WXMediaMessage msg = new WXMediaMessage(new WXFileObject(launcher.path));
        msg.title = title;
        msg.description = description;
        WeChatShareHelper.share(launcher.activity, msg, WeChatShareHelper.buildTransaction("file"),
                SendMessageToWX.Req.WXSceneSession);
    }

    public static void showMessage(CharSequence message) {
        Toast.makeText(App.context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessageRes(int resId) {
        Toast.makeText(App.context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the thumbnail as a file, then ShareImageTarget sends the web page to WeChat and reports
     * wechat to the callback once it is sent.
     */
    public static void share(Context context, ShareParams params) {
        Glide.with(context).download(params.thumbUrl).into(new ShareImageTarget(params));
    }
}
