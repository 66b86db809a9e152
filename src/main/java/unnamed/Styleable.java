/*
 * Exposes the styleable attribute arrays of two custom views under short names, each taken
 * straight from R.styleable.
 */
package unnamed;

import com.samsung.android.sure.merchant.R;

/**
 * Attribute sets read by the app's custom views; the indices the views use follow the
 * declare-styleable order in res/values/attrs.xml.
 */
public final class Styleable {
    /** 0: cornerRadius (dimension). */
    public static final int[] ArSquarePinField = R.styleable.ArSquarePinField;
    /** 0: domains (string array), 1: font (asset file under fonts/), 2: suggestion (boolean). */
    public static final int[] EmailAutoCompleteTextView = R.styleable.EmailAutoCompleteTextView;

    /**
     * Holds only constants and is never instantiated.
     */
    private Styleable() {
    }
}
