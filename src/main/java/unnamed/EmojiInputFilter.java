/*
 * Runs text entering a TextView through EmojiCompat. Once EmojiCompat has loaded, only the
 * inserted slice of the source is processed and returned. While it is loading, text passes through
 * unchanged and one lazily created init callback is registered. That callback holds the view and
 * the filter weakly. When loading finishes, it reprocesses the whole text only if the view still
 * exists, still holds this exact filter, and is attached to a window, and then it restores the
 * selection.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * InputFilter which adds EmojiSpans to character sequences.
 */
public final class EmojiInputFilter implements InputFilter {

    public final TextView textView;
    public EmojiCompat.InitCallback initCallback;

    public EmojiInputFilter(TextView tv) {
        this.textView = tv;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // In edit mode (the layout preview) EmojiCompat is skipped completely.
        if (this.textView.isInEditMode()) {
            return source;
        }

        final int loadState = EmojiCompat.get().getLoadState();
        switch (loadState) {
            case EmojiCompat.LOAD_STATE_SUCCEEDED:
                // True when the destination is empty and nothing is replaced. If the source is
                // also the view's own current text, it is returned as is rather than processed
                // again.
                final boolean insertionBetweenCodePoints = dend == 0 && dstart == 0
                        && dest.length() == 0;
                if (insertionBetweenCodePoints && source == this.textView.getText()) {
                    return source;
                }
                CharSequence newSource = source;

                if (source != null) {
                    // start - end + zero length check
                    if (start != 0 || end != source.length()) {
                        // Only start..end is processed; for example, source "abcd" with start 1
                        // and end 3 gives "bc".
                        newSource = source.subSequence(start, end);
                    }
                    newSource = EmojiCompat.get().process(newSource, 0, newSource.length());
                }
                return newSource;

            case EmojiCompat.LOAD_STATE_DEFAULT: // fall-through
            case EmojiCompat.LOAD_STATE_LOADING:
                // add the init callback, emojis will be added when initialization finishes
                EmojiCompat.get().registerInitCallback(getInitCallback());
                return source;
        }
        // function should return by now
        return source;
    }

    /**
     * Created once and reused, so each call made while loading registers the same callback object.
     */
    public final EmojiCompat.InitCallback getInitCallback() {
        if (this.initCallback == null) {
            this.initCallback = new ViewInitCallback(this.textView, this);
        }
        return this.initCallback;
    }


    public static class ViewInitCallback extends EmojiCompat.InitCallback {

        /**
         * Held weakly so that a registered callback does not keep the view or the filter alive.
         */
        public final Reference viewRef;
        public final Reference filterRef;

        public ViewInitCallback(final TextView textView, final EmojiInputFilter filter) {
            this.viewRef = new WeakReference<>(textView);
            this.filterRef = new WeakReference<>(filter);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            final TextView textView = (TextView) this.viewRef.get();
            if (isFilterAttached(textView, (InputFilter) this.filterRef.get())) {
                if (textView.isAttachedToWindow()) {
                    final CharSequence original = textView.getText();
                    final CharSequence processed = EmojiCompat.get().process(original);
                    // Getting the same instance back means nothing changed, so setText is skipped.
                    if (original == processed) {
                        return;
                    }
                    // Read before setText and set again afterwards, so the cursor position
                    // survives the text replacement.
                    final int selectionStart = Selection.getSelectionStart(processed);
                    final int selectionEnd = Selection.getSelectionEnd(processed);
                    textView.setText(processed);
                    if ((processed instanceof Spannable)) {
                        EmojiInputFilter.setSelection((Spannable) processed, selectionStart, selectionEnd);
                    }
                }
            }
        }

        /**
         * Compares by identity: it returns true only when this exact filter object is in the
         * view's filters.
         */
        public final boolean isFilterAttached(final TextView textView,
                                              final InputFilter filter) {
            if (textView != null && filter != null) {
                final InputFilter[] filters = textView.getFilters();
                if (filters == null) {
                    return false;
                }

                for (int i = 0; i < filters.length; i++) {
                    if (filters[i] == filter) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * A negative index means that boundary is missing. Both valid sets a range, one valid puts the
     * cursor there, and both negative leaves the selection untouched.
     */
    public static void setSelection(Spannable text, int start, int end) {
        if (start >= 0 && end >= 0) {
            Selection.setSelection(text, start, end);
        } else if (start >= 0) {
            Selection.setSelection(text, start);
        } else if (end >= 0) {
            Selection.setSelection(text, end);
        }
    }
}
