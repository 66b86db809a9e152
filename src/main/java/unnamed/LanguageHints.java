/*
 * Value object for a list of hinted languages plus an enabled flag, built through Builder, which
 * starts with an empty list and the flag off. equals and hashCode use both fields, so two hints
 * match only when their lists are equal and their flags agree.
 */
package unnamed;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class LanguageHints {
   public final List hintedLanguages;
   public final boolean enabled;

   public LanguageHints(List hintedLanguages, boolean enabled) {
      // A null list fails here with the given message.
      this.hintedLanguages = (List)Preconditions.checkNotNull(hintedLanguages, "Provided hinted languages can not be null");
      this.enabled = enabled;
   }

   public List getHintedLanguages() {
      return this.hintedLanguages;
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof LanguageHints)) {
         return false;
      } else {
         LanguageHints hints = (LanguageHints)other;
         return this.hintedLanguages.equals(hints.getHintedLanguages()) && this.enabled == hints.enabled;
      }
   }

   public int hashCode() {
      return Objects.hashCode(this.hintedLanguages, this.enabled);
   }

   public LanguageHints(List hintedLanguages, boolean enabled, DefaultConstructorMarker marker) {
      this(hintedLanguages, enabled);
   }

   public static class Builder {
      public List hintedLanguages = new ArrayList();
      public boolean enabled = false;

      /**
       * The builder's own list goes into the result without a copy, so later changes to that list
       * show in the built object.
       */
      public LanguageHints build() {
         return new LanguageHints(this.hintedLanguages, this.enabled, (DefaultConstructorMarker)null);
      }
   }
}
