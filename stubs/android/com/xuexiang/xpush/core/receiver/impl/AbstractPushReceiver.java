// Stand-in for XPush's AbstractPushReceiver (com.xuexiang.xpush.core.receiver.impl.AbstractPushReceiver): hands broadcast push messages to its callbacks.
package com.xuexiang.xpush.core.receiver.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lib.push.api.entity.PushMessage;

public abstract class AbstractPushReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_CLICK = "com.xuexiang.xpush.NOTIFICATION_CLICK";
    public static final String ACTION_MESSAGE = "com.xuexiang.xpush.MESSAGE";
    /** The PushMessage (Serializable) carried by the broadcast. */
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushMessage message = (PushMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        // Only two actions reach callbacks in this stub, while the XPush receiver also reports
        // connection status and command results.
        if (ACTION_NOTIFICATION_CLICK.equals(intent.getAction())) {
            onNotificationClick(context, message);
        } else if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessageReceived(context, message);
        }
    }

    public abstract void onNotificationClick(Context context, PushMessage message);

    public abstract void onMessageReceived(Context context, PushMessage message);
}
