package app.web.agentweb;

import com.garsadex.pom.module.web.AgentWebFragment;

import java.lang.ref.WeakReference;

import k.a.a_2;

public final class WebStoragePermissions {

    /**
     * Write access to external storage, the permission tied to file downloads here.
     */
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    public static a_2 callback;

    public static final class FragmentDownloadCallback implements a_2 {

        /**
         * A weak reference, so a pending callback does not keep a closed fragment alive. In that
         * case a() does nothing.
         */
        public final WeakReference<AgentWebFragment> fragmentRef;
        public final String fileUrl;
        public final String fileName;

        private FragmentDownloadCallback(AgentWebFragment fragment, String fileUrl, String fileName) {
            fragmentRef = new WeakReference<>(fragment);
            this.fileUrl = fileUrl;
            this.fileName = fileName;
        }

        @Override
        public void a() {
            AgentWebFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.downloadFile(fileUrl, fileName);
        }
    }
}
