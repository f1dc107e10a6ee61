package app.share.wechat;

import android.app.Activity;

/**
 * Holds the activity a share is launched from, a label for it and the path of a shared file.
 */
public class ShareLauncher {
    public String label;
    public Activity activity;
    public String path;

    public ShareLauncher(Activity activity, String label) {
        this.activity = activity;
        this.label = label;
    }
}
