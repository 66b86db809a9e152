/*
 * Lays out button content in a horizontally centered, vertically centered row. The row's modifier
 * combines ButtonDefaults' minimum width and height with contentPadding. compose opens nested
 * groups and a reusable layout node, then writes the row measure policy, composition locals and
 * key hash into the node. It then applies the modifier and runs content with RowScopeInstance.
 * Every start call is matched by an end call in reverse order before tracing ends.
 */
package unnamed;

public final class ButtonRowLambda extends Lambda implements Function2 {
    public final PaddingValues contentPadding;
    public final Function3 content;

    public ButtonRowLambda(PaddingValues contentPadding, Function3 content) {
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
                ComposerKt.traceEventStart(-630330208, changed, -1,
                        "androidx.compose.material.Button.<anonymous>.<anonymous>.<anonymous> (Button.kt:120)");
            }
            ModifierNodeBase.Companion modifierCompanion = ModifierNodeBase.Companion;
            ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
            ModifierNodeBase modifier = androidx.compose.foundation.layout.c.g(
                    androidx.compose.foundation.layout.d.a(modifierCompanion, buttonDefaults.getMinWidth(), buttonDefaults.getMinHeight()),
                    contentPadding);
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getCenter();
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            Function3 rowContent = content;
            composer.startReplaceableGroup(693286680);
            // 54 marks both the arrangement and alignment arguments as static.
            MeasurePolicy measurePolicy = Rows.measurePolicy(arrangement, alignment, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            int keyHash = Composables.currentKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCompositionLocalMap();
            UiNode.Companion nodeCompanion = UiNode.Companion;
            Callback factory = nodeCompanion.getConstructor();
            Function3 materializer = Layouts.modifierMaterializer(modifier);
            // A missing applier is reported before any node is created.
            if (composer.getApplier() == null) {
                Composables.invalidApplier();
            }
            // On first insertion a new node is built from the UiNode constructor; otherwise the
            // existing node at this position is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Write the node's measure policy, locals and key hash through the updater
            Attributes updater = Updater.of(composer);
            Updater.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set(updater, localMap, nodeCompanion.getSetLocals());
            Function2 setKeyHash = nodeCompanion.getSetKeyHash();
            // The key hash is written only when inserting or when it differs from the value stored
            // last time, so an unchanged hash costs no node update.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            materializer.invoke(SkippableUpdater.box(SkippableUpdater.of(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // Flag 6 marks the row scope argument as static.
            rowContent.invoke(RowScopeInstance.INSTANCE, composer, 6);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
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
