/*
 * A Glide target for an item's image that shows the ImageView with the drawable when loading
 * succeeds. When loading fails it sets the view GONE, so an item without an image takes no space.
 */
package app.homepage.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.garsadex.pom.module.main.adapter.HomepageInformationAdapter;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class HomepageImageTarget extends DrawableImageViewTarget {
    /**
     * The adapter argument is not kept.
     */
    public HomepageImageTarget(HomepageInformationAdapter adapter, ImageView imageView) {
        super(imageView);
    }

    @Override
    public void onResourceReady(Drawable resource, Transition transition) {
        view.setVisibility(View.VISIBLE);
        view.setImageDrawable(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setVisibility(View.GONE);
    }
}
