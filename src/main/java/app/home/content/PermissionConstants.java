/*
 * Shares one storage permission, read external storage, as a constant array.
 */
package app.home.content;

import android.Manifest;

public final class PermissionConstants {

	public static final String[] storagePermissions = {
		Manifest.permission.READ_EXTERNAL_STORAGE
	};
}
