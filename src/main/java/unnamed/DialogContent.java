/*
 * Renders the inner body of the date dialog as one node laid out by the policy from b70.a. The
 * node holds vp1.a with a Calendar built from the current state, then one of two sections. When
 * the flag holder is true it shows the year section (nw5.a); otherwise it shows a nested node
 * holding hx2.a. qg1.a follows last, with a month label and the confirm and dismiss callbacks. All
 * date values live in holders shared with HijriDatePickerDialogWithThreeSectionsKt. The action
 * objects created here therefore read and write the same state. i unboxes its arguments and calls
 * renderContent.
 */
package unnamed;

import android.icu.util.Calendar;

public final class DialogContent extends z82 implements ek1 {
    public final String calendarType;
    public final xz2 flagState;
    public final xz2 yearState;
    public final int initialYear;
    /**
     * Change mask from the outer function, with three bits per argument. Shifted slices of it
     * become the masks passed to nw5.a, hx2.a and qg1.a.
     */
    public final int dirtyBits;
    public final fk1 onConfirm;
    public final xz2 monthState;
    public final xz2 dayState;
    public final oj1 onDismissRequest;
    public final fk1 onDateSelected;

    public DialogContent(String calendarType, xz2 flagState, xz2 yearState, int initialYear,
                         int dirtyBits, fk1 onConfirm, xz2 monthState, xz2 dayState,
                         oj1 onDismissRequest, fk1 onDateSelected) {
        super(2);
        this.calendarType = calendarType;
        this.flagState = flagState;
        this.yearState = yearState;
        this.initialYear = initialYear;
        this.dirtyBits = dirtyBits;
        this.onConfirm = onConfirm;
        this.monthState = monthState;
        this.dayState = dayState;
        this.onDismissRequest = onDismissRequest;
        this.onDateSelected = onDateSelected;
    }

