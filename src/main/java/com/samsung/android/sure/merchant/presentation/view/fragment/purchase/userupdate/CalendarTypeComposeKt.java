package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import android.content.Context;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.view.View;

import androidx.compose.foundation.layout.c;
import androidx.compose.foundation.layout.d;
import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Alignments;
import unnamed.Callback0;
import unnamed.Callback2;
import unnamed.Callback3;
import unnamed.CalendarPickerDialog;
import unnamed.ChangedFlags;
import unnamed.ColumnContext;
import unnamed.ColumnLayouts;
import unnamed.ComposableLambdas;
import unnamed.Composables;
import unnamed.ComposeTracing;
import unnamed.Dimensions;
import unnamed.LayoutMaterializer;
import unnamed.LayoutNodeSpec;
import unnamed.LocalValueMap;
import unnamed.MeasureRule;
import unnamed.MutableValue;
import unnamed.NodeUpdater;
import unnamed.RestartScope;
import unnamed.SkippableNodeUpdater;
import unnamed.Spacing;
import unnamed.StateFactory;
import unnamed.Triplet;
import unnamed.UiComposer;
import unnamed.UiModifier;
import unnamed.UnitValue;

/**
 * Hosts a Hijri date picker as Compose content; createComposeView is the entry point for
 * View-based callers.
 */
