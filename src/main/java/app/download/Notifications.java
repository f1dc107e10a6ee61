/*
 * Builds and posts download notifications on one channel. showProgressNotification builds each
 * notification through buildNotification and posts it under the caller's id, so a later call with
 * the same id replaces it; cancelNotification removes it. The NotificationManager is fetched on
 * first use and cached in a static field.
 */
package app.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import com.garsadex.pom.R;
import com.garsadex.pom.app.App;
import com.garsadex.pom.base.download.DownloadReceiver;

public class Notifications {

    public static NotificationManager notificationManager;

    /** Request code for the next content intent. */
    public static int notificationId = 0;

    public static NotificationManager getNotificationManager(){
        if(notificationManager == null){
            notificationManager = (NotificationManager) App.instance.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public static Notification.Builder buildNotification(String title,String text){
        Notification.Builder builder;
        String CHANNEL_ID = "download";

        // From Android O a notification needs a channel; creating one with an existing id does not
        // add a second, so repeated calls keep one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建 通知通道
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, App.instance.getPackageName(),
                    NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableLights(true);
            //LED闪烁
            mChannel.setLightColor(Color.RED);
            // A null sound keeps posts on this channel silent.
            mChannel.setSound(null,null);
            mChannel.shouldShowLights();

            getNotificationManager().createNotificationChannel(mChannel);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(App.instance, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(App.instance);
        }

        // Auto-cancel removes the notification when the user taps it.
        builder.setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(text)
                .setLargeIcon(BitmapFactory.decodeResource(App.instance.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher);
        return builder;
    }

    public static void showProgressNotification(String title, String text, int id, int progress, int maxProgress, String filePath){
        Notification.Builder builder = buildNotification(title,text);
        // Progress updates reuse one id, and only-alert-once keeps those repeats from alerting
        // again.
        builder.setOnlyAlertOnce(true);

        builder.setDefaults(Notification.FLAG_ONLY_ALERT_ONCE);
        // The false argument makes the bar determinate; for example, progress 25 of 100 fills a
        // quarter.
        builder.setProgress(maxProgress,progress,false);

        //发送时间戳
        builder.setWhen(System.currentTimeMillis());

        Intent intent = new Intent(App.instance, DownloadReceiver.class);
        // Tapping asks to cancel a running download and opens a finished one.
        intent.putExtra("type",progress < maxProgress ? 0 : 1);
        intent.putExtra("filePath",filePath);
        // The post-increment gives each PendingIntent a new request code, so an intent held by an
        // earlier notification keeps its own type and path.
        builder.setContentIntent(PendingIntent.getBroadcast(App.instance,notificationId++,intent,PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification = builder.build();
        getNotificationManager().notify(id, notification);
    }

    public static void cancelNotification(int notificationId){
        getNotificationManager().cancel(notificationId);
    }
}
