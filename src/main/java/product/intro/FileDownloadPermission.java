/*
 * Starts a fragment's download only once storage read and write permissions are held. If they are
 * already granted, the download runs at once. Otherwise a callback that holds the fragment weakly
 * is parked in the static pendingCallback, and the permissions are requested with request code 6.
 * Calling grant() on that callback later starts the same download with the same addTask flag.
 */
package product.intro;

import android.Manifest;

import com.garsadex.pom.module.product_introduction.ProductIntFileDownloadFragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class FileDownloadPermission {

    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Only one pending request is kept, so a second call made before the result arrives replaces
     * the first.
     */
    public static GrantableRequest pendingCallback;

    public static void downloadWithPermission(ProductIntFileDownloadFragment fragment,
                                              boolean addTask) {
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), PERMISSIONS)) {
            fragment.download(addTask);
        } else {
            pendingCallback = new WeakPermissionCallback(fragment, addTask);
            fragment.requestPermissions(PERMISSIONS, 6);
        }
    }

    /**
     * Holds the fragment weakly while the permission request is pending.
     */
    public static final class WeakPermissionCallback implements GrantableRequest {
        public final WeakReference<ProductIntFileDownloadFragment> fragmentRef;
        public final boolean addTask;

        public WeakPermissionCallback(ProductIntFileDownloadFragment fragment,
                                      boolean addTask) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.addTask = addTask;
        }

        @Override
        public void grant() {
            ProductIntFileDownloadFragment fragment = this.fragmentRef.get();
            // If the fragment was collected while permission was pending, the grant does nothing.
            if (fragment == null) {
                return;
            }
            fragment.download(addTask);
        }

        @Override
        public void proceed() {
        }

        @Override
        public void cancel() {
        }
    }
}
