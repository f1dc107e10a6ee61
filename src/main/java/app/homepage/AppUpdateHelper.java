/*
 * Holds the storage permissions an app update needs and the request that waits for them.
 * permissionCallback stores a GrantableRequest; an UpdateDialogTask's grant() shows UpdateDialog
 * for its saved version message, while its proceed() and cancel() do nothing.
 */
package app.homepage;

import com.garsadex.pom.model.bean.AppVersionInfo;
import com.garsadex.pom.module.main.MyFragment;

import java.lang.ref.WeakReference;

import app.privacy.dialog.UpdateDialog;
import permissions.dispatcher.GrantableRequest;

/**
 * Storage permissions of the Mine tab's update and the update waiting for them (request code 5).
 */
public final class AppUpdateHelper {

    /**
     * This is the same array object as StoragePermissionHelper's, not a copy.
     */
    public static final String[] PERMISSIONS = StoragePermissionHelper.storagePermissions;

    public static GrantableRequest permissionCallback;

    /** Opens the update dialog once the permissions are granted. */
    public static final class UpdateDialogTask implements GrantableRequest {
        /**
         * A weak reference, so a waiting task does not keep the fragment alive; if the fragment is
         * gone or has no context, grant() shows nothing.
         */
        public final WeakReference<MyFragment> fragmentRef;
        public final AppVersionInfo.NewVersionMsgBean versionMsg;

        public UpdateDialogTask(MyFragment fragment, AppVersionInfo.NewVersionMsgBean versionMsg) {
            fragmentRef = new WeakReference<>(fragment);
            this.versionMsg = versionMsg;
        }

        @Override
        public void grant() {
            MyFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.getContext() != null) {
                new UpdateDialog(fragment.getContext(), versionMsg).show();
            }
        }

        @Override
        public void proceed() {
        }

        @Override
        public void cancel() {
        }
    }
}
