/*
 * Image view that fits a bitmap to its bounds, centers it, and lets the user pinch-zoom between
 * minZoom and maxZoom and drag the picture once it is zoomed in. Every change goes into one Matrix
 * applied with the MATRIX scale type. onMeasure resets the fit and the zoom, the ScaleListener
 * rescales the matrix, and the touch listener pans it. The pan is kept within the range from
 * -minTranslate up to 0 on each axis, and that range is recomputed whenever the zoom changes.
 * setImageBitmap must run before measuring, since the fit divides by the bitmap size it records; a
 * short tap with almost no movement fires performClick.
 */
package com.samsung.android.sure.merchant.presentation.view.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageVIew extends AppCompatImageView {
    public Context context;

    // We can be in one of these 3 states
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * Set by touches and by onScaleBegin; ACTION_MOVE pans only in ZOOM, or in DRAG when zoomed
     * past minZoom.
     */
    public int touchMode = NONE;

    // Used for zooming
    public ScaleGestureDetector scaleDetector;
    /**
     * The one transform shown on screen; scale and pan add up in it and are only reset in
     * onMeasure.
     */
    public Matrix matrix = new Matrix();
    /**
     * Scratch buffer for the nine matrix entries; the pan is read from the MTRANS_X and MTRANS_Y
     * slots.
     */
    public float[] matrixValues;

    // Remember some things about the image
    public float imageWidth, imageHeight;
    /**
     * Size of the bitmap once fitted at zoom 1, before any pinch zoom.
     */
    public float scaledImageWidth, scaledImageHeight;
    public float viewWidth, viewHeight;
    /**
     * Furthest the image may move left or up. Example: view width 1000, offsetX 100 and zoom 2
     * give 2000 - 1000 - 400 = 600, which is how far the 1600-wide image overhangs the view.
     */
    public float minTranslateX, minTranslateY;
    public float offsetX;
    public float offsetY;

    // Used for dragging image
    public PointF lastTouch = new PointF();
    public PointF startTouch = new PointF();

    // Used for limiting zoom size
    public float minZoom = 1.0F;
    public float maxZoom = 4.0F;
    public float currentZoom = 1.0F;

    public CustomImageVIew(Context context, AttributeSet attr) {
        super(context, attr);
        // Clickable so that the tap check in ACTION_UP can call performClick.
        super.setClickable(true);
        this.context = context;

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        // Placeholder transform; onMeasure replaces it with setScale before the view is drawn.
        matrix.setTranslate(1f, 1f);
        matrixValues = new float[9];
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // The scale detector sees every event first, so a pinch can switch touchMode to
                // ZOOM before the switch below.
                scaleDetector.onTouchEvent(motionEvent);

                // Current matrix translate
                matrix.getValues(matrixValues);
                // This is the pan before this event is applied; the clamps below add the new
                // movement to it.
                final float currentXTranslate = matrixValues[Matrix.MTRANS_X];
                final float currentYTranslate = matrixValues[Matrix.MTRANS_Y];

                PointF currentTouch = new PointF(motionEvent.getX(), motionEvent.getY());
                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN://allow single finger drag
                        lastTouch.set(motionEvent.getX(), motionEvent.getY());
                        startTouch.set(lastTouch);
                        touchMode = DRAG;
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN://multi touch (2 finger drag
                        lastTouch.set(motionEvent.getX(), motionEvent.getY());
                        startTouch.set(lastTouch);
                        touchMode = ZOOM;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // At zoom 1 a one-finger drag does nothing, and lastTouch is left as it
                        // was.
                        if (touchMode == ZOOM || (touchMode == DRAG && currentZoom > minZoom)) {
                            float translateX = currentTouch.x - lastTouch.x;
                            float translateY = currentTouch.y - lastTouch.y;

                            float translatePixelsX = translateX;
                            float translatePixelsY = translateY;

                            // If the image is narrower or shorter than the view, drag only along the other axis
                            float imageWidth = Math.round(scaledImageWidth * currentZoom);
                            float imageHeight = Math.round(scaledImageHeight * currentZoom);
                            // An image narrower than the view moves only up and down, and one
                            // shorter than the view only sideways; otherwise both axes are
                            // clamped.
                            if (imageWidth < viewWidth) {
                                // Scrolling down (+)
                                if ((currentYTranslate + translateY) > 0) {
                                    // Cuts the move so the pan stops exactly at 0. Example:
                                    // current pan -50 and a drag of +80 would reach +30, so the
                                    // move becomes +50.
                                    translatePixelsY = -currentYTranslate;
                                }
                                // Scrolling up (-)
                                else if ((currentYTranslate + translateY) < -minTranslateY) {
                                    // Cuts the move so the pan stops exactly at -minTranslateY.
                                    translatePixelsY = -(currentYTranslate + minTranslateY);
                                }
                                translatePixelsX = 0;
                            } else if (imageHeight < viewHeight) {
                                // Scrolling right (+)
                                if ((currentXTranslate + translateX) > 0) {
                                    translatePixelsX = -currentXTranslate;
                                }
                                // Scrolling left (-)
                                else if ((currentXTranslate + translateX) < -minTranslateX) {
                                    translatePixelsX = -(currentXTranslate + minTranslateX);
                                }
                                translatePixelsY = 0;
                            } else {
                                // Scrolling right (+)
                                if ((currentXTranslate + translateX) > 0) {
                                    translatePixelsX = -currentXTranslate;
                                }
                                // Scrolling left (-)
                                else if ((currentXTranslate + translateX) < -minTranslateX) {
                                    translatePixelsX = -(currentXTranslate + minTranslateX);
                                }
                                // Scrolling down (+)
                                if ((currentYTranslate + translateY) > 0) {
                                    translatePixelsY = -currentYTranslate;
                                }
                                // Scrolling up (-)
                                else if ((currentYTranslate + translateY) < -minTranslateY) {
                                    translatePixelsY = -(currentYTranslate + minTranslateY);
                                }
                            }
                            // postTranslate acts after the scale, so the move is in screen pixels.
                            matrix.postTranslate(translatePixelsX, translatePixelsY);
                            // Updated only after a real move, so the next delta is measured from
                            // the last point that was applied.
                            lastTouch.set(currentTouch.x, currentTouch.y);
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        // Lifting a second finger ends all panning until a new ACTION_DOWN, even
                        // with one finger still down.
                        touchMode = NONE;
                        break;

                    case MotionEvent.ACTION_UP://single touch
                        touchMode = NONE;
                        int xDiff = (int) Math.abs(currentTouch.x - startTouch.x);
                        int yDiff = (int) Math.abs(currentTouch.y - startTouch.y);
                        // Both axes must move under 3 pixels to count as a tap. Example: down at
                        // (100,100) and up at (102,101) clicks; up at (104,100) does not.
                        if (xDiff < 3 && yDiff < 3) {
                            performClick();
                        }
                        break;
                }
                setImageMatrix(matrix);
                // Required to draw
                invalidate();
                // Every event is consumed, so no touch reaches other listeners or the parent's
                // click handling.
                return true;
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The measure spec sizes are used as the view size.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Fit to screen
        float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);

        // Every measure pass throws away the user's zoom and pan and starts again from the fit.
        currentZoom = 1;
        // Center he image
        float redundantYSpace = (viewHeight - (scale * imageHeight));
        float redundantXSpace = (viewWidth - (scale * imageWidth));
        // Continuing the example, the image is 1000x1000, so offsetY = 1000 / 2 = 500 and offsetX
        // = 0.
        offsetY = redundantYSpace / 2;
        offsetX = redundantXSpace / 2;
        matrix.postTranslate(offsetX, offsetY);

        // Equals scale times the bitmap size, found from the view size minus the two margins.
        scaledImageWidth = viewWidth - 2*offsetX;
        scaledImageHeight = viewHeight - 2*offsetY;

        minTranslateX = viewWidth*currentZoom - viewWidth - 2*offsetX*currentZoom;
        minTranslateY = viewHeight*currentZoom - viewHeight - 2*offsetY*currentZoom;

        setImageMatrix(matrix);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);

        // Only this setter records the bitmap size; a null bitmap throws here after the call to
        // super.
        imageWidth = bm.getWidth();
        imageHeight = bm.getHeight();
    }

    public void setMaxZoom(float x) {
        // Not checked against minZoom or currentZoom; the new limit applies at the next pinch.
        maxZoom = x;
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            touchMode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // The detector's factor is relative to the previous scale event, so currentZoom holds
            // the running product.
            float scaleFactor = scaleGestureDetector.getScaleFactor();
            float origScale = currentZoom;
            currentZoom *= scaleFactor;
            if (currentZoom > maxZoom) {
                currentZoom = maxZoom;
                // Cuts the factor so the matrix matches the clamped zoom. Example: zoom 3.5 times
                // 1.2 is 4.2, so zoom becomes 4 and the factor 4 / 3.5 ≈ 1.143.
                scaleFactor = maxZoom / origScale;
            } else if (currentZoom < minZoom) {
                currentZoom = minZoom;
                scaleFactor = minZoom / origScale;
            }

            // The pan limits are recomputed for the new zoom before any correction below uses
            // them.
            minTranslateX = viewWidth*currentZoom - viewWidth - 2*offsetX*currentZoom;
            minTranslateY = viewHeight*currentZoom - viewHeight - 2*offsetY*currentZoom;

            // While the zoomed image still fits the view on either axis, it scales about the view
            // center to stay centered; otherwise it scales about the pinch focus.
            if ((scaledImageWidth * currentZoom <= viewWidth) || scaledImageHeight * currentZoom <= viewHeight) {
                matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2);
                // Zooming out about the center can leave the pan outside its range; only one axis
                // is pulled back, chosen by whether the image is narrower than the view.
                if(scaleFactor < 1) {
                    matrix.getValues(matrixValues);
                    float currentXTranslate = matrixValues[Matrix.MTRANS_X];
                    float currentYTranslate = matrixValues[Matrix.MTRANS_Y];
                    if (scaleFactor < 1) {
                        float imageWidth = Math.round(scaledImageWidth * currentZoom);
                        if (imageWidth < viewWidth) {
                            if(currentYTranslate < -minTranslateY)
                                matrix.postTranslate(0, -(currentYTranslate + minTranslateY));
                            else if(currentYTranslate > 0)
                                matrix.postTranslate(0, -currentYTranslate);
                        } else {
                            if(currentXTranslate < -minTranslateX)
                                matrix.postTranslate(-(currentXTranslate + minTranslateX), 0);
                            else if(currentXTranslate > 0) {
                                matrix.postTranslate(-currentXTranslate, 0);
                            }
                        }
                    }
                }
            } else {
                // Scaling about the fingers keeps the pinched point still on screen.
                matrix.postScale(scaleFactor, scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                matrix.getValues(matrixValues);
                float currentXTranslate = matrixValues[Matrix.MTRANS_X];
                float currentYTranslate = matrixValues[Matrix.MTRANS_Y];

                // Zooming in needs no clamp here; on zoom-out each axis is pulled back to its
                // nearest allowed pan.
                if (scaleFactor < 1) {
                    if(currentXTranslate < -minTranslateX)
                        matrix.postTranslate(-(currentXTranslate + minTranslateX), 0);
                    else if(currentXTranslate > 0)
                        matrix.postTranslate(-currentXTranslate, 0);
                    if(currentYTranslate < -minTranslateY)
                        matrix.postTranslate(0, -(currentYTranslate + minTranslateY));
                    else if(currentYTranslate > 0)
                        matrix.postTranslate(0, -currentYTranslate);
                }
            }
            // Returning true makes the detector measure the next factor from this event.
            return true;
        }
    }
}
