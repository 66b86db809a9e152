/*
 * Attaches emoji handling to one EditText through an EmojiTextHelper created for it, passing key
 * listeners, input connections and the enabled flag through to that helper. loadAttributes reads
 * the enabled flag from the view's styled attributes and falls back to true when the attribute is
 * absent.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class EditTextEmojiHelper {

    public final EditText editText;
    public final EmojiTextHelper helper;

    public EditTextEmojiHelper(EditText editText) {
        this.editText = editText;
        this.helper = new EmojiTextHelper(editText, false);
    }

    /**
     * Returns a NumberKeyListener unchanged and wraps every other listener in the helper's key
     * listener.
     */
    public KeyListener filterKeyListener(KeyListener listener) {
        return !shouldFilter(listener) ? listener :  helper.wrapKeyListener(listener);
    }

    public boolean shouldFilter(KeyListener listener) {
        return !(listener instanceof NumberKeyListener);

    }

    public boolean isEnabled() {
        return helper.isEnabled();
    }

    public void loadAttributes(AttributeSet attr, int def) {
        TypedArray attrs = editText.getContext().obtainStyledAttributes(attr, StyleableAttrs.EDIT_TEXT_ATTRS, def, 0);
        boolean enabled = true;
        try {
            int i = StyleableAttrs.EDIT_TEXT_EMOJI_ENABLED;
            if (attrs.hasValue(i)) {
                enabled = attrs.getBoolean(i, true);
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading the attribute
            // throws; the flag is applied only after release.
            attrs.recycle();
        }
        setEnabled(enabled);
    }


    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
     return helper.onCreateInputConnection(inputConnection, editorInfo);
    }

    public void setEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }


}
