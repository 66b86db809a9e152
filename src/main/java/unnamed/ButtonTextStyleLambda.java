/*
 * Applies the theme's button typography as the current text style around a ButtonRowLambda built
 * from contentPadding and content. ButtonContent creates it, and it in turn creates the row lambda
 * on each run.
 */
package unnamed;

public final class ButtonTextStyleLambda extends Lambda implements Function2 {
    public final PaddingValues contentPadding;
    public final Function3 content;

    public ButtonTextStyleLambda(PaddingValues contentPadding, Function3 content) {
        super(2);
        this.contentPadding = contentPadding;
        this.content = content;
    }

    public final void compose(Attributes composer, int changed) {
        // Skips when the flags under mask 0xb equal 2 and the composer allows skipping.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1699085201, changed, -1, "androidx.compose.material.Button.<anonymous>.<anonymous> (Button.kt:117)");
            }
            // Flag 48 marks the row lambda argument as static.
            TextStyles.provide(Theme.INSTANCE.getTypography(composer, 6).getButton(),
                    ComposableLambdas.create(composer, -630330208, true, new ButtonRowLambda(contentPadding, content)), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        compose((Attributes) o, ((Number) o1).intValue());
        return UnitObject.INSTANCE;
    }
}