    public final void renderContent(ga0 composer, int changed) {
        // When changed masked with 0xb equals 2 (for example changed = 2) and composer.i() is
        // true, only H() runs. With changed = 3 the masked value is 3, which forces a full render.
        if ((changed & 0xb) == 2 && composer.i()) {
            composer.H();
        } else {
            // la0.S receives the same key, 2069727533, that the outer function passes to n90.b
            // together with this object. It is paired with la0.R at the end under the same la0.G()
            // check.
            if (la0.G()) {
                la0.S(2069727533, changed, -1,
                        "com.sdody.hijridatepickerpluslib.HijriDatePickerDialogWithThreeSections.<anonymous>.<anonymous> (HijriDatePickerDialogWithThreeSections.kt:54)");
            }
            lw2.a modifiers = lw2.a_4;
            lw2 modifier = androidx.compose.foundation.c.b(androidx.compose.foundation.layout.d.e(modifiers,
                    0.0F, 1, null), a60.b.g(), null, 2, null);
            String calendarType = this.calendarType;
            xz2 flagState = this.flagState;
            xz2 yearState = this.yearState;
            int initialYear = this.initialYear;
            int dirtyBits = this.dirtyBits;
            fk1 onConfirm = this.onConfirm;
            xz2 monthState = this.monthState;
            xz2 dayState = this.dayState;
            oj1 onDismissRequest = this.onDismissRequest;
            fk1 onDateSelected = this.onDateSelected;
            // Each x(key) opens a group that a later O() closes. The closing calls run in reverse
            // order of the openings, so adding or removing one call unbalances the sequence.
            composer.x(-483455358);
            js2 measurePolicy = b70.a(lj.a.e(), r8.a_4.e(), composer, 0);
            composer.x(-1323940314);
            int compositeKeyHash = x90.a(composer, 0);
            eb0 localMap = composer.n();
            ca0.a nodeCompanion = ca0.b0;
            oj1 constructorFn = nodeCompanion.a();
            fk1 materializer = v92.a(modifier);
            if (composer.j() == null) {
                x90.c();
            }
            composer.E();
            // When composer.e() is true, B creates the node through constructorFn; otherwise o()
            // is called instead.
            if (composer.e()) {
                composer.B(constructorFn);
            } else {
                composer.o();
            }
            ga0 updaterComposer = bf5.a(composer);
            bf5.b(updaterComposer, measurePolicy, nodeCompanion.c());
            bf5.b(updaterComposer, localMap, nodeCompanion.e());
            ek1 setBlock = nodeCompanion.b();
            // The key hash is stored and applied through setBlock only when e() is true or the
            // stored value differs from compositeKeyHash.
            if (updaterComposer.e() || !l32.a(updaterComposer.y(), compositeKeyHash)) {
                updaterComposer.p(compositeKeyHash);
                updaterComposer.f(compositeKeyHash, setBlock);
            }
            materializer.e(wr4.a(wr4.b(composer)), composer, 0);
            composer.x(2058660585);
            d70 columnScope = d70.a;
            // A fresh Calendar of calendarType is built on every pass. It receives YEAR (field 1),
            // MONTH (2) and DAY_OF_MONTH (5) from the holders, so vp1.a gets the current state.
            Calendar calendar = yh5.d(calendarType);
            calendar.set(1, HijriDatePickerDialogWithThreeSectionsKt.readYearValue(yearState));
            calendar.set(2, HijriDatePickerDialogWithThreeSectionsKt.readMonthValue(monthState));
            calendar.set(5, HijriDatePickerDialogWithThreeSectionsKt.readDayValue(dayState));
            composer.x(1157296644);
            // A new SetFlagTrueAction is built only when P reports flagState as changed, or y()
            // returns the value from ga0.a_4.a(). Otherwise the object returned by y() is reused.
            boolean flagChanged = composer.P(flagState);
            Object onFlagTrue = composer.y();
            if (flagChanged || onFlagTrue == ga0.a_4.a()) {
                onFlagTrue = new SetFlagTrueAction(flagState);
                composer.p(onFlagTrue);
            }
            composer.O();
            vp1.a(calendar, (oj1) onFlagTrue, composer, 8);
            nu4.a(androidx.compose.foundation.layout.d.f(modifiers, ax0.m(8)), composer, 6);
            int startIndex;
            // A true flag selects the year section. YearSelectedAction clears the flag after
            // writing the year, so the next pass takes the other branch.
            if (HijriDatePickerDialogWithThreeSectionsKt.readFlagValue(flagState)) {
                composer.x(488368265);
                int yearValue = HijriDatePickerDialogWithThreeSectionsKt.readYearValue(yearState);
                composer.x(511388516);
                boolean changedYear = composer.P(yearState) | composer.P(flagState);
                Object onYearSelected = composer.y();
                if (changedYear || onYearSelected == ga0.a_4.a()) {
                    onYearSelected = new YearSelectedAction(yearState, flagState);
                    composer.p(onYearSelected);
                }
                composer.O();
                // (dirtyBits << 6) & 0x380 moves initialYear's bits (mask 0xE) into 0x380, the
                // third-argument slot, where initialYear is passed here.
                nw5.a(yearValue, (qj1) onYearSelected, initialYear, composer, (dirtyBits << 6) & 0x380);
                composer.O();
            } else {
                composer.x(488368732);
                lw2 weightedModifier = androidx.compose.foundation.layout.d.e(c70.b(columnScope, modifiers, 1.0F, false, 2, null), 0.0F, 1, null);
                composer.x(733328855);
                js2 boxMeasurePolicy = is.f(r8.a_4.g(), false, composer, 0);
                composer.x(-1323940314);
                int boxKeyHash = x90.a(composer, 0);
                eb0 boxLocalMap = composer.n();
                oj1 boxConstructor = nodeCompanion.a();
                fk1 boxMaterializer = v92.a(weightedModifier);
                if (composer.j() == null) {
                    x90.c();
                }
                composer.E();
                if (composer.e()) {
                    composer.B(boxConstructor);
                } else {
                    composer.o();
                }
                ga0 boxUpdater = bf5.a(composer);
                bf5.b(boxUpdater, boxMeasurePolicy, nodeCompanion.c());
                bf5.b(boxUpdater, boxLocalMap, nodeCompanion.e());
                ek1 boxSetBlock = nodeCompanion.b();
                if (boxUpdater.e() || !l32.a(boxUpdater.y(), boxKeyHash)) {
                    boxUpdater.p(boxKeyHash);
                    boxUpdater.f(boxKeyHash, boxSetBlock);
                }
                boxMaterializer.e(wr4.a(wr4.b(composer)), composer, 0);
                composer.x(2058660585);
                ks boxScope = ks.a;
                int yearValueBox = HijriDatePickerDialogWithThreeSectionsKt.readYearValue(yearState);
                // DatePickedAction holds references to all four values. It is therefore rebuilt
                // whenever any one of them reports a change.
                Object[] keys = new Object[4];
                keys[0] = yearState;
                keys[1] = monthState;
                keys[2] = dayState;
                keys[3] = onDateSelected;
                composer.x(-568225417);
                boolean changedKeys = false;
                for (int index = 0; index < 4; index++) {
                    changedKeys |= composer.P(keys[index]);
                }
                Object onDatePicked = composer.y();
                if (changedKeys || onDatePicked == ga0.a_4.a()) {
                    onDatePicked = new DatePickedAction(onDateSelected, yearState, monthState, dayState);
                    composer.p(onDatePicked);
                }
                composer.O();
                // (dirtyBits >> 9) & 0xe000 moves calendarType's bits (mask 29360128) down into
                // 0xe000, the fifth-argument slot, where calendarType is passed.
                hx2.a(yearValueBox, (fk1) onDatePicked,
                        HijriDatePickerDialogWithThreeSectionsKt.readMonthValue(monthState),
                        HijriDatePickerDialogWithThreeSectionsKt.readDayValue(dayState),
                        calendarType, composer, (dirtyBits >> 9) & 0xe000);
                // These calls close the groups and node opened in this branch, in reverse order.
                // The year branch needs a single O() because it opened only one group of its own.
                composer.O();
                composer.s();
                composer.O();
                composer.O();
                composer.O();
            }
            nu4.a(androidx.compose.foundation.layout.d.f(lw2.a_4, ax0.m(16)), composer, 6);
            // The label depends only on the month value, mapped through yh5.c.
            String monthLabel = yh5.c(HijriDatePickerDialogWithThreeSectionsKt.readMonthValue(monthState));
            // ConfirmDateAction is keyed on onConfirm and the three holders, so a new onConfirm
            // from the caller replaces the reused action.
            Object[] keys = new Object[4];
            keys[0] = onConfirm;
            keys[1] = yearState;
            keys[2] = monthState;
            keys[3] = dayState;
            composer.x(-568225417);
            boolean changedKeys = false;
            for (startIndex = 0; startIndex < 4; startIndex++) {
                changedKeys |= composer.P(keys[startIndex]);
            }
            Object onConfirmAction = composer.y();
            if (changedKeys || onConfirmAction == ga0.a_4.a()) {
                onConfirmAction = new ConfirmDateAction(onConfirm, yearState, monthState, dayState);
                composer.p(onConfirmAction);
            }
            composer.O();
            // (dirtyBits >> 9) & 0x380 moves onDismissRequest's bits (mask 458752) into 0x380, the
            // third-argument slot, where onDismissRequest is passed here.
            qg1.a(monthLabel, (oj1) onConfirmAction, onDismissRequest, composer,
                    (dirtyBits >> 9) & 0x380);
            // These calls close the remaining groups and the outer node, in reverse order of
            // opening, before la0.R().
            composer.O();
            composer.s();
            composer.O();
            composer.O();
            if (la0.G()) {
                la0.R();
            }
        }
    }

    @Override
    public Object i(Object composer, Object changed) {
        renderContent((ga0) composer, ((Number) changed).intValue());
        return zd5.a;
    }
}
