/*
 * Immutable set of four booleans and a SecureFlagPolicy, with value equality over all five fields.
 * The three-argument constructor fixes optionD and optionE to true, and the mask constructor fills
 * defaults for the first three.
 */
package unnamed;

import androidx.compose.ui.window.SecureFlagPolicy;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PolicyOptions {
   public final boolean optionA;
   public final boolean optionB;
   public final SecureFlagPolicy mode;
   public final boolean optionD;
   public final boolean optionE;

   public PolicyOptions(boolean optionA, boolean optionB, SecureFlagPolicy mode, boolean optionD, boolean optionE) {
      super();
      this.optionA = optionA;
      this.optionB = optionB;
      this.mode = mode;
      this.optionD = optionD;
      this.optionE = optionE;
   }

   // Each set bit in the mask replaces the matching argument with its default.
   public PolicyOptions(boolean optionA, boolean optionB, SecureFlagPolicy mode, int mask, DefaultConstructorMarker defaultMarker) {
      // Example: mask 5 (bits 1 and 4) makes optionA true and mode Inherit while keeping optionB;
      // the call goes through the three-argument constructor, so optionD and optionE are true
      // whatever the mask.
      this((mask & 1) != 0 ? true : optionA, (mask & 2) != 0 ? true : optionB, (mask & 4) != 0 ? SecureFlagPolicy.Inherit : mode);
   }

   public boolean getOptionA() {
      return optionA;
   }

   public boolean getOptionB() {
      return optionB;
   }

   public SecureFlagPolicy getMode() {
      return mode;
   }

   public boolean getOptionD() {
      return optionD;
   }

   public boolean getOptionE() {
      return optionE;
   }

   @Override
   public int hashCode() {
      // Standard 31-based combination over the same five fields that equals compares; a null mode
      // throws NullPointerException here.
      return (((Boolean.hashCode(optionA) * 31 + Boolean.hashCode(optionB)) * 31 + mode.hashCode()) * 31 + Boolean.hashCode(optionD)) * 31 + Boolean.hashCode(optionE);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PolicyOptions)) {
         return false;
      } else {
         PolicyOptions options = (PolicyOptions)other;
         if (optionA != options.optionA) {
            return false;
         } else if (optionB != options.optionB) {
            return false;
         } else if (mode != options.mode) {
            return false;
         } else if (optionD != options.optionD) {
            return false;
         } else {
            return optionE == options.optionE;
         }
      }
   }

   public PolicyOptions(boolean optionA, boolean optionB, SecureFlagPolicy mode) {
      // Callers that omit the last two options get true for both.
      this(optionA, optionB, mode, true, true);
   }
}
