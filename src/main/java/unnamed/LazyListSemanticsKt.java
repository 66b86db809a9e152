/*
 * Returns the id2 made by jd2.a(state, isVertical), stored through the composer. It is rebuilt
 * only when a composer.P check returns true or the stored value equals ga0.a_4.a().
 */
package unnamed;

public abstract class LazyListSemanticsKt {

    public static final id2 rememberLazyListSemanticState(ge2 state, boolean isVertical, ga composer, int changed) {
        composer.x(596174919);
        if(la0.G()) {
            la0.S(596174919, changed, -1, "androidx.compose.foundation.lazy.rememberLazyListSemanticState (LazyListSemantics.kt:26)");
        }

        composer.x(511388516);
        boolean invalid = composer.P(state);
        // The non-short-circuit | makes both P checks run every time.
        invalid = composer.P(Boolean.valueOf(isVertical)) | invalid;
        Object remembered = composer.y();
        if(invalid || remembered == ga0.a_4.a()) {
            remembered = jd2.a(state, isVertical);
            composer.p(remembered);
        }

        composer.O();
        id2 semanticState = ((id2)remembered);
        if(la0.G()) {
            la0.R();
        }

        composer.O();
        return semanticState;
    }

}
