package app.industry.adapter;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.garsadex.pom.R;
import com.garsadex.pom.module.industry_scene.adapter.IndustrySceneAdapter;

import d.c.a.r.g.c_2;
import d.c.a.r.h.b_2;

/**
 * Sets the delivered drawable as the layout's background; on failure a fixed placeholder is shown
 * instead.
 */
public class SceneIconTarget extends c_2 {
    public final LinearLayout layout;

    /**
     * The adapter argument is not kept.
     */
    public SceneIconTarget(IndustrySceneAdapter adapter, LinearLayout linearLayout) {
        super();
        layout = linearLayout;
    }

    @Override
    public void a(Object o, b_2 transition) {
        Drawable resource = (Drawable) o;
        layout.setBackground(resource);
    }

    @Override
    public void c(Drawable errorDrawable) {
        layout.setBackgroundResource(R.drawable.placeholder_16_9);
    }
}
