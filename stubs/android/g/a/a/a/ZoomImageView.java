// Stand-in for the zoomable image view (PhotoView-like; its real name is not known): a plain ImageView (no pinch zoom) that reports single taps.
package g.a.a.a;

import android.content.Context;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ZoomImageView extends ImageView {
    public interface OnSingleTapListener {
        /** onImage: whether the tap landed on the image. */
        void onSingleTap(boolean onImage);
    }

    public OnSingleTapListener onSingleTapListener;
    public final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onSingleTapListener != null) {
                    onSingleTapListener.onSingleTap(isOnImage(e.getX(), e.getY()));
                }
                return true;
            }
        });
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        onSingleTapListener = listener;
    }

    public void setScaleType(ZoomScaleType scaleType) {
        setScaleType(scaleType.scaleType);
    }

    private boolean isOnImage(float x, float y) {
        if (getDrawable() == null) {
            return false;
        }
        RectF bounds = new RectF(getDrawable().getBounds());
        getImageMatrix().mapRect(bounds);
        return bounds.contains(x - getPaddingLeft(), y - getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
