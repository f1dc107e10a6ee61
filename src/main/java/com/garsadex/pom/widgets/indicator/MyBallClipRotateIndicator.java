/*
 * Draws one frame from fraction: the canvas is scaled and rotated about the centre, then restored
 * so these transforms do not reach later drawing.
 */
package com.garsadex.pom.widgets.indicator;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.wang.avi.Indicator;

/**
 * Loading spinner: a three-quarter ring that turns once per cycle and shrinks to 60% and back.
 */
public class MyBallClipRotateIndicator extends Indicator {

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // A twelfth of the shorter side, e.g. 4 px for a 48 px box.
        float stroke = Math.min(bounds.width(), bounds.height()) / 12f;
        // Triangle over fraction: 1 at 0, 0.6 at 0.5 and back to 1 at 1.
        float scale = 1f - 0.4f * (1f - Math.abs(1f - 2f * fraction));
        paint.setStrokeWidth(stroke);
        canvas.save();
        canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
        canvas.rotate(fraction * 360, bounds.exactCenterX(), bounds.exactCenterY());
        RectF oval = new RectF(bounds);
        // Insetting by the stroke keeps the thick arc inside the bounds.
        oval.inset(stroke, stroke);
        canvas.drawArc(oval, -45, 270, false, paint);
        canvas.restore();
    }
}
