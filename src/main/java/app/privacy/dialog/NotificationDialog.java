/*
 * The constructor sets the message and both buttons, so the dialog needs no further setup before
 * it is shown.
 */
package app.privacy.dialog;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.garsadex.pom.R;

/**
 * Asks the user to turn on notifications; the positive button opens the app's notification
 * settings.
 */
public class NotificationDialog extends AlertDialog {

    public NotificationDialog(Context context) {
        super(context);
        setMessage("通知已关闭，开启后可及时收到资讯推送");
        // The package extra points the notification settings screen at this app; the dialog's
        // context starts it.
        setButton(BUTTON_POSITIVE, "去开启", (dialog, which) -> context.startActivity(
                new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())));
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (dialog, which) -> dismiss());
    }
}
