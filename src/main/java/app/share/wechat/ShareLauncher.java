package app.share.wechat;

import android.app.Activity;

/**
 * Holds the activity a share is launched from and a label for it.
 */
public class ShareLauncher {
    public String label;
    public Activity activity;

    public ShareLauncher(Activity activity) {
        this.activity = activity;
    }
}
