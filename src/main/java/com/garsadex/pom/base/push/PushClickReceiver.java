/*
 * Routes taps on push notifications into the app. onNotificationClick acts only on messages whose
 * id is -1 and drops a tap that exactly repeats the previously handled one. Otherwise it opens
 * MainActivity for a logged-in user or LoginActivity for anyone else, passing the notification's
 * content fields as extras. Received messages that are not clicks are ignored.
 */
package com.garsadex.pom.base.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garsadex.pom.module.login.LoginActivity;
import com.garsadex.pom.module.main.MainActivity;
import com.xuexiang.xpush.core.receiver.impl.AbstractPushReceiver;

import d.h.b.d.d.a.CommonUtils;
import app.academy.UserInfoManager;
import lib.push.api.entity.PushMessage;

import java.util.Map;

/**
 * @file 消息点击事件接收器
 */
public class PushClickReceiver extends AbstractPushReceiver {
    /**
     * Fields of the last tap seen; being static, they are shared by every receiver instance and
     * are read and overwritten by filterRepeatMessage.
     */
    public static String filterTitle = "";
    public static String filterContent = "";
    public static String filterType = "";
    public static String filterId = "";

    /**
     * Only the immediately previous tap is remembered: taps A, A give one launch, while A, B, A
     * give three because B replaced the stored fields. The fields are overwritten even when the
     * result is a repeat.
     */
    private synchronized boolean filterRepeatMessage(final String title, final String description, final String type, final String id) {
        final boolean isRepeat = TextUtils.equals(filterTitle, title)
                && TextUtils.equals(filterContent, description)
                && TextUtils.equals(filterType, type)
                && TextUtils.equals(filterId, id);
        filterTitle = title;
        filterContent = description;
        filterType = type;
        filterId = id;
        return isRepeat;
    }

    /**
     * 当点击推送通知后调用，跳转到主界面或登录界面
     *
     * @param context 上下文
     * @param message 推送回来的通知
     */

    @Override
    public void onNotificationClick(Context context, PushMessage message) {
        if (message.id == -1) {
            Map<String, String> params = message.extras;
            if (!filterRepeatMessage(message.title, message.content, params.get("content_type"), params.get("content_id"))) {
                CommonUtils.log("on notification click. id:" + message.id + ", title:" + message.title, new Object[0]);
                Intent intent;
                if (UserInfoManager.InstanceHolder.instance.isLoggedIn()) {
                    intent = new Intent(context, MainActivity.class);
                } else {
                    intent = new Intent(context, LoginActivity.class);
                }
                intent.putExtra("content_type", params.get("content_type"));
                intent.putExtra("content_id", params.get("content_id"));
                // The extra key differs from the push key: content_img_url arrives here as
                // image_url.
                intent.putExtra("image_url", params.get("content_img_url"));
                intent.putExtra("title", message.title);
                intent.putExtra("description", message.content);
                // NEW_TASK is needed to start from a receiver context; CLEAR_TOP finishes
                // activities above an existing instance of the target so that instance comes
                // forward.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }


    @Override
    public void onMessageReceived(Context context, PushMessage message) {
    }
}
