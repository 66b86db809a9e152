/*
 * Subclasses the AppCompat auto-complete field so that, each time the suggestion list opens, its
 * height is first set from the space left below the field; the three constructors only pass their
 * arguments to the superclass.
 */
package com.samsung.android.sure.merchant.presentation.view.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class DropDownAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public DropDownAutoCompleteTextView(Context context) {
        super(context);
    }

    public DropDownAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropDownAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Stretches the drop-down down to the bottom of the visible window area.
    @Override
    public void showDropDown() {

        final Rect rect = new Rect();
        this.getWindowVisibleDisplayFrame(rect);
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        final int yPos = location[1];
        final int bottomOfTextField = yPos + this.getHeight();
        // Pixels from the field's bottom edge to the bottom of the visible frame; e.g. a frame
        // ending at 1800 and a field bottom at 1200 give a 600-pixel list.
        final int hiddenAreaHeight = rect.bottom - bottomOfTextField;
        // For gaps under 50 the height from an earlier call stays in place, since
        // setDropDownHeight keeps its value.
        if (hiddenAreaHeight >= 50) {
            this.setDropDownHeight(hiddenAreaHeight);
        }
        super.showDropDown();
    }
}
