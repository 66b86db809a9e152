/*
 * Builds four composable lambdas once, in static fields, and nests them. themeLambda calls
 * SamsungSureMerchantTheme with surfaceLambda; surfaceLambda passes simpleTextLambda to s05.a;
 * simpleTextLambda renders SimpleTextScreen. previewLambda renders SimpleTextScreen directly, for
 * DefaultPreview, and ComposeSimpleScreen starts from themeLambda through its getter. Every body
 * has the same shape: it runs unless the low two bits of $changed equal 2 and the composer's h()
 * is true, in which case only C() is called. When sf0.I() is true, the work is bracketed by sf0.T
 * and sf0.S under the lambda's key.
 */
package com.samsung.android.sure.merchant.customerhub.ui;

import unnamed.ir2;
import unnamed.ks1;
import unnamed.nf5;
import unnamed.pf0;
import unnamed.s05;
import unnamed.sf0;
import unnamed.ze0;

public final class ComposableSingletons$ComposeSimpleScreenKt {
    public static final ComposableSingletons$ComposeSimpleScreenKt INSTANCE = new ComposableSingletons$ComposeSimpleScreenKt();
    /**
     * Each ze0.c call gets a fixed integer key, and the same key appears again in the body's sf0.T
     * call and in the getter name, so changing one means changing all three.
     */
    private static ks1 simpleTextLambda = ze0.c(-1935179175, false, (ks1) (composer, changed) -> simpleTextLambdaContent((pf0) composer, (Integer) changed));
    private static ks1 surfaceLambda = ze0.c(1518791197, false, (ks1) (composer, changed) -> surfaceLambdaContent((pf0) composer, (Integer) changed));
    private static ks1 themeLambda = ze0.c(-304531810, false, (ks1) (composer, changed) -> themeLambdaContent((pf0) composer, (Integer) changed));
    private static ks1 previewLambda = ze0.c(-2007836714, false, (ks1) (composer, changed) -> previewLambdaContent((pf0) composer, (Integer) changed));

    private static nf5 simpleTextLambdaContent(pf0 $composer, int $changed) {
        // For example, $changed 2 with h() true skips and only calls C(), while $changed 0, 1 or 3
        // runs SimpleTextScreen.
        if ((($changed & 3) != 2) || !$composer.h()) {
            if (sf0.I()) {
                sf0.T(-1935179175, $changed, -1, "com.samsung.android.sure.merchant.customerhub.ui.ComposableSingletons$ComposeSimpleScreenKt.lambda$-1935179175.<anonymous> (ComposeSimpleScreen.kt:19)");
            }
            ComposeSimpleScreenKt.SimpleTextScreen($composer, 0);
            if (sf0.I()) {
                sf0.S();
            }
        } else {
            $composer.C();
        }
        return nf5.a;
    }

    private static nf5 surfaceLambdaContent(pf0 $composer, int $changed) {
        if ((($changed & 3) != 2) || !$composer.h()) {
            if (sf0.I()) {
                sf0.T(1518791197, $changed, -1, "com.samsung.android.sure.merchant.customerhub.ui.ComposableSingletons$ComposeSimpleScreenKt.lambda$1518791197.<anonymous> (ComposeSimpleScreen.kt:16)");
            }
            // The third argument is a value read from ir2.a for this composer, and
            // simpleTextLambda is passed as the lambda argument, so the text screen sits inside
            // this call.
            s05.a(null, null, ir2.a.a($composer, ir2.b).c(), 0L, null, 0.0f, simpleTextLambda, $composer, 1572864, 59);
            if (sf0.I()) {
                sf0.S();
            }
        } else {
            $composer.C();
        }
        return nf5.a;
    }

    private static nf5 themeLambdaContent(pf0 $composer, int $changed) {
        //Theme provides a consistent, professional look for all UI
        // components (colours, fonts, shape vs...)
        if ((($changed & 3) != 2) || !$composer.h()) {
            if (sf0.I()) {
                sf0.T(-304531810, $changed, -1, "com.samsung.android.sure.merchant.customerhub.ui.ComposableSingletons$ComposeSimpleScreenKt.lambda$-304531810.<anonymous> (ComposeSimpleScreen.kt:15)");
            }
            // Passing 6 means that in SamsungSureMerchantTheme, ($changed & 6) is nonzero, so the
            // x(content) test is bypassed; since 6 & 3 = 2, the theme may skip when h() is true.
            ComposeSimpleScreenKt.SamsungSureMerchantTheme(surfaceLambda, $composer, 6);
            if (sf0.I()) {
                sf0.S();
            }
        } else {
            $composer.C();
        }
        return nf5.a;
    }

    private static nf5 previewLambdaContent(pf0 $composer, int $changed) {
        if ((($changed & 3) != 2) || !$composer.h()) {
            if (sf0.I()) {
                sf0.T(-2007836714, $changed, -1, "com.samsung.android.sure.merchant.customerhub.ui.ComposableSingletons$ComposeSimpleScreenKt.lambda$-2007836714.<anonymous> (ComposeSimpleScreen.kt:38)");
            }
            ComposeSimpleScreenKt.SimpleTextScreen($composer, 0);
            if (sf0.I()) {
                sf0.S();
            }
        } else {
            $composer.C();
        }
        return nf5.a;
    }

    /**
     * Getter names carry the lambda keys with "_" in place of the minus sign; the -304531810
     * getter feeds ComposeSimpleScreen and the -2007836714 getter feeds DefaultPreview.
     */
    public final ks1 getLambda$_1935179175$app_prodRelease() {
        return simpleTextLambda;
    }

    public final ks1 getLambda$_2007836714$app_prodRelease() {
        return previewLambda;
    }

    public final ks1 getLambda$_304531810$app_prodRelease() {
        return themeLambda;
    }

    public final ks1 getLambda$1518791197$app_prodRelease() {
        return surfaceLambda;
    }
}
