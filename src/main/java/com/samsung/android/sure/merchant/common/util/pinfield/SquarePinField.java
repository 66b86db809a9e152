/*
 * Draws each cell as a square outline centred in the view's height, then its character or hint,
 * the blinking cursor and the next-field highlight, using only the parent's sizes and paints.
 */
package com.samsung.android.sure.merchant.common.util.pinfield;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * PinField drawn as square boxes, left to right.
 */
public class SquarePinField extends PinField {

    public SquarePinField(Context context) {
        super(context);
    }

    public SquarePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquarePinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getDistanceInBetween() == -1f ? getDefaultDistanceInBetween() : getDistanceInBetween();
        for (int i = 0; i < getNumberOfFields(); i++) {
            // Example: 100 px cells and a 20 px gap put field 1 from 110 to 190, an 80 px square;
            // in a 100 px tall view it spans 10 to 90.
            int rectLeft = i * getSingleFieldWidth();
            float left = rectLeft + gap / 2;
            float right = rectLeft + getSingleFieldWidth() - gap / 2;
            float top = getHeight() / 2f - (right - left) / 2;
            float bottom = getHeight() / 2f + (right - left) / 2;
            float baselineX = left + (right - left) / 2;
            // The baseline sits below the centre by the line thickness plus a quarter of the text
            // size, so the glyphs appear centred.
            float baselineY = top + (bottom - top) / 2 + getLineThickness() + getTextPaint().getTextSize() / 4;

            canvas.drawRect(left, top, right, bottom, getFieldBgPaint());
            // With highlightAllFields set and focus held, every outline uses the highlight paint.
            canvas.drawRect(left, top, right, bottom,
                    isHighlightAllFields() && hasFocus() ? getHighlightPaint() : getFieldPaint());

            Character c = getCharAt(i);
            if (c != null) {
                canvas.drawText(c.toString(), baselineX, baselineY, getTextPaint());
            }
            // Hint characters go one per field, and any hint characters past the last field are
            // not drawn.
            if (shouldShowHint() && i < getHint().length()) {
                canvas.drawText(String.valueOf(getHint().charAt(i)), baselineX, baselineY, getHintPaint());
            }
            int length = getText() != null ? getText().length() : 0;
            // The cursor goes in the field at the text length, so a full field shows none;
            // shouldDrawCursor is also skipped then, which lets the blink redraws stop.
            if (hasFocus() && i == length && shouldDrawCursor()) {
                drawCursor(canvas, baselineX, top + getHighLightThickness() * 3, bottom - getHighLightThickness() * 3, getHighlightPaint());
            }
            highlightFieldIfNeeded(i, getText() != null ? getText().length() : null, () -> {
                // Drawn last, so it covers the grey outline of that field.
                canvas.drawRect(left, top, right, bottom, getHighlightPaint());
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
