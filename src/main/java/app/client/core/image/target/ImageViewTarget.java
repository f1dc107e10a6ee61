package app.client.core.image.target;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows a downloaded image file in its ImageView (ProductIntroPagerAdapter loads pages as files).
 */
public class ImageViewTarget<Z> extends com.bumptech.glide.request.target.ImageViewTarget<Z> {

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Z resource) {
        if (resource instanceof File) {
            view.setImageBitmap(BitmapFactory.decodeFile(((File) resource).getPath()));
        }
    }
}
