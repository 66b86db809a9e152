/*
 * Builds a Compose view that shows an Islamic-calendar date picker dialog and passes a confirmed
 * date to a Java listener. createComposeView hosts a composable lambda, and that lambda wraps the
 * listener in a remembered function and calls HijriDatePicker. HijriDatePicker remembers the
 * calendar type, whether the dialog is visible, and today's year, month and day in that calendar.
 * It lays out a padded column and, while the dialog is visible, renders CalendarPickerDialog with
 * callbacks that print a changing date, forward a confirmed date and then hide the dialog, or hide
 * it on dismiss. Remembered slots are read and written in a fixed group order, so each start call
 * must meet its matching end call in the same sequence on every composition.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import android.content.Context;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.view.View;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CalendarPickerDialog;
import unnamed.Dimensions;
import unnamed.NodeUpdater;
import unnamed.SkippableNodeUpdater;

public final class CalendarTypeComposeKt {
    /**
     * Composable picker; changed carries the caller's per-parameter change bits and defaultFlags
     * bit 0 means showPicker was omitted and becomes false.
     */
    public static final void HijriDatePicker(boolean showPicker, Function3 onDateSelected, Composer parentComposer, int changed, int defaultFlags) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onDateSelected, "onDateSelected");
        Composer composer = parentComposer.startRestartGroup(-944307420);
        int showPickerDefault = defaultFlags & 1;
        if (showPickerDefault != 0) {
            // An omitted showPicker is marked as settled so it is never compared against the last
            // composition.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Records 4 when showPicker differs from the value stored last time and 2 when it
            // matches.
            dirty = (composer.changed(showPicker) ? 4 : 2) | changed;
        }
        // The callback is only compared when the caller left its bits empty; 32 means a new
        // instance and 16 means the same one.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDateSelected) ? 32 : 16;
        }
        // Skips only when both parameters are reported unchanged and bit 0 is clear. Example: 2
        // for showPicker plus 16 for the callback gives 18, so the body is skipped; a restart adds
        // bit 0, giving 19, so it recomposes.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (showPickerDefault != 0) {
                showPicker = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-944307420, dirty, -1,
                        "com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.HijriDatePicker (CalendarTypeCompose.kt:37)");
            }
            composer.startReplaceableGroup(1849434622);
            Object calendarTypeSlot = composer.rememberedValue();
            Composer.Companion sentinel = Composer.Companion;
            if (calendarTypeSlot == sentinel.getEmpty()) {
                // The type is stored once and never keyed, so it keeps this value for the life of
                // the slot.
                calendarTypeSlot = SnapshotStateKt.mutableStateOf("umalqura", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(calendarTypeSlot);
            }
            MutableState calendarType = (MutableState) calendarTypeSlot;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(1849434622);
            Object visibleSlot = composer.rememberedValue();
            if (visibleSlot == sentinel.getEmpty()) {
                // showPicker seeds visibility only when the slot is first created, so later
                // changes to the argument do not reopen or close the dialog; only the callbacks
                // below can change it afterwards.
                visibleSlot = SnapshotStateKt.mutableStateOf(showPicker, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(visibleSlot);
            }
            MutableState pickerVisible = (MutableState) visibleSlot;
            composer.endReplaceableGroup();
            String currentType = HijriDatePicker$lambda$5(calendarType);
            composer.startReplaceableGroup(5004770);
            // Today's date is recomputed whenever the calendar type string differs from the
            // previous composition.
            boolean typeChanged = composer.changed(currentType);
            Object todaySlot = composer.rememberedValue();
            if (typeChanged || todaySlot == sentinel.getEmpty()) {
                String type = HijriDatePicker$lambda$5(calendarType);
                int hashCode = type.hashCode();
                ULocale locale;
                // Unknown calendar types fall back to Umm al-Qura
                pickLocale: {
                    // The hash comparison only narrows the branch, and equals still confirms the
                    // exact string before a locale is chosen.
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
                    locale = new ULocale("@calendar=islamic-umalqura");
                }
                Calendar calendar = Calendar.getInstance(locale);
                // Reads the ICU YEAR, MONTH and DAY_OF_MONTH fields; ICU months are zero-based, so
                // the month passed on starts at 0.
                Triple created = new Triple(calendar.get(1), calendar.get(2), calendar.get(5));
                composer.updateRememberedValue(created);
                todaySlot = created;
            }
            Triple today = (Triple) todaySlot;
            composer.endReplaceableGroup();
            int year = ((Number) today.getFirst()).intValue();
            int month = ((Number) today.getSecond()).intValue();
            int day = ((Number) today.getThird()).intValue();
            Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // The same 16 dp value is used for the outer padding and for the gap between column
            // children.
            float padding = 16;
            Modifier paddedModifier = Dimensions.padding(fillModifier, Dimensions.dp(padding));
            Arrangement.Vertical arrangement = Dimensions.spacedBy(Dimensions.dp(padding));
            composer.startReplaceableGroup(-483455358);
            // Column children are spaced by the arrangement above and aligned to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion setters = ComposeUiNode.Companion;
            Function0 nodeFactory = setters.getConstructor();
            Function3 content = LayoutKt.materializerOf(paddedModifier);
            // Fails early when no applier is attached, since the node calls below need one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new layout node is created only on first insertion; later compositions reuse the
            // existing node.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = NodeUpdater.of(composer);
            NodeUpdater.set(updater, measurePolicy, setters.getSetMeasurePolicy());
            NodeUpdater.set(updater, localMap, setters.getSetResolvedCompositionLocals());
            Function2 setKeyHash = setters.getSetCompositeKeyHash();
            // The composite key hash is written only on insertion or when it differs from the
            // stored one, which avoids redundant node updates.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            Object skippableUpdater = SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer));
            int noChange = 0;
            // Applies the padded, full-width modifier to the node before the children are
            // composed.
            content.invoke(skippableUpdater, composer, 0);
            composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Both branches open exactly one group, which the shared end call after the if closes.
            if (HijriDatePicker$lambda$7(pickerVisible)) {
                composer.startReplaceableGroup(1118568016);
                // Keying the movable group by calendar type gives the dialog's state a separate
                // identity for each type.
                composer.startMovableGroup(-1210842726, HijriDatePicker$lambda$5(calendarType));
                composer.startReplaceableGroup(1849434622);
                Object changeSlot = composer.rememberedValue();
                if (changeSlot == sentinel.getEmpty()) {
                    // Captures nothing, so it is remembered once with no key.
                    changeSlot = (Function3) (selectedYear, selectedMonth, selectedDay) -> changeDate((Integer) selectedYear,
                            (Integer) selectedMonth, (Integer) selectedDay);
                    composer.updateRememberedValue(changeSlot);
                }
                Function3 onDateChange = (Function3) changeSlot;
                composer.endReplaceableGroup();
                composer.startReplaceableGroup(-1633490746);
                // Rebuilds the confirm callback only when the caller's onDateSelected was reported
                // as a new instance, because the lambda captures it.
                int callbackChanged = (dirty & 0x70) == 32 ? 1 : noChange;
                Object confirmSlot = composer.rememberedValue();
                if (callbackChanged != 0 || confirmSlot == sentinel.getEmpty()) {
                    confirmSlot = (Function3) (selectedYear, selectedMonth, selectedDay) -> confirmDate(onDateSelected, pickerVisible,
                            (Integer) selectedYear, (Integer) selectedMonth, (Integer) selectedDay);
                    composer.updateRememberedValue(confirmSlot);
                }
                Function3 onConfirm = (Function3) confirmSlot;
                composer.endReplaceableGroup();
                composer.startReplaceableGroup(5004770);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == sentinel.getEmpty()) {
                    // Captures only the remembered visibility state, which is stable, so one
                    // instance is kept.
                    dismissSlot = (Function0) () -> HijriDatePicker$lambda$16$lambda$15$lambda$14(pickerVisible);
                    composer.updateRememberedValue(dismissSlot);
                }
                Function0 onDismiss = (Function0) dismissSlot;
                composer.endReplaceableGroup();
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
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means nothing read here can trigger a rerun, so there is nothing to
        // register.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Copies the value after the default was applied so the restart lambda can capture it.
            boolean restartShowPicker = showPicker;
            restartScope.updateScope((nextComposer, nextChanged) -> restartPicker(restartShowPicker, onDateSelected, changed, defaultFlags,
                    (Composer) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Called as the user moves through dates; it only logs and does not touch any state.
     */
    private static final Unit HijriDatePicker$lambda$16$lambda$11$lambda$10(int year, int month, int day) {
        System.out.println("Selected date: " + year + "-" + month + "-" + day);
        return Unit.INSTANCE;
    }

    /**
     * Forwards first and hides second, so if the listener throws, the dialog stays visible.
     */
    private static final Unit HijriDatePicker$lambda$16$lambda$13$lambda$12(Function3 onDateSelected, MutableState pickerVisible, int year, int month, int day) {
        System.out.println("Confirmed date: " + year + "-" + month + "-" + day);
        onDateSelected.invoke(year, month, day);
        HijriDatePicker$lambda$8(pickerVisible, false);
        return Unit.INSTANCE;
    }

    /**
     * Dismissing hides the dialog without notifying the listener.
     */
    private static final Unit HijriDatePicker$lambda$16$lambda$15$lambda$14(MutableState pickerVisible) {
        System.out.println("Date picker dismissed");
        HijriDatePicker$lambda$8(pickerVisible, false);
        return Unit.INSTANCE;
    }

    private static final Unit HijriDatePicker$lambda$17(boolean showPicker, Function3 onDateSelected, int changed, int defaultFlags, Composer composer, int force) {
        // ORing in bit 0 makes the rerun skip check fail, which forces a recomposition with the
        // original arguments.
        HijriDatePicker(showPicker, onDateSelected, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    private static final String HijriDatePicker$lambda$5(MutableState calendarType) {
        return (String) calendarType.getValue();
    }

    private static final boolean HijriDatePicker$lambda$7(MutableState pickerVisible) {
        return (Boolean) pickerVisible.getValue();
    }

    private static final void HijriDatePicker$lambda$8(MutableState pickerVisible, boolean visible) {
        pickerVisible.setValue(visible);
    }

    /**
     * Public bridges like this one let the lambdas above reach the private bodies.
     */
    public static Unit confirmDate(Function3 onDateSelected, MutableState pickerVisible, int year, int month, int day) {
        return HijriDatePicker$lambda$16$lambda$13$lambda$12(onDateSelected, pickerVisible, year, month, day);
    }

    public static Unit restartPicker(boolean showPicker, Function3 onDateSelected, int changed, int defaultFlags, Composer composer, int force) {
        return HijriDatePicker$lambda$17(showPicker, onDateSelected, changed, defaultFlags, composer, force);
    }

    /**
     * Creates a view whose content is a single composable lambda that rereads showPicker and the
     * listener each time it recomposes.
     */
    public static final View createComposeView(Context context, boolean showPicker, OnDateSelected onDateSelected) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The one-argument constructor supplies the default attrs and style arguments.
        ComposeView view = new ComposeView(context);
        // The lambda is tracked, so its composition can restart on its own when state it reads
        // changes.
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(150925268, true,
                (Function2) (composer, changed) -> composeContent(showPicker, onDateSelected, (Composer) composer, (Integer) changed)));
        return view;
    }

    private static final Unit createComposeView$lambda$3$lambda$2(boolean showPicker, OnDateSelected onDateSelected, Composer composer, int changed) {
        // Skips when the parent reports its input unchanged and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(150925268, changed, -1,
                        "com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.createComposeView.<anonymous>.<anonymous> (CalendarTypeCompose.kt:29)");
            }
            composer.startReplaceableGroup(5004770);
            // The wrapper is rebuilt only when a different listener instance arrives, which keeps
            // the callback stable for HijriDatePicker's own comparison.
            boolean listenerChanged = composer.changedInstance(onDateSelected);
            Object callbackSlot = composer.rememberedValue();
            if (listenerChanged || callbackSlot == Composer.Companion.getEmpty()) {
                callbackSlot = (Function3) (year, month, day) -> forwardDate(onDateSelected, (Integer) year, (Integer) month,
                        (Integer) day);
                composer.updateRememberedValue(callbackSlot);
            }
            Function3 callback = (Function3) callbackSlot;
            composer.endReplaceableGroup();
            // Passing 0 for changed makes HijriDatePicker compare both arguments itself, and 0 for
            // defaultFlags uses showPicker as given.
            HijriDatePicker(showPicker, callback, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit createComposeView$lambda$3$lambda$2$lambda$1$lambda$0(OnDateSelected onDateSelected, int year,
            int month, int day) {
        // With a null listener a confirmed date is dropped, but the dialog still closes.
        if (onDateSelected != null) {
            onDateSelected.onDateSelected(year, month, day);
        }
        return Unit.INSTANCE;
    }

    public static Unit changeDate(int year, int month, int day) {
        return HijriDatePicker$lambda$16$lambda$11$lambda$10(year, month, day);
    }

    public static Unit forwardDate(OnDateSelected onDateSelected, int year, int month, int day) {
        return createComposeView$lambda$3$lambda$2$lambda$1$lambda$0(onDateSelected, year, month, day);
    }

    /**
     * Bridge called from the content lambda in createComposeView.
     */
    public static Unit composeContent(boolean showPicker, OnDateSelected onDateSelected, Composer composer, int changed) {
        return createComposeView$lambda$3$lambda$2(showPicker, onDateSelected, composer, changed);
    }
}
