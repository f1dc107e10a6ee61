/*
 * Holds the write-storage permission list and a static slot for a pending permission request.
 * FragmentDownloadCallback downloads a file through its fragment once permission is granted, but
 * only if that fragment still exists. Proceed and cancel do nothing.
 */
package app.web.agentweb;

import com.garsadex.pom.module.web.AgentWebFragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;

public final class WebStoragePermissions {

    public static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * A single static slot, so storing a new request replaces the previous one.
     */
    public static GrantableRequest callback;

    public static final class FragmentDownloadCallback implements GrantableRequest {

        /**
         * A weak reference, so a pending callback does not keep a closed fragment alive. In that
         * case grant() does nothing.
         */
        public final WeakReference<AgentWebFragment> fragmentRef;
        /**
         * Passed unchanged to downloadFile when permission is granted.
         */
        public final String fileUrl;
        public final String fileName;

        public FragmentDownloadCallback(AgentWebFragment fragment, String fileUrl, String fileName) {
            fragmentRef = new WeakReference<>(fragment);
            this.fileUrl = fileUrl;
            this.fileName = fileName;
        }

        @Override
        public void grant() {
            AgentWebFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.downloadFile(fileUrl, fileName);
        }

        /**
         * Neither proceed nor cancel downloads anything; only grant does.
         */
        @Override
        public void proceed() {
        }

        @Override
        public void cancel() {
        }
    }
}
