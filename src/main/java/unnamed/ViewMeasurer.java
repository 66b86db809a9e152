/*
 * Measures an Android View with specs built from the given sizes and modes, logging its measured
 * size before and after. The three helpers choose the mode pair: AT_MOST both ways, EXACTLY on
 * height only, or EXACTLY on width only.
 */
package unnamed;

import android.view.View;

public abstract class ViewMeasurer {
    public static void measureWithSpecs(View view, int widthSpec, int heightSpec,
                                        int widthMode, int heightMode) {
        // The size logged here is whatever the previous measure pass left.
        MeasureLog.log("\tdesired (w,h)", view.getMeasuredWidth(), view.getMeasuredHeight());

        // A GONE view is measured at size 0 in both directions with the given modes; for example,
        // measureHeightExactly on a gone view yields EXACTLY 0 for height.
        if (view.getVisibility() == View.GONE) {
            widthSpec = 0;
            heightSpec = 0;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(widthSpec,
                widthMode),
                View.MeasureSpec.makeMeasureSpec(heightSpec, heightMode));

        MeasureLog.log("\tactual (w,h)", view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static void measureAtMost(View v, int width, int height) {
        measureWithSpecs(v, width, height,
                View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
    }

    public static void measureHeightExactly(View v, int width, int height) {
        measureWithSpecs(v, width, height,
                View.MeasureSpec.AT_MOST, View.MeasureSpec.EXACTLY);
    }

    public static void measureWidthExactly(View v, int width, int height) {
        measureWithSpecs(v, width, height,
                View.MeasureSpec.EXACTLY, View.MeasureSpec.AT_MOST);
    }

}
