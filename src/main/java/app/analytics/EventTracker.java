/*
 * Sends analytics events through MobclickAgent.onEventObject, and most of them carry the current
 * user id and phone from UserInfoManager. Each track method starts its parameter map with
 * ConcatUtils.mapOf and then adds string fields. Content viewing time works in pairs.
 * startContentTiming stores a start time in the shared startTimes map, and a later
 * trackContentTime with the same module and id reads that entry, removes it and reports the
 * elapsed seconds.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import app.academy.UserInfoManager;
import d.a.a.a.ConcatUtils;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    /**
     * Start times in milliseconds, keyed by ConcatUtils.concat(module, id) and shared by every
     * caller. Starting the same key again overwrites the earlier time.
     */
    public static final Map<String, Long> startTimes = new HashMap<>();

    /**
     * Returns "" instead of throwing when the UserInfoManager lookup raises a
     * NullPointerException.
     */
    public static String getPhone() {
        String phone = "";
        try {
            phone = UserInfoManager.InstanceHolder.instance.getMobile();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return phone;
    }

    /**
     * Returns 0 instead of throwing when the UserInfoManager lookup raises a NullPointerException.
     */
    public static int getUserId() {
        int userId = 0;
        try {
            userId = UserInfoManager.InstanceHolder.instance.getUserId();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return userId;
    }

    public static void signOff() {
        MobclickAgent.onProfileSignOff();
    }

    public static void trackContentClick(Context context, String contentModule, int contentId, String contentTitle) {
        HashMap params = ConcatUtils.mapOf("content_module", contentModule);
        params.put("content_id", String.valueOf(contentId));
        params.put("content_title", contentTitle);
        params.put("user_id", String.valueOf(getUserId()));
        params.put("phone", String.valueOf(getPhone()));
        MobclickAgent.onEventObject(context, "event_content_click", params);
    }

    /**
     * Reports only when startContentTiming was called earlier with the same module and id. The key
     * must be built the same way in both methods.
     */
    @SuppressLint("DefaultLocale")
    public static void trackContentTime(Context context, String contentModule, int contentId, String contentTitle) {
        String key = ConcatUtils.concat(contentModule, contentId);
        Long timeStart = startTimes.get(key);
        if (timeStart != null) {
            // The entry is removed first, so a second call without a new start sends nothing.
            startTimes.remove(key);
            long duration = System.currentTimeMillis() - timeStart;
            HashMap params = ConcatUtils.mapOf("content_module", contentModule);
            params.put("content_id", String.valueOf(contentId));
            params.put("content_title", contentTitle);
            params.put("user_id", String.valueOf(getUserId()));
            // Integer division gives whole seconds, so 2500 ms becomes 2 and anything under 1000
            // ms becomes 0. Unlike the other fields, the value is stored as a Long, not a String.
            params.put("timing", duration / 1000L);
            params.put("phone", String.valueOf(getPhone()));
            MobclickAgent.onEventObject(context, "event_content_time", params);
        }
    }

    public static void trackModuleClick(Context context, String contentModule) {
        HashMap params = ConcatUtils.mapOf("content_module", contentModule);
        params.put("user_id", String.valueOf(getUserId()));
        params.put("phone", String.valueOf(getPhone()));
        MobclickAgent.onEventObject(context, "event_module_click", params);
    }

    public static void trackFileDownload(Context context, String fileSource, String fileName) {
        HashMap params = ConcatUtils.mapOf("file_source", fileSource, "file_name", fileName);
        params.put("user_id", String.valueOf(getUserId()));
        params.put("phone", String.valueOf(getPhone()));
        MobclickAgent.onEventObject(context, "event_file_download", params);
    }

    /**
     * Records the current time under the module and id key. A later trackContentTime uses it.
     */
    @SuppressLint("DefaultLocale")
    public static void startContentTiming(String contentModule, int contentId) {
        String key = ConcatUtils.concat(contentModule, contentId);
        startTimes.put(key, System.currentTimeMillis());
    }

}
