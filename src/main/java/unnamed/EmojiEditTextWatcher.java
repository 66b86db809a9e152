/*
 * Runs EmojiCompat over text typed into an EditText. Once the library has loaded, onTextChanged
 * processes only the inserted range. While it is still loading, onTextChanged registers a lazily
 * created callback that later processes the whole editable and restores the selection through
 * EmojiSelection; that callback holds the EditText only weakly. setEnabled turns processing on and
 * off, unregistering any callback and reprocessing the text when it is switched back on.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class EmojiEditTextWatcher implements TextWatcher {

    public final EditText editText;
    public final boolean allowUnconfigured;
    public EmojiCompat.InitCallback spanWatcher;
    public boolean enabled;
    /**
     * Passed to EmojiCompat.process as its emoji limit; it starts at the largest int.
     */
    public int maxEmojiCount;
    public int replaceStrategy;

    public EmojiEditTextWatcher(EditText editText, boolean allowUnconfigured) {
        maxEmojiCount = Integer.MAX_VALUE;
        replaceStrategy = 0;
        this.editText = editText;
        this.allowUnconfigured = allowUnconfigured;
        enabled = true;
    }

    /**
     * Acts only when state is 1, the value onInitialized passes, and only on an EditText attached
     * to a window; a null EditText from a cleared weak reference is skipped. The selection bounds
     * are read before processing and handed to EmojiSelection.updateSelection afterwards.
     */
    public static void processEditText(EditText editText, int state) {
        if (state == 1 && editText != null && editText.isAttachedToWindow()) {
            final Editable editable = editText.getEditableText();
            final int selectionStart = Selection.getSelectionStart(editable);
            final int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat.get().process(editable);
            EmojiSelection.updateSelection(editable, selectionStart, selectionEnd);
        }
    }

    /**
     * Created once and reused, so setEnabled unregisters the same instance that onTextChanged
     * registered.
     */
    public final EmojiCompat.InitCallback getSpanWatcher() {
        if (spanWatcher == null) {
            spanWatcher = new WeakEditTextSpanWatcher(editText);
        }
        return spanWatcher;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int after) {
        // Returns early for preview rendering, for a disabled or unconfigured state, for edits
        // that removed more characters than they added, and for text that is not Spannable.
        if (editText.isInEditMode() || shouldSkipProcessing() || before > after
            || !(charSequence instanceof Spannable)) {
            return;
        }

        final int emojiState = EmojiCompat.get().getLoadState();
        switch (emojiState) {
            case EmojiCompat.LOAD_STATE_SUCCEEDED:
                // Only the inserted range is processed; typing 2 characters at offset 10 processes
                // 10 to 12.
                EmojiCompat.get().process((Spannable) charSequence, start, start + after,
                    maxEmojiCount, replaceStrategy);
                break;
            // The library has not loaded yet, so the work is deferred to the callback; any other
            // state, such as failure, does nothing.
            case EmojiCompat.LOAD_STATE_LOADING:
            case EmojiCompat.LOAD_STATE_DEFAULT:
                EmojiCompat.get().registerInitCallback(getSpanWatcher());
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void setEnabled(final boolean enabled) {
        // Acts only when the value really changes.
        if (this.enabled != enabled) {
            if (spanWatcher != null) {
                EmojiCompat.get().unregisterInitCallback(spanWatcher);
            }
            this.enabled = enabled;
            if (this.enabled) {
                // On re-enable the whole text is reprocessed at once, subject to processEditText's
                // state check.
                processEditText(editText, EmojiCompat.get().getLoadState());
            }
        }
    }

    public final boolean shouldSkipProcessing() {
        // Skips when disabled, or when EmojiCompat is unconfigured and allowUnconfigured is false.
        return !enabled || (!allowUnconfigured && !EmojiCompat.isConfigured());
    }

    public static class WeakEditTextSpanWatcher extends EmojiCompat.InitCallback {

        /**
         * Held weakly, so get() may return null once the EditText has been collected.
         */
        public final Reference<EditText> editTextRef;

        public WeakEditTextSpanWatcher(EditText editText) {
            editTextRef = new WeakReference<>(editText);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            processEditText(editTextRef.get(), 1);
        }
    }
}
