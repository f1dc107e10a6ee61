package app.client.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * State of one image pick for an activity: the activity starts the pick (gallery 10002, camera
 * 10001) and hands the picked or cropped file (crop 10003) to the callback.
 */
public class ImagePicker {

	public final Activity activity;
	public final Callback callback;
	public final boolean cropEnabled;
	public String photoPath;
	public File sourceFile;
	public File cropFile;
	public Uri outputUri;

	public ImagePicker(Activity activity, Callback callback, boolean cropEnabled) {
		this.activity = activity;
		this.callback = callback;
		this.cropEnabled = cropEnabled;
	}

	public String newCropFilePath() {
		return activity.getCacheDir() + "/crop-" + System.currentTimeMillis() + ".jpg";
	}

	/** Starts the system crop of source into output; the result returns as 10003. */
	public void startCrop(File source, File output) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(source), "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("output", Uri.fromFile(output));
		activity.startActivityForResult(intent, 10003);
	}

	public interface Callback {
		void onPicked(File file, Uri uri);
	}
}
