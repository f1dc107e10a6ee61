/*
 * Holds the storage permission list for the download screen and a PermissionRequest whose proceed
 * opens one downloaded file on MyDownloadFragment. permissionAction is a single static slot for
 * such a request.
 */
package app.home.content;

import android.Manifest;

import com.garsadex.pom.model.bean.DownloadFileBean;
import com.garsadex.pom.module.my.MyDownloadFragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

public final class DownloadPermissionHelper {

	public static final String[] storagePermissions = {
		Manifest.permission.READ_EXTERNAL_STORAGE
	};

	public static PermissionRequest permissionAction;

	public static final class FragmentDownloadAction implements PermissionRequest {
		/**
		 * Held weakly so a pending request does not keep a destroyed fragment alive; proceed does
		 * nothing once the fragment is collected.
		 */
		public final WeakReference<MyDownloadFragment> fragmentRef;
		public final DownloadFileBean fileBean;

		public FragmentDownloadAction(MyDownloadFragment fragment, DownloadFileBean fileBean) {
			this.fragmentRef = new WeakReference<>(fragment);
			this.fileBean = fileBean;
		}

		@Override
		public void proceed() {
			MyDownloadFragment fragment = this.fragmentRef.get();
			if (fragment == null) {
				return;
			}
			fragment.openDownloadedFile(this.fileBean);
		}

		@Override
		public void cancel() {
		}
	}
}
