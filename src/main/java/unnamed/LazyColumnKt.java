/*
 * Shows a vertical lazy list: it resolves omitted arguments to defaults, uses per-parameter change
 * flags to decide whether the call can be skipped, and otherwise forwards to
 * LazyListLayout.lazyList with the vertical flag set to true. Each parameter owns a three-bit slot
 * in changed and dirty, running from modifier at bits 1–3 to content at bits 25–27. Bit n of
 * defaults marks parameter n as omitted. A Restart object holding the resolved arguments is
 * registered last.
 */
package unnamed;

public abstract class LazyColumnKt {
    public static final void LazyColumn(ModifierNodeBase modifier, ListState state, PaddingSpec contentPadding, boolean reverseLayout, Arrangements.Vertical verticalArrangement, Alignments.Horizontal horizontalAlignment, FlingConfig flingBehavior, boolean userScrollEnabled, Callback1 content, Attributes attributes, final int changed, final int defaults) {
        int dirty = changed;
        Attributes composer = attributes.startGroup(-740714857);
        // An omitted parameter gets 6 in its slot. Otherwise, when the caller left the slot empty,
        // the composer's comparison gives 4 for changed or 2 for unchanged.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        }
        if ((changed & 112) == 0) {
            // For state, verticalArrangement and flingBehavior, an omitted value is marked
            // unchanged without asking the composer. That slot is cleared again once the default
            // value exists.
            dirty |= (defaults & 2) == 0 && composer.changed(state) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.changed(contentPadding) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.changed(reverseLayout) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= (defaults & 16) == 0 && composer.changed(verticalArrangement) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composer.changed(horizontalAlignment) ? 131072 : 65536;
        }
        if ((3670016 & changed) == 0) {
            dirty |= (defaults & 64) == 0 && composer.changed(flingBehavior) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((29360128 & changed) == 0) {
            dirty |= composer.changed(userScrollEnabled) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((234881024 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 67108864 : 33554432;
        }
        // Nothing changed and the composer may skip: reuse the previous content
        if ((dirty & 191739611) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // Defaults are filled in only when bit 0 of changed is clear or the composer marks
            // them invalid. Otherwise the arguments passed in are used as they are.
            if ((1 & changed) == 0 || composer.getDefaultsInvalid()) {
                // Fill in the defaults for parameters the caller left out
                modifier = (defaults & 1) != 0 ? ModifierNodeBase.defaultModifier : modifier;
                if ((defaults & 2) != 0) {
                    state = ListStateFactory.rememberListState(0, 0, composer, 0, 3);
                    // Clears the state slot (-113 is ~112), so lazyList receives no unchanged flag
                    // for a list state produced during this call.
                    dirty &= -113;
                }
                if ((defaults & 4) != 0) {
                    contentPadding = androidx.compose.foundation.layout.PaddingKt.a(Dimension.of(0));
                }
                if ((defaults & 8) != 0) {
                    reverseLayout = false;
                }
                if ((defaults & 16) != 0) {
                    // Runs after the reverseLayout default above. A reversed list with no
                    // arrangement given therefore gets bottom(), and a normal one gets top().
                    verticalArrangement = reverseLayout ? Arrangements.instance.bottom() : Arrangements.instance.top();
                    dirty &= -57345;
                }
                if ((defaults & 32) != 0) {
                    horizontalAlignment = Alignments.centerHorizontally.start();
                }
                if ((defaults & 64) != 0) {
                    flingBehavior = FlingDefaults.instance.flingBehavior(composer, 6);
                    dirty &= -3670017;
                }
                if ((defaults & 128) != 0) {
                    userScrollEnabled = true;
                }
            } else {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }
                if ((defaults & 16) != 0) {
                    dirty &= -57345;
                }
                if ((defaults & 64) != 0) {
                    dirty &= -3670017;
                }
            }
            composer.endDefaults();
            if (CompositionTracing.isTraceInProgress()) {
                CompositionTracing.traceEventStart(-740714857, dirty, -1, "androidx.compose.foundation.lazy.LazyColumn (LazyDsl.kt:359)");
            }
            // lazyList orders its parameters differently: the vertical flag takes slot 4 (24576)
            // and the other parameters move. For example, horizontalAlignment sits in slot 5 (bits
            // 16–18) but is lazyList argument 8, so dirty << 9 lifts it to bits 25–27, which
            // 234881024 keeps. Likewise dirty >> 18 brings the content slot to bits 7–9 of the
            // second word.
            int shifted = dirty >> 3;
            LazyListLayout.lazyList(modifier, state, contentPadding, reverseLayout, true, flingBehavior, userScrollEnabled, 0, horizontalAlignment, verticalArrangement, null, null, content, composer, (dirty & 14) | 24576 | (dirty & 112) | (dirty & 896) | (dirty & 7168) | (458752 & shifted) | (3670016 & shifted) | ((dirty << 9) & 234881024) | ((dirty << 15) & 1879048192), (dirty >> 18) & 896, 3200);
            if (CompositionTracing.isTraceInProgress()) {
                CompositionTracing.traceEventEnd();
            }
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the resolved, possibly defaulted arguments, so a rerun receives these
            // values instead of the caller's omitted ones.
            final ModifierNodeBase finalModifier = modifier;
            final ListState finalState = state;
            final PaddingSpec finalContentPadding = contentPadding;
            final boolean finalReverseLayout = reverseLayout;
            final Arrangements.Vertical finalVerticalArrangement = verticalArrangement;
            final Alignments.Horizontal finalHorizontalAlignment = horizontalAlignment;
            final FlingConfig finalFlingBehavior = flingBehavior;
            final boolean finalUserScrollEnabled = userScrollEnabled;
            // Recomposes this call with the same arguments
            final class Restart extends LambdaBase implements Callback2 {
                public Restart() {
                    super(2);
                }

                public final void invoke(Attributes nextComposer, int flags) {
                    LazyColumnKt.LazyColumn(finalModifier, finalState, finalContentPadding, finalReverseLayout, finalVerticalArrangement, finalHorizontalAlignment, finalFlingBehavior, finalUserScrollEnabled, content, nextComposer, BitMixer.mixBits(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    invoke((Attributes) arg1, ((Number) arg2).intValue());
                    return SpacingTokensHolder.instance;
                }
            }
            scope.updateScope(new Restart());
        }
    }
}
