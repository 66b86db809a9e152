/*
 * Masks an OTP field by wrapping the shown text instead of copying it, so the mask follows every
 * edit to the source.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import java.util.Arrays;

/**
 * Shows each typed OTP digit as an asterisk.
 */
public class OtpTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Built on each call and reads source live, so its length always equals the current text
        // length.
        return new MaskedText(source);
    }

    /** A live view of the source text in which every character reads as '*'. */
    private static final class MaskedText implements CharSequence {
        private final CharSequence source;

        MaskedText(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            // The index is not used; every position reads as '*'.
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // The slice comes from source, so source applies its own bounds check, and the result
            // is masked as well.
            return new MaskedText(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            // Builds a string of the same length, e.g. the text "4821" gives "****".
            char[] masked = new char[length()];
            Arrays.fill(masked, '*');
            return new String(masked);
        }
    }
}
