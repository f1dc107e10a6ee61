/*
 * A Glide target that takes the downloaded image file and decodes it straight into the bound image
 * view.
 */
package app.image;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Shows a downloaded image file in its image view.
 */
public class ImageFileTarget extends CustomTarget<File> {
    public final ImageView imageView;

    public ImageFileTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
        // Decodes the whole file here; if BitmapFactory cannot decode it, it returns null and the
        // view shows no bitmap.
        imageView.setImageBitmap(BitmapFactory.decodeFile(resource.getPath()));
    }

    /**
     * Nothing to release, because the bitmap goes straight to the view and no field holds it.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
