// Stand-in for the zoomable image view library's scale-type enum (its real name is not known).
package g.a.a.a;

import android.widget.ImageView;

public enum ZoomScaleType {
    /** Fits the whole image in the view. */
    FIT_AUTO(ImageView.ScaleType.FIT_CENTER);

    public final ImageView.ScaleType scaleType;

    ZoomScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
