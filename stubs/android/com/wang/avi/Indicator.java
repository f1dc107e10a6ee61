// Stand-in for AVLoadingIndicatorView's Indicator: an animated drawable; this base draws a rotating arc, subclasses draw their own frame from fraction.
package com.wang.avi;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

/**
 * The library's Indicator is abstract, and each subclass supplies its own animators and drawing;
 * this stub is concrete, with one 750 ms linear loop driving fraction for a rotating 270-degree
 * arc.
 */
public class Indicator extends android.graphics.drawable.Drawable {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Progress through the current cycle, 0 to 1. */
    protected float fraction;
    private ValueAnimator animator;

    public Indicator() {
        paint.setColor(0xff888888);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void start() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f).setDuration(750);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                fraction = (float) a.getAnimatedValue();
                invalidateSelf();
            });
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float stroke = Math.min(b.width(), b.height()) / 10f;
        paint.setStrokeWidth(stroke);
        RectF oval = new RectF(b);
        oval.inset(stroke, stroke);
        canvas.drawArc(oval, fraction * 360, 270, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
