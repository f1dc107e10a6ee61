// Stand-in for the zoomable image view library's scale-type enum (PhotoView-like), obfuscated as g.a.a.a.f_2.
package g.a.a.a;

import android.widget.ImageView;

public enum f_2 {
    /** Fits the whole image in the view. */
    FIT_AUTO(ImageView.ScaleType.FIT_CENTER);

    public final ImageView.ScaleType scaleType;

    f_2(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
