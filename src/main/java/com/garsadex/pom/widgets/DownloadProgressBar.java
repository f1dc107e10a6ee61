/*
 * A ProgressBar subclass that does its own drawing: onDraw never calls super and picks a picture
 * from the state field. State 0 draws a progress ring, 1 draws a circle with two joined lines, and
 * 2 draws two vertical bars under the ring. Progress is kept in the class's own field, which the
 * overridden getProgress returns, so the ring's sweep reads that field. setState and setProgress
 * only store their values and do not request a redraw themselves.
 */
package com.garsadex.pom.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class DownloadProgressBar extends ProgressBar {

    /**
     * These values are matched in onDraw; any other state value draws nothing.
     */
    private static final int STATE_DOWNLOAD = 0;
    private static final int STATE_PAUSE = 1;
    private static final int STATE_CONTINUE = 2;

    /**
     * progress is not clamped; anything at or above getMax() sweeps a full circle or more.
     */
    public int state, progress;

    public DownloadProgressBar(Context context) {
        super(context);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 绘制进度
     */
    public final void drawProgressRing(Canvas canvas) {
        // The content area is the canvas size minus padding on each side.
        int width = canvas.getWidth() - getPaddingRight() - getPaddingLeft();
        int height = canvas.getHeight() - getPaddingTop() - getPaddingBottom();
        //笔画
        float ringWidth = width / 15;
        //笔刷内径高度，用于生成绘制的矩形
        RectF rect = buildProgressRect(width, height);
        //创建笔刷
        Paint paint = new Paint();
        // The stroke width comes from width / 15 using integer division, so a 100-pixel content
        // width gives a 6-pixel stroke.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(ringWidth);
        paint.setAntiAlias(true);
        //绘制背景进度
        paint.setColor(0xFFBEBEC0);
        paint.setStyle(Paint.Style.STROKE);
        //绘制圆形背景，float startAngle, float sweepAngle 分别代表起始角度，扫过角度
        canvas.drawArc(rect, -90.f, 360.f, false, paint);
        //绘制前景进度
        paint.setColor(0xFF1D85F5);
        // The sweep uses integer arithmetic and needs getMax() above zero. It starts at -90, which
        // is twelve o'clock, and goes clockwise. Example: progress 25 of 100 gives 25*360/100 = 90
        // degrees.
        canvas.drawArc(rect, -90.f, getProgress() * 360 / getMax(), false, paint);
    }

    /**
     * 绘制播放图标
     */
    public final void drawPlayIcon(Canvas canvas) {
        int width = canvas.getWidth() - getPaddingRight() - getPaddingLeft();
        int height = canvas.getHeight() - getPaddingTop() - getPaddingBottom();
        //笔刷内径高度，用于生成绘制的矩形
        RectF rect = buildProgressRect(width, height);
        //笔画
        int ringWidth = width / 15;
        //创建笔刷
        Paint paint = new Paint();
        paint.setColor(0xFFBEBEC0);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(ringWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        //绘制圆形背景
        canvas.drawArc(rect, -90.f, 360.f, false, paint);

        // With a 100x100 content area and no padding, the first line runs from (50,20) down to the
        // centre (50,50).
        int startLineX = getPaddingLeft() + width / 2;
        int startLineY = getPaddingTop() + height * 2 / 10;
        int endLineX = getPaddingLeft() + width / 2;
        int endLineY = getPaddingTop() + height / 2;
        //绘制竖线
        canvas.drawLine(startLineX, startLineY, endLineX, endLineY, paint);
        // In the same example, the second line runs from the centre (50,50) to (80,50), so the two
        // lines meet at the centre.
        startLineX = getPaddingLeft() + width * 8 / 10;
        startLineY = getPaddingTop() + height / 2;
        //绘制横线
        canvas.drawLine(endLineX, endLineY, startLineX, startLineY, paint);
    }

    /**
     * 绘制暂停图标
     */
    public final void drawPauseIcon(Canvas canvas) {
        int width = canvas.getWidth() - getPaddingRight() - getPaddingLeft();
        int height = canvas.getHeight() - getPaddingTop() - getPaddingBottom();


        // The bars sit at 3/8 and 5/8 of the width and span the middle third of the height.
        // Example for 80x80: x = 30 and 50, y from 26 to 53.
        int startLineX = getPaddingLeft() + width * 3 / 8;
        int startLineY = getPaddingTop() + height / 3;
        int endLineX = getPaddingLeft() + width * 3 / 8;
        int endLineY = getPaddingTop() + height * 2 / 3;
        Paint paint = new Paint();
        paint.setColor(0xFFBEBEC0);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // This uses the same width / 15 stroke as the ring, so the bars match its thickness.
        paint.setStrokeWidth(width / 15);
        canvas.drawLine(startLineX, startLineY, endLineX, endLineY, paint);
        startLineX = getPaddingLeft() + width * 5 / 8;
        canvas.drawLine(startLineX, startLineY, startLineX, endLineY, paint);
    }

    /**
     * The arc rectangle is inset on every side by two thirds of the stroke width. Example: width
     * 90 gives a 6-pixel stroke and a 90/15*2/3 = 4 pixel inset. Half the stroke (3 pixels)
     * extends outward, so the ring stays inside the padding. When width and height differ, the
     * rectangle, and so the ring, is oval.
     */
    public final RectF buildProgressRect(int width, int height) {
        RectF arcRect = new RectF();
        //创建居中的圆形矩形
        int rectBorderH = width / 15 * 2 / 3;
        arcRect.left = getPaddingLeft() + rectBorderH;
        arcRect.top = getPaddingTop() + rectBorderH;
        arcRect.right = width + getPaddingLeft() - rectBorderH;
        arcRect.bottom = height + getPaddingTop() - rectBorderH;
        return arcRect;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        switch (state) {
            case STATE_DOWNLOAD:
                drawProgressRing(canvas);
                break;
            case STATE_PAUSE:
                drawPlayIcon(canvas);
                break;
            case STATE_CONTINUE:
                drawPauseIcon(canvas);
                // The ring is drawn after the bars, so where they overlap it paints on top of
                // them.
                drawProgressRing(canvas);
                break;
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }
}
