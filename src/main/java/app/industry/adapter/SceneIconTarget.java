/*
 * Glide target that paints a loaded image onto a LinearLayout's background instead of into an
 * ImageView.
 */
package app.industry.adapter;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.garsadex.pom.R;
import com.garsadex.pom.module.industry_scene.adapter.IndustrySceneAdapter;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Sets the delivered drawable as the layout's background; when cleared a fixed placeholder is shown
 * instead.
 */
public class SceneIconTarget extends CustomTarget {
    public final LinearLayout layout;

    public SceneIconTarget(IndustrySceneAdapter adapter, LinearLayout linearLayout) {
        super();
        layout = linearLayout;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The resource is cast to Drawable, so the request that uses this target must load
        // drawables.
        layout.setBackground((Drawable) resource);
    }

    @Override
    public void onLoadCleared(Drawable errorDrawable) {
        layout.setBackgroundResource(R.drawable.placeholder_16_9);
    }
}
