/*
 * Converts Compose TTS annotations into Android TtsSpans. Only the verbatim kind is supported; any
 * other annotation throws EncodingException.
 */
package unnamed;

import android.text.style.TtsSpan;
import androidx.compose.ui.text.TtsAnnotation;
import androidx.compose.ui.text.VerbatimTtsAnnotation;

public abstract class TtsSpanUtils {

   public static final TtsSpan toTtsSpan(final TtsAnnotation $this$toTtsSpan) {
      if ($this$toTtsSpan instanceof VerbatimTtsAnnotation) {
         return toVerbatimTtsSpan((VerbatimTtsAnnotation)$this$toTtsSpan);
      } else {
         throw new EncodingException();
      }
   }

   public static final TtsSpan toVerbatimTtsSpan(VerbatimTtsAnnotation type) {
      // Builds a verbatim span from the annotation's verbatim text.
      return (new TtsSpan.VerbatimBuilder(type.getVerbatim())).build();
   }
}
