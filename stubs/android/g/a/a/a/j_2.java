// Stand-in for the zoomable image view (PhotoView-like), obfuscated as g.a.a.a.j_2: a plain ImageView (no pinch zoom) that reports single taps.
package g.a.a.a;

import android.content.Context;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class j_2 extends ImageView {
    public interface OnSingleTapListener {
        /** onTap: whether the tap landed on the image. */
        void a(boolean onImage);
    }

    public OnSingleTapListener onSingleTapListener;
    public final GestureDetector gestureDetector;

    public j_2(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onSingleTapListener != null) {
                    onSingleTapListener.a(isOnImage(e.getX(), e.getY()));
                }
                return true;
            }
        });
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        onSingleTapListener = listener;
    }

    public void setScaleType(f_2 scaleType) {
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
