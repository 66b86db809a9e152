/*
 * Immutable set of fifteen text styles in display, headline, title, body and label groups, each in
 * large, medium and small; equals, hashCode and toString cover all fifteen in declaration order.
 * The mask constructor fills the selected slots from TypographyDefaults and passes everything to
 * the main constructor.
 */
package unnamed;

public final class Typography {
    /**
     * The fields are public and final, so each style is fixed once constructed; this order is the
     * one used by both constructors, equals, hashCode and toString.
     */
    public final TextStyle displayLarge;
    public final TextStyle displayMedium;
    public final TextStyle displaySmall;
    public final TextStyle headlineLarge;
    public final TextStyle headlineMedium;
    public final TextStyle headlineSmall;
    public final TextStyle titleLarge;
    public final TextStyle titleMedium;
    public final TextStyle titleSmall;
    public final TextStyle bodyLarge;
    public final TextStyle bodyMedium;
    public final TextStyle bodySmall;
    public final TextStyle labelLarge;
    public final TextStyle labelMedium;
    public final TextStyle labelSmall;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public Typography(TextStyle displayLarge, TextStyle displayMedium, TextStyle displaySmall, TextStyle headlineLarge, TextStyle headlineMedium, TextStyle headlineSmall, TextStyle titleLarge, TextStyle titleMedium, TextStyle titleSmall, TextStyle bodyLarge, TextStyle bodyMedium, TextStyle bodySmall, TextStyle labelLarge, TextStyle labelMedium, TextStyle labelSmall) {
        // Each argument goes to the field of the same name; changing the parameter order changes
        // which slot each mask bit in the other constructor addresses.
        this.displayLarge = displayLarge;
        this.displayMedium = displayMedium;
        this.displaySmall = displaySmall;
        this.headlineLarge = headlineLarge;
        this.headlineMedium = headlineMedium;
        this.headlineSmall = headlineSmall;
        this.titleLarge = titleLarge;
        this.titleMedium = titleMedium;
        this.titleSmall = titleSmall;
        this.bodyLarge = bodyLarge;
        this.bodyMedium = bodyMedium;
        this.bodySmall = bodySmall;
        this.labelLarge = labelLarge;
        this.labelMedium = labelMedium;
        this.labelSmall = labelSmall;
    }

    // Each set bit in mask replaces the matching argument with its default style
    public Typography(TextStyle displayLarge, TextStyle displayMedium, TextStyle displaySmall, TextStyle headlineLarge, TextStyle headlineMedium, TextStyle headlineSmall, TextStyle titleLarge, TextStyle titleMedium, TextStyle titleSmall, TextStyle bodyLarge, TextStyle bodyMedium, TextStyle bodySmall, TextStyle labelLarge, TextStyle labelMedium, TextStyle labelSmall, int mask, DefaultConstructorMarker marker) {
        // Bit i of mask, counting from 0, picks the default for the i-th parameter: 1 is
        // displayLarge and 16384 is labelSmall. A mask of 3 takes displayLarge and displayMedium
        // from the defaults and keeps the other 13 arguments, and 32767 replaces all fifteen. The
        // marker is never read.
        this((mask & 1) != 0 ? TypographyDefaults.INSTANCE.getDisplayLarge() : displayLarge, (mask & 2) != 0 ? TypographyDefaults.INSTANCE.getDisplayMedium() : displayMedium, (mask & 4) != 0 ? TypographyDefaults.INSTANCE.getDisplaySmall() : displaySmall, (mask & 8) != 0 ? TypographyDefaults.INSTANCE.getHeadlineLarge() : headlineLarge, (mask & 16) != 0 ? TypographyDefaults.INSTANCE.getHeadlineMedium() : headlineMedium, (mask & 32) != 0 ? TypographyDefaults.INSTANCE.getHeadlineSmall() : headlineSmall, (mask & 64) != 0 ? TypographyDefaults.INSTANCE.getTitleLarge() : titleLarge, (mask & 128) != 0 ? TypographyDefaults.INSTANCE.getTitleMedium() : titleMedium, (mask & 256) != 0 ? TypographyDefaults.INSTANCE.getTitleSmall() : titleSmall, (mask & 512) != 0 ? TypographyDefaults.INSTANCE.getBodyLarge() : bodyLarge, (mask & 1024) != 0 ? TypographyDefaults.INSTANCE.getBodyMedium() : bodyMedium, (mask & 2048) != 0 ? TypographyDefaults.INSTANCE.getBodySmall() : bodySmall, (mask & 4096) != 0 ? TypographyDefaults.INSTANCE.getLabelLarge() : labelLarge, (mask & 8192) != 0 ? TypographyDefaults.INSTANCE.getLabelMedium() : labelMedium, (mask & 16384) != 0 ? TypographyDefaults.INSTANCE.getLabelSmall() : labelSmall);
    }

    /**
     * Only labelLarge has a getter here; the other styles are read through their public fields.
     */
    public final TextStyle getLabelLarge() {
        return this.labelLarge;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference short-circuits to true before any field is compared.
        if (this == other) {
            return true;
        }
        // Anything that is not a Typography, including null, gives false.
        if (!(other instanceof Typography)) {
            return false;
        }
        Typography typography = (Typography) other;
        // Fields are compared one at a time in declaration order, and the first mismatch returns
        // false; two instances are equal only if all fifteen match.
        if (!Intrinsics.areEqual(this.displayLarge, typography.displayLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayMedium, typography.displayMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displaySmall, typography.displaySmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineLarge, typography.headlineLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineMedium, typography.headlineMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headlineSmall, typography.headlineSmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleLarge, typography.titleLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleMedium, typography.titleMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleSmall, typography.titleSmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyLarge, typography.bodyLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyMedium, typography.bodyMedium)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodySmall, typography.bodySmall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelLarge, typography.labelLarge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelMedium, typography.labelMedium)) {
            return false;
        }
        // The last field decides the result once the other fourteen have matched.
        return Intrinsics.areEqual(this.labelSmall, typography.labelSmall);
    }

    @Override
    public int hashCode() {
        // Folds the fifteen field hashes in declaration order as h = h * 31 + next, starting from
        // displayLarge; for just two fields a and b this would be a * 31 + b. Each field's
        // hashCode is called directly, so a null field throws NullPointerException here.
        return (((((((((((((((((((((((((((this.displayLarge.hashCode() * 31) + this.displayMedium.hashCode()) * 31) + this.displaySmall.hashCode()) * 31) + this.headlineLarge.hashCode()) * 31) + this.headlineMedium.hashCode()) * 31) + this.headlineSmall.hashCode()) * 31) + this.titleLarge.hashCode()) * 31) + this.titleMedium.hashCode()) * 31) + this.titleSmall.hashCode()) * 31) + this.bodyLarge.hashCode()) * 31) + this.bodyMedium.hashCode()) * 31) + this.bodySmall.hashCode()) * 31) + this.labelLarge.hashCode()) * 31) + this.labelMedium.hashCode()) * 31) + this.labelSmall.hashCode();
    }

    @Override
    public String toString() {
        // Lists every field as name=value inside Typography(...), using each style's own toString.
        return "Typography(displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium + ",displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge + ", headlineMedium=" + this.headlineMedium + ", headlineSmall=" + this.headlineSmall + ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium + ", titleSmall=" + this.titleSmall + ", bodyLarge=" + this.bodyLarge + ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall + ", labelLarge=" + this.labelLarge + ", labelMedium=" + this.labelMedium + ", labelSmall=" + this.labelSmall + ')';
    }
}
