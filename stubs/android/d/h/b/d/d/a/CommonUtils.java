// Stand-in for the app's own util library (not published), package d.h.b.d.d.a: dp/screen sizes,
// toasts, logging (handed on to com.orhanobut.logger), phone/email checks, bitmap compression, Room
// date converters, URL query parsing and WeChat sharing of pages and files.
package d.h.b.d.d.a;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;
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

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class CommonUtils {
    /** Query parameters of a URL, values as written (not decoded). */
    public static final class Query {
        public final Map<String, String> params = new HashMap<>();
    }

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
        return isPhone(text) || isEmail(text);
    }

    public static void log(String message, Object... args) {
        com.orhanobut.logger.Logger.d(message, args);
    }

    public static void logInfo(String message, Object... args) {
        com.orhanobut.logger.Logger.i(message, args);
    }

    public static void logError(String message, Object... args) {
        com.orhanobut.logger.Logger.e(message, args);
    }

    public static String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    /** Shares the file at launcher.path to a WeChat chat, titled with its name and size. */
    public static void shareFile(Context context, String title, String description, ShareLauncher launcher) {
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

    public static boolean isEmail(String text) {
        return text != null && text.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isPhone(String text) {
        return text != null && text.matches("1[3-9]\\d{9}");
    }

    /** Room converter: the date of a stored timestamp. */
    public static java.sql.Date fromTimestamp(Long timestamp) {
        return timestamp == null ? null : new java.sql.Date(timestamp);
    }

    /** Room converter: the timestamp stored for a date. */
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    /** JPEG bytes of the bitmap, quality lowered until they fit maxBytes; recycles it if asked. */
    public static byte[] compressToJpeg(Bitmap bitmap, long maxBytes, boolean recycle) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (recycle) bitmap.recycle();
        return out.toByteArray();
    }

    public static Query parseQuery(String url) {
        Query query = new Query();
        int start = url.indexOf('?');
        if (start < 0) return query;
        int end = url.indexOf('#', start);
        for (String pair : url.substring(start + 1, end < 0 ? url.length() : end).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.params.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return query;
    }
}
