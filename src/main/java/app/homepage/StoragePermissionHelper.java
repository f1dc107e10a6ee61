/*
 * Holds the two storage permissions and a static slot for a pending GrantableRequest.
 * ShowUpdateAction keeps the fragment weakly. When grant() is called it opens the fragment's
 * update dialog with the saved version message, or does nothing if the fragment is gone. Its
 * proceed and cancel do nothing.
 */
package app.homepage;

import android.Manifest;

import com.garsadex.pom.model.bean.AppVersionInfo;
import com.garsadex.pom.module.main.HomepageFragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;

public final class StoragePermissionHelper {

    public static final String[] storagePermissions = new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Static and mutable, so a request stored here outlives any single fragment instance.
     */
    public static GrantableRequest permissionCallback;

    public static final class ShowUpdateAction implements GrantableRequest {

        public final WeakReference<HomepageFragment> fragmentRef;

        public final AppVersionInfo.NewVersionMsgBean versionMsg;

        public ShowUpdateAction(HomepageFragment fragment, AppVersionInfo.NewVersionMsgBean versionMsg) {
            // The weak reference lets the fragment be collected while the action waits for grant.
            fragmentRef = new WeakReference<>(fragment);
            this.versionMsg = versionMsg;
        }

        @Override
        public void proceed() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            HomepageFragment fragment = fragmentRef.get();
            if (null == fragment) {
                return;
            }
            fragment.showUpdateDialog(versionMsg);
        }
    }

}
