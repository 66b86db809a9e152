/*
 * Custom text field that measures itself as one row of equal square cells, one per allowed
 * character, and gives a subclass's onDraw the sizes, paints and per-cell answers it needs. Every
 * constructor runs init, which caps the text length, hides the platform cursor and background, and
 * fills the paints. onMeasure sets singleFieldWidth, which the drawing and
 * getDefaultDistanceInBetween both read. onSelectionChanged keeps the caret at the end, so the
 * text length always names the next cell to fill.
 */
package com.samsung.android.sure.merchant.common.util.pinfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Edit text drawn as a row of single-character fields. Subclasses draw the fields in onDraw with
 * the sizes and paints kept here; the text itself stays an ordinary EditText text.
 */
public class PinField extends AppCompatEditText {

    /**
     * Used both as the length of one blink phase and as the delay before the next redraw, so each
     * redraw lands near a phase change.
     */
    public static final long CURSOR_BLINK_MS = 500L;

    public int numberOfFields = 6;
    public int singleFieldWidth;
    public float distanceInBetween = -1f;
    public float lineThickness;
    public float highLightThickness;
    public boolean highlightAllFields = false;
    public final Paint fieldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fieldBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PinField(Context context) {
        super(context);
        init();
    }

    public PinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the superclass has applied XML attributes, so the text size and the text and hint
     * colours copied into the paints here reflect the layout; the paints keep these values from
     * this point on.
     */
    public final void init() {
        float density = getResources().getDisplayMetrics().density;
        lineThickness = density;
        highLightThickness = 2 * density;
        // Typing stops once every cell holds a character.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberOfFields)});
        // With no background and no platform cursor, only what the subclass draws is visible,
        // including its own cursor.
        setBackground(null);
        setCursorVisible(false);
        setTextIsSelectable(false);

        fieldPaint.setStyle(Paint.Style.STROKE);
        fieldPaint.setStrokeWidth(lineThickness);
        fieldPaint.setColor(Color.GRAY);
        fieldBgPaint.setStyle(Paint.Style.FILL);
        fieldBgPaint.setColor(Color.TRANSPARENT);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(highLightThickness);
        highlightPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setTextSize(getTextSize());
        hintPaint.setColor(getCurrentHintTextColor());
    }

    /**
     * Takes the whole width and makes each field as high as it is wide.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored. Example: 600 px across 6 fields gives cells 100 px wide and
        // a 600 × 100 view; integer division drops any leftover, so 605 px still gives 100.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        singleFieldWidth = width / numberOfFields;
        setMeasuredDimension(width, singleFieldWidth);
    }

    public int getNumberOfFields() {
        return numberOfFields;
    }

    public int getSingleFieldWidth() {
        return singleFieldWidth;
    }

    /**
     * -1 means not set; the drawing then uses getDefaultDistanceInBetween.
     */
    public float getDistanceInBetween() {
        return distanceInBetween;
    }

    public float getDefaultDistanceInBetween() {
        // A fifth of a cell: 100 px cells give a 20 px gap.
        return singleFieldWidth / 5f;
    }

    public float getLineThickness() {
        return lineThickness;
    }

    public float getHighLightThickness() {
        return highLightThickness;
    }

    public boolean isHighlightAllFields() {
        return highlightAllFields;
    }

    public Paint getFieldPaint() {
        return fieldPaint;
    }

    public Paint getFieldBgPaint() {
        return fieldBgPaint;
    }

    public Paint getHighlightPaint() {
        return highlightPaint;
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    public Paint getHintPaint() {
        return hintPaint;
    }

    /**
     * The character typed into field i, or null when the text is shorter.
     */
    public Character getCharAt(int i) {
        CharSequence text = getText();
        // A negative i would make charAt throw.
        return text != null && i < text.length() ? text.charAt(i) : null;
    }

    /**
     * The hint is drawn only while nothing is typed.
     */
    public boolean shouldShowHint() {
        return (getText() == null || getText().length() == 0) && getHint() != null && getHint().length() > 0;
    }

    /**
     * Blinks: true for one half of each second. Schedules the next redraw while focused.
     */
    public boolean shouldDrawCursor() {
        // Each focused draw that reaches this queues the next one, which keeps the blink going
        // without a timer; once focus is lost no further redraw is queued.
        if (hasFocus()) {
            postInvalidateDelayed(CURSOR_BLINK_MS);
        }
        // Example: uptime 1200 ms gives 1200 / 500 = 2, which is even, so the cursor shows; at
        // 1700 ms the result is 3 and the cursor is hidden.
        return (SystemClock.uptimeMillis() / CURSOR_BLINK_MS) % 2 == 0;
    }

    public void drawCursor(Canvas canvas, float x, float top, float bottom, Paint paint) {
        canvas.drawLine(x, top, x, bottom, paint);
    }

    /**
     * Runs highlight for the field that takes the next character, while the view has focus.
     */
    public void highlightFieldIfNeeded(int i, Integer textLength, Function0<Unit> highlight) {
        int length = textLength != null ? textLength : 0;
        // Example with 6 fields: empty text highlights field 0, three characters highlight field
        // 3, and six characters highlight field 5, because min caps the index. With
        // highlightAllFields set this stays off.
        if (hasFocus() && !highlightAllFields && i == Math.min(length, numberOfFields - 1)) {
            highlight.invoke();
        }
    }

    /**
     * Keeps the cursor after the last character, so typing always fills the next field.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        // setSelection calls this method again with both ends at the length, and that call then
        // reaches super.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
