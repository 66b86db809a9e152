/*
 * Returns a new Android EditorBoundsInfo.Builder on each call to createBuilder.
 */
package unnamed;

import android.view.inputmethod.EditorBoundsInfo;

public abstract class EditorBoundsInfoBuilders {
    public static EditorBoundsInfo.Builder createBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
