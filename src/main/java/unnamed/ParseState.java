/*
 * Mutable holder for a parse cursor: position, limit and offset integers, an enabled flag, and a
 * ZXing BitMatrix kept in listener. The setters assign without range checks. All fields are also
 * public and can be read directly.
 */
package unnamed;

import com.google.zxing.common.BitMatrix;

public final class ParseState {
    public boolean enabled;
    public int position;
    public int limit;
    public int offset;
    public BitMatrix listener;

    public final BitMatrix getListener() {
        return this.listener;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final void setListener(BitMatrix listener) {
        this.listener = listener;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
