/*
 * PIN entry view that draws each field of its PinField base as a square rounded box. onDraw walks
 * every field index, mirrors columns in right-to-left layouts and sizes each box from the field
 * width minus spacing, centred in the view height. It then layers the background, the border or
 * highlight, the typed character, any hint character, the cursor and the base class's highlight
 * callback. The two attribute-taking constructors call readAttributes, so styled corner radii
 * apply; the context-only constructor leaves the radius at 0.
 */
package com.samsung.android.sure.merchant.common.util.pinfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.SizeUtils;
import unnamed.Styleable;

public final class ArSquarePinField extends PinField {
    /**
     * Pixel radius used on both axes of every field box; it starts at 0 and is filled from the
     * styled attribute by readAttributes.
     */
    public float cornerRadius;

    /**
     * 5dp in pixels; together with the highlight thickness it keeps the cursor line away from the
     * top and bottom edges of the box.
     */
    public final float topInset = SizeUtils.INSTANCE.dpToPx(5.0f);

    public ArSquarePinField(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ArSquarePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attr");
        readAttributes(attrs);
    }

    public ArSquarePinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attr");
        readAttributes(attrs);
    }

    /**
     * Invalidates after storing the radius so the view redraws with the new corners.
     */
    private final void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, Styleable.ArSquarePinField, 0, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        try {
            // Index 0 is the first entry of the Styleable.ArSquarePinField array; if the attribute
            // is absent, the current cornerRadius is kept.
            setCornerRadius(typedArray.getDimension(0, cornerRadius));
        } finally {
            // Recycling in finally releases the TypedArray even if reading throws.
            typedArray.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        boolean isRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < getNumberOfFields(); i++) {
            // In right-to-left layouts field i is drawn in the mirrored column, so with 4 fields
            // index 0 lands in column 3.
            int calculatedColumnCount = isRtl ? getNumberOfFields() - 1 - i : i;
            int rectLeft = calculatedColumnCount * getSingleFieldWidth();

            // Left and right boundary
            float spaceInBetweenFields =
                    getDistanceInBetween() == -1f ? getDefaultDistanceInBetween()
                            : getDistanceInBetween();
            // Half the spacing is trimmed from each side: with field width 100, spacing 10 and i =
            // 1 left-to-right, rectLeft is 100, left 105, right 195 and baselineX 150.
            float currentLeft = rectLeft + (spaceInBetweenFields / 2);
            float currentRight =
                    (rectLeft + getSingleFieldWidth()) - (spaceInBetweenFields / 2);
            float baselineX = (currentLeft + (currentRight - currentLeft) / 2);

            // Top and bottom boundary make the field square, centered vertically
            float edge = (getHeight() / 2) - (currentRight - currentLeft) / 2;
            // Box height equals box width, centred on half the view height; getHeight() / 2 is
            // integer division, so height 200 and width 90 give 55 to 145, and height 201 also
            // centres at 100.
            float currentTop = edge;
            float currentBottom =
                    (getHeight() / 2) + (currentRight - currentLeft) / 2;

            // Pushes the baseline from the center vertically downwards by a quarter of the text size.
            float baselineY =
                    (currentTop + (currentBottom - currentTop) / 2) + getLineThickness()
                            + getTextPaint().getTextSize() / 4;

            // Char representation of Text in a particular field
            Character carPassword = getCharAt(i);

            // Draw background of Text field
            Paint fieldPaint = getFieldBgPaint();
            // Background goes first so the border, text, hint and cursor painted afterwards sit on
            // top of it.
            drawRoundedRect(canvas, currentLeft, currentTop, currentRight, currentBottom,
                    fieldPaint);

            // Highlight every field while focused if enabled, otherwise draw the normal border
            if (isHighlightAllFields() && hasFocus()) {
                drawRoundedRect(canvas, currentLeft, currentTop, currentRight, currentBottom,
                        getHighlightPaint());
            } else {
                Paint paint = getFieldPaint();
                drawRoundedRect(canvas, currentLeft, currentTop, currentRight, currentBottom, paint);
            }

            // Draw Text
            if (carPassword != null) {
                canvas.drawText(carPassword.toString(), baselineX, baselineY, getTextPaint());
            }

            if (shouldShowHint()) {
                CharSequence hint = getHint();
                Intrinsics.checkNotNullExpressionValue(hint, "getHint(...)");
                // A hint shorter than the field count yields null here, so fields past its end
                // draw no hint.
                Character carHint = StringsKt.getOrNull(hint, i);
                if (carHint != null) {
                    canvas.drawText(carHint.toString(), baselineX, baselineY,
                            getHintPaint());
                }
            }
            // Draw the cursor in the field following the last entered character
            if (hasFocus() && i == (getText() != null ? getText().length() : 0) && shouldDrawCursor()) {
                // Only the field whose index equals the text length, the next empty one, gets the
                // cursor; the vertical line is inset from both edges by topInset plus highlight
                // thickness.
                float edge2 = baselineX; //x
                float edge4 = currentTop + (topInset + getHighLightThickness()); //top
                float edge3 = currentBottom - (topInset + getHighLightThickness()); //bottom

                drawCursor(canvas, edge2, edge4, edge3, getHighlightPaint());
            }
            // The base class decides whether this field gets the highlight border
            Integer textLength = getText() != null ? Integer.valueOf(getText().length()) : null;
            // textLength is null when there is no text; when the base class invokes the callback,
            // it redraws this box with the highlight paint over all earlier layers.
            highlightFieldIfNeeded(i, textLength, () -> {
                drawRoundedRect(canvas, currentLeft, currentTop, currentRight, currentBottom, getHighlightPaint());
                return Unit.INSTANCE;
            });
        }
    }

    public final void drawRoundedRect(Canvas canvas, float left, float top, float right, float bottom, Paint paint) {
        // A null canvas is ignored, so nothing is drawn and no exception is thrown.
        if (canvas == null) {
            return;
        } else {
            float edge = cornerRadius;
            // Passing the same radius on both axes gives circular corners.
            canvas.drawRoundRect(left, top, right, bottom, edge, edge, paint);
        }
    }
}
