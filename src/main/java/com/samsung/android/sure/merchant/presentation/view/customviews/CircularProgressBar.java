/*
 * Custom view that paints a faint full ring as a track and overlays a rounded arc whose sweep
 * follows the progress field. setProgress clamps the value and requests a redraw, and onDraw
 * recomputes the drawing bounds from the current size on every pass.
 */
package com.samsung.android.sure.merchant.presentation.view.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top with the purchase progress, 0 to 100.
 */
public class CircularProgressBar extends View {

    public int progress;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four density-independent pixels converted to pixels, e.g. density 2.0 gives an 8 px
        // stroke, used for both paints so the arc sits exactly on the track.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33000000);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF1428A0);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        // Clamping keeps the sweep within one turn: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the oval is inset by half the stroke width to keep
        // the ring inside the view; an 8 px stroke gives a 4 px inset.
        float inset = progressPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, trackPaint);
        // -90 degrees starts the arc at the top; the float literal keeps fractions, e.g. progress
        // 33 sweeps 118.8 degrees and 25 sweeps 90.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, progressPaint);
    }
}
