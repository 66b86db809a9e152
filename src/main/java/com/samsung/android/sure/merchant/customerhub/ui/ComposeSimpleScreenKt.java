/*
 * Defines three composable functions. SamsungSureMerchantTheme forwards its content lambda to
 * jr2.a, SimpleTextScreen passes a fixed string and a style from ir2.a to k65.b, and
 * DefaultPreview wraps previewLambda in the theme. Each opens a group with its own key through
 * g(), then runs or skips its body based on $changed and h(), and closes with j(). If j() returns
 * a restart scope, a lambda is registered there that calls the same function again with the
 * original arguments and m54.a(i | 1).
 */
package com.samsung.android.sure.merchant.customerhub.ui;

import unnamed.ir2;
import unnamed.jr2;
import unnamed.k65;
import unnamed.kc2;
import unnamed.ks1;
import unnamed.m54;
import unnamed.nf5;
import unnamed.pf0;
import unnamed.sf0;
import unnamed.zi4;

public final class ComposeSimpleScreenKt {
    public static final void SamsungSureMerchantTheme(final ks1 content, pf0 $composer, final int $changed) {
        kc2.f(content, "content");
        pf0 $composer2 = $composer.g(-121145113);
        // When ($changed & 6) is 0, $dirty becomes $changed ORed with 4 if x(content) is true, or
        // 2 otherwise; e.g. $changed 0 with x false gives $dirty 2, which can skip when h() is
        // true.
        int $dirty = ($changed & 6) == 0 ? ($composer2.x(content) ? 4 : 2) | $changed : $changed;
        // Compose only when the content changed or skipping is not possible
        if (($dirty & 3) != 2 || !$composer2.h()) {
            if (sf0.I()) {
                sf0.T(-121145113, $dirty, -1, "com.samsung.android.sure.merchant.customerhub.ui.SamsungSureMerchantTheme (ComposeSimpleScreen.kt:43)");
            }
            // $dirty << 9 & 7168 shifts the low bits up by nine and keeps bits 10 to 12: $dirty 4
            // gives 2048, and $dirty 6 gives 3072.
            jr2.a(null, null, null, content, $composer2, $dirty << 9 & 7168, 7);
            if (sf0.I()) {
                sf0.S();
            }
        } else {
            $composer2.C();
        }
        zi4 endRestartGroup = $composer2.j();
        if (endRestartGroup != null) {
            // The restart lambda captures the original content and $changed, not $dirty, so a
            // re-run recomputes $dirty from scratch.
            endRestartGroup.a((composer, changed) -> SamsungSureMerchantTheme$lambda$2(content, $changed, (pf0) composer, (Integer) changed));
        }
    }

    private static final nf5 SamsungSureMerchantTheme$lambda$2(ks1 content, int i, pf0 composer, int i2) {
        SamsungSureMerchantTheme(content, composer, m54.a(i | 1));
        return nf5.a;
    }

    public static final void SimpleTextScreen(pf0 $composer, final int $changed) {
        pf0 $composer2 = $composer.g(1359804179);
        // Unlike the theme, the test here is on the whole of $changed, so the body is skipped only
        // when $changed is exactly 0 and h() is true.
        if ($changed != 0 || !$composer2.h()) {
            if (sf0.I()) {
                sf0.T(1359804179, $changed, -1, "com.samsung.android.sure.merchant.customerhub.ui.SimpleTextScreen (ComposeSimpleScreen.kt:27)");
            }
            // The text style is read from ir2.a.c for this composer; the trailing 6, 0 and 65534
            // are passed as given.
            k65.b("Hello, Northwind Vendor!", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ir2.a.c($composer2, ir2.b).b(), $composer2, 6, 0, 65534);
            if (sf0.I()) {
                sf0.S();
            }
        } else {
            $composer2.C();
        }
        zi4 endRestartGroup = $composer2.j();
        if (endRestartGroup != null) {
            endRestartGroup.a((composer, changed) -> SimpleTextScreen$lambda$0($changed, (pf0) composer, (Integer) changed));
        }
    }

    private static final nf5 SimpleTextScreen$lambda$0(int i, pf0 composer, int i2) {
        SimpleTextScreen(composer, m54.a(i | 1));
        return nf5.a;
    }

    public static final void DefaultPreview(pf0 $composer, final int $changed) {
        pf0 $composer2 = $composer.g(329212183);
        if ($changed != 0 || !$composer2.h()) {
            if (sf0.I()) {
                sf0.T(329212183, $changed, -1, "com.samsung.android.sure.merchant.customerhub.ui.DefaultPreview (ComposeSimpleScreen.kt:36)");
            }
            // Passes 6 as $changed, the same value themeLambdaContent uses when it hands
            // surfaceLambda to the theme.
            SamsungSureMerchantTheme(ComposableSingletons$ComposeSimpleScreenKt.INSTANCE.getLambda$_2007836714$app_prodRelease(), $composer2, 6);
            if (sf0.I()) {
                sf0.S();
            }
        } else {
            $composer2.C();
        }
        zi4 endRestartGroup = $composer2.j();
        if (endRestartGroup != null) {
            endRestartGroup.a((composer, changed) -> DefaultPreview$lambda$1($changed, (pf0) composer, (Integer) changed));
        }
    }

    private static final nf5 DefaultPreview$lambda$1(int i, pf0 composer, int i2) {
        DefaultPreview(composer, m54.a(i | 1));
        return nf5.a;
    }
}
