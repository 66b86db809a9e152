/*
 * Draws a Material-style button. Button works out which arguments changed since the last
 * composition and fills in any omitted ones from the defaults bit mask. When it cannot skip, it
 * derives content color, background color and elevation, then calls Surfaces.surface. The surface
 * gets a ButtonContent lambda that provides content alpha and hands off to ButtonTextStyleLambda
 * and then ButtonRowLambda. After the restart group ends, Button registers a lambda that re-runs
 * it with the resolved values. TextButton resolves text-button defaults itself and delegates to
 * Button with no defaults bits set.
 */
package unnamed;

public abstract class ButtonKt {
    /**
     * In changed and dirty, bit 0 forces a run, and each parameter from onClick to content owns
     * three bits starting at bit 1: onClick 0xe, modifier 0x70, and so on up to content
     * 0x70000000. A slot reads 0 when unknown, 1 unchanged, 2 changed and 3 static. Bit n of
     * defaults, from onClick at bit 0 to content at bit 9, marks an argument the caller omitted.
     */
    public static final void Button(Callback onClick,
    ModifierNodeBase modifier, boolean enabled,
    InteractionSource interactionSource, MeasureStrategy elevation,
    TimedRequestFactory shape, BorderStroke border,
    ButtonColors colors, PaddingValues contentPadding,
    Function3 content, Attributes composer,
    int changed, int defaults) {
        // Collect which parameters changed since the last composition
        int dirty = changed;
        // The restart group must be closed by endRestartGroup on every path, including the skip
        // path, before the restart lambda is registered.
        Attributes restartComposer = composer.startRestartGroup(-2116133464);
        // Only a slot the caller left at 0 is compared here, and an omitted argument is marked
        // static without any comparison. Example: a changed onClick adds 4, which is slot value 2
        // in bits 1-3.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changedInstance(onClick) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changedFlag(enabled) ? 256 : 128;
        }
        int interactionDefault = defaults & 8;
        InteractionSource actualInteractionSource;
        if (interactionDefault != 0) {
            dirty |= 0xc00;
            actualInteractionSource = interactionSource;
        } else if ((changed & 0x1c00) == 0) {
            actualInteractionSource = interactionSource;
            dirty |= restartComposer.changed(interactionSource) ? 2048 : 1024;
        } else {
            actualInteractionSource = interactionSource;
        }
        MeasureStrategy actualElevation;
        // An omitted elevation is marked unchanged (1) rather than static (3), because its default
        // is built during composition below rather than being fixed. Shape and colors are handled
        // the same way.
        if ((0xe000 & changed) == 0) {
            int elevationFlag;
            if ((defaults & 0x10) == 0) {
                actualElevation = elevation;
                if (restartComposer.changed(elevation)) {
                    elevationFlag = 16384;
                } else {
                    elevationFlag = 8192;
                }
            } else {
                actualElevation = elevation;
                elevationFlag = 8192;
            }
            dirty |= elevationFlag;
        } else {
            actualElevation = elevation;
        }
        TimedRequestFactory actualShape;
        if ((0x70000 & changed) == 0) {
            actualShape = shape;
            dirty |= (defaults & 0x20) == 0 && restartComposer.changed(shape) ? 131072 : 65536;
        } else {
            actualShape = shape;
        }
        int borderDefault = defaults & 0x40;
        BorderStroke actualBorder;
        if (borderDefault != 0) {
            dirty |= 0x180000;
            actualBorder = border;
        } else if ((changed & 0x380000) == 0) {
            actualBorder = border;
            dirty |= restartComposer.changed(border) ? 1048576 : 524288;
        } else {
            actualBorder = border;
        }
        if ((changed & 0x1c00000) == 0) {
            dirty |= (defaults & 0x80) == 0 && restartComposer.changed(colors) ? 8388608 : 4194304;
        }
        int paddingDefault = defaults & 0x100;
        PaddingValues actualPadding;
        if (paddingDefault != 0) {
            dirty |= 0x6000000;
            actualPadding = contentPadding;
        } else if ((changed & 0xe000000) == 0) {
            actualPadding = contentPadding;
            dirty |= restartComposer.changed(contentPadding) ? 67108864 : 33554432;
        } else {
            actualPadding = contentPadding;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((0x70000000 & changed) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 536870912 : 268435456;
        }
        ModifierNodeBase actualModifier;
        ButtonColors actualColors;
        // The mask keeps bit 0 plus the lowest and highest bit of every slot, and 306783378
        // (0x12492492) has only the lowest bit of each slot set. The test therefore passes only
        // when no run is forced and every slot reads 1 or 3. Example: a changed modifier puts 2 in
        // its slot, its lowest bit is 0, the comparison fails and the body runs.
        if ((0x5b6db6db & dirty) == 306783378 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            actualModifier = modifier;
            actualColors = colors;
        } else {
            // startDefaults pairs with endDefaults further down; getDefaultsInvalid, checked
            // inside this group, decides whether the passed arguments can be reused.
            restartComposer.startDefaults();
            // Bit 0 is set by the restart lambda, so the arguments it passes are already resolved.
            // Unless the composer reports defaults invalid, they are reused as given, and the
            // slots of a defaulted elevation, shape or colors are cleared to 0, as a fresh
            // resolution would leave them.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                actualColors = colors;
                actualPadding = contentPadding;
                dirty = (defaults & 0x80) != 0 ? dirty & 0xfe3fffff : dirty;
                actualModifier = modifier;
            } else {
                // This is a first composition or a run with invalid defaults: each omitted
                // argument gets its default, so enabled becomes true and border becomes null.
                if (modifierDefault != 0) {
                    actualModifier = ModifierNodeBase.Companion;
                } else {
                    actualModifier = modifier;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (interactionDefault != 0) {
                    // The interaction source is created once and stored in the composition, so
                    // later runs get the same object back; the empty marker means nothing has been
                    // stored yet.
                    restartComposer.startReplaceableGroup(-492369756);
                    Object remembered = restartComposer.rememberedValue();
                    if (remembered == Attributes.Companion.getEmpty()) {
                        remembered = InteractionSources.create();
                        restartComposer.updateRememberedValue(remembered);
                    }
                    restartComposer.endReplaceableGroup();
                    actualInteractionSource = (InteractionSource) remembered;
                }
                if ((defaults & 0x10) != 0) {
                    actualElevation = ButtonDefaults.INSTANCE.elevation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, restartComposer, 196608, 31);
                    // The elevation slot is reset to 0 (unknown) because the value now comes from
                    // ButtonDefaults, not from the caller. Shape and colors below do the same.
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    actualShape = Theme.INSTANCE.getShapes(restartComposer, 6).getSmall();
                    dirty &= ~0x70000;
                }
                if (borderDefault != 0) {
                    actualBorder = null;
                } else {
                    actualBorder = border;
                }
                if ((defaults & 0x80) != 0) {
                    actualColors = ButtonDefaults.INSTANCE.buttonColors(0L, 0L, 0L, 0L, restartComposer, 24576, 15);
                    dirty &= 0xfe3fffff;
                } else {
                    actualColors = colors;
                }
                if (paddingDefault != 0) {
                    actualPadding = ButtonDefaults.INSTANCE.getContentPadding();
                } else {
                    actualPadding = contentPadding;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2116133464, dirty, -1, "androidx.compose.material.Button (Button.kt:103)");
            }
            // dirty >> 6 moves enabled's slot from bits 7-9 into bits 1-3, the first-argument
            // position used by the calls below.
            int shifted = dirty >> 6;
            // This puts enabled in slot 1 and, through dirty >> 18, moves the colors slot from
            // bits 22-24 into slot 2 (bits 4-6), giving the flags passed to contentColor and
            // backgroundColor.
            int colorChanged = shifted & 0xe | dirty >> 18 & 0x70;
            MeasureResult contentColorState = actualColors.contentColor(enabled, restartComposer, colorChanged);
            ModifierNodeBase semanticsModifier = SemanticsModifiers.semantics(actualModifier, false, ButtonSemanticsLambda.INSTANCE, 1, null);
            long backgroundColor = ((Color) actualColors.backgroundColor(enabled, restartComposer, colorChanged).getValue()).unbox();
            // The surface content color is made fully opaque, since only alpha is replaced. The
            // state's own alpha is provided separately as the content alpha inside ButtonContent.
            long surfaceContentColor = Color.copy(contentColor(contentColorState), 1.0F, 0.0F, 0.0F, 0.0F, 14, null);
            restartComposer.startReplaceableGroup(-423487151);
            MeasureResult elevationState;
            // A null elevation, which TextButton passes by default, skips the lookup. The call
            // sits in a replaceable group because whether it runs depends on the argument.
            if (actualElevation == null) {
                elevationState = null;
            } else {
                // shifted & 0x3fe passes the slots of enabled, interactionSource and elevation
                // (dirty bits 7-15) as slots 1-3.
                elevationState = actualElevation.elevation(enabled, actualInteractionSource, restartComposer, shifted & 0x3fe);
            }
            restartComposer.endReplaceableGroup();
            // Without an elevation state, the surface gets 0 dp.
            float elevationValue = elevationState != null ? ((Dp) elevationState.getValue()).unbox() : Dp.of(0);
            PaddingValues padding = actualPadding;
            // Surface content: provides the content color's alpha as the content alpha, then runs
            // ButtonTextStyleLambda, which applies the button text style and builds the padded row
            // for content.
            final class ButtonContent extends Lambda implements Function2 {
                public ButtonContent() {
                    super(2);
                }

                public final void compose(Attributes innerComposer, int innerChanged) {
                    // Skips only when the flags under mask 0xb equal 2, meaning no forced run and
                    // slot 1 reads 1 or 3, and the composer allows skipping.
                    if ((innerChanged & 0xb) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(7524271, innerChanged, -1, "androidx.compose.material.Button.<anonymous> (Button.kt:116)");
                        }
                        CompositionLocals.provide(ContentAlphaLocals.getLocal().provides(Color.getAlpha(ButtonKt.access$contentColor(contentColorState))),
                                ComposableLambdas.create(innerComposer, -1699085201, true, new ButtonTextStyleLambda(padding, content)), innerComposer,
                                ProvidedValue.STABILITY | 0x30);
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
            // Flags for surface: onClick and enabled keep slots 1 and 3, and shape moves from slot
            // 6 to slot 4. Border stays in slot 7, interactionSource moves from slot 4 to slot 9
            // via << 15, and the content lambda in slot 10 is marked static with 0x30000000.
            Surfaces.surface(onClick, semanticsModifier, enabled, actualShape, backgroundColor, surfaceContentColor, actualBorder, elevationValue,
                    actualInteractionSource, ComposableLambdas.create(restartComposer, 7524271, true, new ButtonContent()), restartComposer,
                    shifted & 0x1c00 | (dirty & 0xe | 0x30000000 | dirty & 0x380) | dirty & 0x380000 | dirty << 15 & 0xe000000, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means this group can be rerun on its own. The registered lambda
        // captures the resolved arguments, so a rerun does not resolve defaults again.
        RestartScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            ModifierNodeBase restartModifier = actualModifier;
            boolean restartEnabled = enabled;
            InteractionSource restartInteractionSource = actualInteractionSource;
            MeasureStrategy restartElevation = actualElevation;
            TimedRequestFactory restartShape = actualShape;
            BorderStroke restartBorder = actualBorder;
            ButtonColors restartColors = actualColors;
            PaddingValues restartPadding = actualPadding;
            final class ButtonRestart extends Lambda implements Function2 {
                public ButtonRestart() {
                    super(2);
                }

                public final void compose(Attributes innerComposer, int innerChanged) {
                    // changed | 1 sets the forced bit, which sends the next run down the reuse
                    // branch. The original defaults bits still mark which slots were defaulted.
                    ButtonKt.Button(onClick, restartModifier, restartEnabled, restartInteractionSource, restartElevation, restartShape,
                            restartBorder, restartColors, restartPadding, content, innerComposer, ChangedFlags.update(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    compose((Attributes) o, ((Number) o1).intValue());
                    return UnitObject.INSTANCE;
                }
            }
            scope.updateScope(new ButtonRestart());
        }
    }

    /**
     * Resolves its own defaults (null elevation, textButtonColors, text-button padding, theme
     * small shape), then calls Button with defaults 0, so Button resolves nothing again.
     */
    public static final void TextButton(Callback onClick, ModifierNodeBase modifier, boolean enabled, InteractionSource interactionSource, MeasureStrategy elevation, TimedRequestFactory shape, BorderStroke border, ButtonColors colors, PaddingValues contentPadding, Function3 content, Attributes composer, int changed, int defaults) {
        composer.startReplaceableGroup(288797557);
        ModifierNodeBase actualModifier = (defaults & 2) != 0 ? ModifierNodeBase.Companion : modifier;
        boolean actualEnabled = (defaults & 4) != 0 ? true : enabled;
        InteractionSource actualInteractionSource;
        if ((defaults & 8) != 0) {
            composer.startReplaceableGroup(-492369756);
            Object remembered = composer.rememberedValue();
            if (remembered == Attributes.Companion.getEmpty()) {
                remembered = InteractionSources.create();
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            actualInteractionSource = (InteractionSource) remembered;
        } else {
            actualInteractionSource = interactionSource;
        }
        MeasureStrategy actualElevation = (defaults & 0x10) != 0 ? null : elevation;
        TimedRequestFactory actualShape = (defaults & 0x20) != 0 ? Theme.INSTANCE.getShapes(composer, 6).getSmall() : shape;
        BorderStroke actualBorder = (defaults & 0x40) != 0 ? null : border;
        // The three zero colors and mask 7 leave every color at its textButtonColors default.
        ButtonColors actualColors = (defaults & 0x80) != 0 ? ButtonDefaults.INSTANCE.textButtonColors(0L, 0L, 0L, composer, 3072, 7) : colors;
        PaddingValues actualPadding = (defaults & 0x100) != 0 ? ButtonDefaults.INSTANCE.getTextButtonContentPadding() : contentPadding;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(288797557, changed, -1, "androidx.compose.material.TextButton (Button.kt:231)");
        }
        // changed & 0x7ffffffe clears bit 0 and bit 31, so Button never sees a forced run from
        // here; the caller's slot bits pass through unchanged.
        Button(onClick, actualModifier, actualEnabled, actualInteractionSource, actualElevation, actualShape, actualBorder, actualColors,
                actualPadding, content, composer, changed & 0x7ffffffe, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
    }

    /**
     * Reads the Color held by a state object and returns its packed long value.
     */
    public static final long contentColor(MeasureResult state) {
        return ((Color) state.getValue()).unbox();
    }

    /**
     * Delegates to contentColor; ButtonContent calls this wrapper rather than contentColor
     * directly.
     */
    public static final long access$contentColor(MeasureResult state) {
        return contentColor(state);
    }
}