public final class CalendarTypeComposeKt {
    /**
     * Bit 0 of defaultFlags means showPicker was omitted and defaults to false. The changed bits
     * come in pairs per parameter: 0x6 for showPicker, 0x30 for onDateSelected.
     */
    public static final void HijriDatePicker(boolean showPicker, Callback3 onDateSelected, UiComposer parentComposer, int changed, int defaultFlags) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onDateSelected, "onDateSelected");
        UiComposer composer = parentComposer.startRestartGroup(-944307420);
        int showPickerDefault = defaultFlags & 1;
        if (showPickerDefault != 0) {
            // With the default in use, the caller's value is ignored, so the parameter is marked
            // static (6) and never compared.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // 4 means different from the last composition, 2 means the same; the other parameter
            // uses 32 and 16.
            dirty = (composer.changed(showPicker) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDateSelected) ? 32 : 16;
        }
        // 0x13 masks the force bit and both "different" bits. 18 means both parameters are
        // unchanged, so the whole body can be skipped.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (showPickerDefault != 0) {
                showPicker = false;
            }
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(-944307420, dirty, -1,
                        "com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.HijriDatePicker (CalendarTypeCompose.kt:37)");
            }
            composer.startReplaceableGroup(1849434622);
            Object calendarTypeSlot = composer.rememberedValue();
            UiComposer.Sentinel sentinel = UiComposer.SENTINEL;
            if (calendarTypeSlot == sentinel.empty()) {
                // The first composition starts on "umalqura". Later recompositions keep the
                // remembered state and ignore this literal.
                calendarTypeSlot = StateFactory.newState("umalqura", null, 2, null);
                composer.updateRememberedValue(calendarTypeSlot);
            }
            MutableValue calendarType = (MutableValue) calendarTypeSlot;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(1849434622);
            Object visibleSlot = composer.rememberedValue();
            if (visibleSlot == sentinel.empty()) {
                // Only the first showPicker value seeds this state. Later changes to showPicker do
                // not reopen or close the dialog, because only the dismiss and confirm callbacks
                // change it.
                visibleSlot = StateFactory.newState(showPicker, null, 2, null);
                composer.updateRememberedValue(visibleSlot);
            }
            MutableValue pickerVisible = (MutableValue) visibleSlot;
            composer.endReplaceableGroup();
            String currentType = HijriDatePicker$lambda$5(calendarType);
            composer.startReplaceableGroup(5004770);
            // Today's date is recomputed only when the calendar type changes, not on every
            // recomposition.
            boolean typeChanged = composer.changedValue(currentType);
            Object todaySlot = composer.rememberedValue();
            if (typeChanged || todaySlot == sentinel.empty()) {
                String type = HijriDatePicker$lambda$5(calendarType);
                int hashCode = type.hashCode();
                ULocale locale;
                // Unknown calendar types fall back to Umm al-Qura
                pickLocale: {
                    // These are the precomputed String.hashCode values of the three known types.
                    // equals still confirms each match, so a hash collision cannot pick the wrong
                    // calendar.
                    if (hashCode != -1415717226) {
                        if (hashCode != 94673395) {
                            if (hashCode == 2093696456 && type.equals("islamic")) {
                                locale = new ULocale("@calendar=islamic");
                                break pickLocale;
                            }
                        } else if (type.equals("civil")) {
                            locale = new ULocale("@calendar=islamic-civil");
                            break pickLocale;
                        }
                    } else if (type.equals("umalqura")) {
                        locale = new ULocale("@calendar=islamic-umalqura");
                        break pickLocale;
                    }
                    // Reached for any unknown type, including one that collides on a hash but
                    // fails equals.
                    locale = new ULocale("@calendar=islamic-umalqura");
                }
                Calendar calendar = Calendar.getInstance(locale);
                // ICU fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, so
                // the first Hijri month is stored as 0.
                Triplet created = new Triplet(calendar.get(1), calendar.get(2), calendar.get(5));
                composer.updateRememberedValue(created);
                todaySlot = created;
            }
            Triplet today = (Triplet) todaySlot;
            composer.endReplaceableGroup();
            int year = ((Number) today.first()).intValue();
            int month = ((Number) today.second()).intValue();
            int day = ((Number) today.third()).intValue();
            UiModifier fillModifier = d.c(UiModifier.BASE, 0.0F, 1, null);
            // The same 16 dp is used for the padding and for the gap between column children.
            float padding = 16;
            UiModifier paddedModifier = c.h(fillModifier, Dimensions.dp(padding));
            Spacing.Vertical arrangement = Spacing.INSTANCE.spacedBy(Dimensions.dp(padding));
            composer.startReplaceableGroup(-483455358);
            MeasureRule measurePolicy = ColumnLayouts.columnMeasurePolicy(arrangement, Alignments.DEFAULTS.start(), composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int keyHash = Composables.currentKeyHash(composer, 0);
            LocalValueMap localMap = composer.getCurrentLocalMap();
            LayoutNodeSpec.Setters setters = LayoutNodeSpec.SETTERS;
            Callback0 nodeFactory = setters.factory();
            Callback3 content = LayoutMaterializer.materializerOf(paddedModifier);
            // A missing applier means this is not running under a UI composition, so the call
            // fails before any node is created.
            if (composer.getApplier() == null) {
                Composables.invalidApplier();
            }
            composer.startReusableNode();
            // A node is created only on first insertion; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            UiComposer updater = NodeUpdater.of(composer);
            NodeUpdater.set(updater, measurePolicy, setters.setMeasurePolicy());
            NodeUpdater.set(updater, localMap, setters.setLocalMap());
            Callback2 setKeyHash = setters.setKeyHash();
            // The key hash is written only when inserting or when it differs from the stored
            // value, which avoids a redundant node update.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            SkippableNodeUpdater skippableUpdater = SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer));
            int noChange = 0;
            content.invoke(skippableUpdater, composer, 0);
            composer.startReplaceableGroup(2058660585);
            ColumnContext columnScope = ColumnContext.INSTANCE;
            // Every start must be matched by an end in the same order on both branches. The else
            // branch opens its own group, so the shared endReplaceableGroup that follows still
            // balances.
            if (HijriDatePicker$lambda$7(pickerVisible)) {
                composer.startReplaceableGroup(1118568016);
                // Keying on the calendar type gives each type its own dialog state. A new type
                // replaces the dialog instead of reusing the old one's date.
                composer.startMovableGroup(-1210842726, HijriDatePicker$lambda$5(calendarType));
                composer.startReplaceableGroup(1849434622);
                Object changeSlot = composer.rememberedValue();
                if (changeSlot == sentinel.empty()) {
                    changeSlot = (Callback3) (selectedYear, selectedMonth, selectedDay) -> changeDate((Integer) selectedYear,
                            (Integer) selectedMonth, (Integer) selectedDay);
                    composer.updateRememberedValue(changeSlot);
                }
                Callback3 onDateChange = (Callback3) changeSlot;
                composer.endReplaceableGroup();
                composer.startReplaceableGroup(-1633490746);
                // 0x70 equal to 32 means onDateSelected changed this composition, so the
                // remembered confirm callback must be rebuilt around the new instance.
                int callbackChanged = (dirty & 0x70) == 32 ? 1 : noChange;
                Object confirmSlot = composer.rememberedValue();
                if (callbackChanged != 0 || confirmSlot == sentinel.empty()) {
                    confirmSlot = (Callback3) (selectedYear, selectedMonth, selectedDay) -> confirmDate(onDateSelected, pickerVisible,
                            (Integer) selectedYear, (Integer) selectedMonth, (Integer) selectedDay);
                    composer.updateRememberedValue(confirmSlot);
                }
                Callback3 onConfirm = (Callback3) confirmSlot;
                composer.endReplaceableGroup();
                composer.startReplaceableGroup(5004770);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == sentinel.empty()) {
                    dismissSlot = (Callback0) () -> HijriDatePicker$lambda$16$lambda$15$lambda$14(pickerVisible);
                    composer.updateRememberedValue(dismissSlot);
                }
                Callback0 onDismiss = (Callback0) dismissSlot;
                composer.endReplaceableGroup();
                // 199680 is the packed changed-flags mask for the dialog's parameters. It must
                // stay in step with that function's parameter order.
                CalendarPickerDialog.render(year, month, day, onDateChange, onConfirm, onDismiss, HijriDatePicker$lambda$5(calendarType), composer, 199680);
                composer.endMovableGroup();
            } else {
                composer.startReplaceableGroup(1116326344);
            }
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        }
        // A null scope means nothing in the body read state, so no restart lambda is needed.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The value is captured after the default was applied, so a restart replays the
            // resolved value.
            boolean restartShowPicker = showPicker;
            restartScope.update((nextComposer, nextChanged) -> restartPicker(restartShowPicker, onDateSelected, changed, defaultFlags,
                    (UiComposer) nextComposer, (Integer) nextChanged));
        }
    }

    private static final UnitValue HijriDatePicker$lambda$16$lambda$11$lambda$10(int year, int month, int day) {
        System.out.println((Object) ("Selected date: " + year + "-" + month + "-" + day));
        return UnitValue.INSTANCE;
    }

    /**
     * The listener runs before the picker is hidden, so it still sees the dialog open if it reads
     * that state.
     */
    private static final UnitValue HijriDatePicker$lambda$16$lambda$13$lambda$12(Callback3 onDateSelected, MutableValue pickerVisible, int year, int month, int day) {
        System.out.println((Object) ("Confirmed date: " + year + "-" + month + "-" + day));
        onDateSelected.invoke(year, month, day);
        HijriDatePicker$lambda$8(pickerVisible, false);
        return UnitValue.INSTANCE;
    }

    private static final UnitValue HijriDatePicker$lambda$16$lambda$15$lambda$14(MutableValue pickerVisible) {
        System.out.println((Object) "Date picker dismissed");
        HijriDatePicker$lambda$8(pickerVisible, false);
        return UnitValue.INSTANCE;
    }

    private static final UnitValue HijriDatePicker$lambda$17(boolean showPicker, Callback3 onDateSelected, int changed, int defaultFlags, UiComposer composer, int force) {
        // "| 1" sets the force bit so the restart does not skip. defaultFlags is passed unchanged
        // so the default is resolved the same way again.
        HijriDatePicker(showPicker, onDateSelected, composer, ChangedFlags.update(changed | 1), defaultFlags);
        return UnitValue.INSTANCE;
    }

    private static final String HijriDatePicker$lambda$5(MutableValue calendarType) {
        return (String) calendarType.getValue();
    }

    private static final boolean HijriDatePicker$lambda$7(MutableValue pickerVisible) {
        return (Boolean) pickerVisible.getValue();
    }

    private static final void HijriDatePicker$lambda$8(MutableValue pickerVisible, boolean visible) {
        pickerVisible.setValue(visible);
    }

    public static UnitValue confirmDate(Callback3 onDateSelected, MutableValue pickerVisible, int year, int month, int day) {
        return HijriDatePicker$lambda$16$lambda$13$lambda$12(onDateSelected, pickerVisible, year, month, day);
    }

    public static UnitValue restartPicker(boolean showPicker, Callback3 onDateSelected, int changed, int defaultFlags, UiComposer composer, int force) {
        return HijriDatePicker$lambda$17(showPicker, onDateSelected, changed, defaultFlags, composer, force);
    }

    public static final View createComposeView(Context context, boolean showPicker, OnDateSelected onDateSelected) {
        Intrinsics.checkNotNullParameter(context, "context");
        // 6 is the default mask telling the synthetic constructor to supply the default attrs and
        // style arguments.
        ComposeView view = new ComposeView(context, null, 0, 6, null);
        view.setContent(ComposableLambdas.lambdaInstance(150925268, true,
                (Callback2) (composer, changed) -> composeContent(showPicker, onDateSelected, (UiComposer) composer, (Integer) changed)));
        return view;
    }

    private static final UnitValue createComposeView$lambda$3$lambda$2(boolean showPicker, OnDateSelected onDateSelected, UiComposer composer, int changed) {
        // Bit 1 without the force bit means no parameter changed, so the content can be skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventStart(150925268, changed, -1,
                        "com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.createComposeView.<anonymous>.<anonymous> (CalendarTypeCompose.kt:29)");
            }
            composer.startReplaceableGroup(5004770);
            // The wrapping callback is rebuilt only when the listener instance changes. Otherwise
            // HijriDatePicker sees the same instance and can skip.
            boolean listenerChanged = composer.changedInstance(onDateSelected);
            Object callbackSlot = composer.rememberedValue();
            if (listenerChanged || callbackSlot == UiComposer.SENTINEL.empty()) {
                callbackSlot = (Callback3) (year, month, day) -> forwardDate(onDateSelected, (Integer) year, (Integer) month,
                        (Integer) day);
                composer.updateRememberedValue(callbackSlot);
            }
            Callback3 callback = (Callback3) callbackSlot;
            composer.endReplaceableGroup();
            // Both flags are 0, so showPicker is compared on every call rather than treated as
            // defaulted.
            HijriDatePicker(showPicker, callback, composer, 0, 0);
            if (ComposeTracing.isTraceInProgress()) {
                ComposeTracing.traceEventEnd();
            }
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue createComposeView$lambda$3$lambda$2$lambda$1$lambda$0(OnDateSelected onDateSelected, int year,
            int month, int day) {
        // onDateSelected may be null; a selection is then dropped silently.
        if (onDateSelected != null) {
            onDateSelected.onDateSelected(year, month, day);
        }
        return UnitValue.INSTANCE;
    }

    public static UnitValue changeDate(int year, int month, int day) {
        return HijriDatePicker$lambda$16$lambda$11$lambda$10(year, month, day);
    }

    public static UnitValue forwardDate(OnDateSelected onDateSelected, int year, int month, int day) {
        return createComposeView$lambda$3$lambda$2$lambda$1$lambda$0(onDateSelected, year, month, day);
    }

    public static UnitValue composeContent(boolean showPicker, OnDateSelected onDateSelected, UiComposer composer, int changed) {
        return createComposeView$lambda$3$lambda$2(showPicker, onDateSelected, composer, changed);
    }
}
