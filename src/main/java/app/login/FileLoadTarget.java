package app.login;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Receives the downloaded image file: shows it in the image view and hides the loading indicator
 * (also when the download fails). Nothing is shown once the fragment has left.
 */
public class FileLoadTarget extends CustomTarget<File> {
    public final Fragment fragment;
    public final ImageView imageView;
    public final View indicatorView;

    public FileLoadTarget(Fragment fragment, ImageView imageView, View indicatorView) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.indicatorView = indicatorView;
    }

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
        if (fragment.isAdded()) {
            indicatorView.setVisibility(View.GONE);
            imageView.setImageBitmap(BitmapFactory.decodeFile(resource.getPath()));
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        indicatorView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
