package app.homepage.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.garsadex.pom.module.main.adapter.HomepageInformationAdapter;

import d.c.a.r.g.d_2;
import d.c.a.r.h.Transition;

/**
 * The image view is shown only once a drawable loads. A load error sets it GONE, so it takes no
 * layout space.
 */
public class HomepageImageTarget extends d_2 {
    public HomepageImageTarget(HomepageInformationAdapter adapter, ImageView imageView) {
        super(imageView);
    }

    @Override
    public void a(Object resource, Transition transition) {
        Drawable drawable = (Drawable) resource;
        ((ImageView) b).setVisibility(View.VISIBLE);
        ((ImageView) b).setImageDrawable(drawable);
    }

    @Override
    public void a(Drawable errorDrawable) {
        ((ImageView) b).setVisibility(View.GONE);
    }
}
