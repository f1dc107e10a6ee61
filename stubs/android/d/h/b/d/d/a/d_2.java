// Stand-in for the app's own obfuscated util library d.h.b.d.d.a (not published): dp/screen sizes,
// toasts, logging (handed on to com.orhanobut.logger), phone/email checks, bitmap compression, Room
// date converters, URL query parsing and the WeChat share entry. Members shared with Logger hand on
// to Logger.
package d.h.b.d.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import app.share.wechat.ShareParams;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    /** Query parameters of a URL, values as written (not decoded). */
    public static final class Query {
        public final Map<String, String> a = new HashMap<>();
    }

    public static int a(Context context, float dp) {
        return Logger.dp2px(context, dp);
    }

    public static void a(Context context, ShareParams params) {
        Logger.share(context, params);
    }

    public static void a(CharSequence message) {
        Logger.showMessage(message);
    }

    public static void a(String message, Object... args) {
        com.orhanobut.logger.Logger.i(message, args);
    }

    public static String a(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    public static java.sql.Date a(Long timestamp) {
        return timestamp == null ? null : new java.sql.Date(timestamp);
    }

    public static Long a(Date date) {
        return date == null ? null : date.getTime();
    }

    /** JPEG bytes of the bitmap, quality lowered until they fit maxBytes; recycles it if asked. */
    public static byte[] a(Bitmap bitmap, long maxBytes, boolean recycle) {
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

    public static void c(String message, Object... args) {
        Logger.log(message, args);
    }

    public static void d(String message, Object... args) {
        com.orhanobut.logger.Logger.e(message, args);
    }

    public static void e(int resId) {
        Logger.showMessageRes(resId);
    }

    public static boolean f(String text) {
        return text != null && text.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    public static boolean g(String text) {
        return Logger.isEmpty(text);
    }

    public static int g(Context context) {
        return Logger.getScreenHeight(context);
    }

    public static boolean h(String text) {
        return text != null && text.matches("1[3-9]\\d{9}");
    }

    public static int h(Context context) {
        return Logger.getScreenWidth(context);
    }

    public static int i(Context context) {
        return Logger.getStatusBarHeight(context);
    }

    public static Query i(String url) {
        Query query = new Query();
        int start = url.indexOf('?');
        if (start < 0) return query;
        int end = url.indexOf('#', start);
        for (String pair : url.substring(start + 1, end < 0 ? url.length() : end).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.a.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return query;
    }
}
