/*
 * Entry point for the three-section date dialog, plus typed accessors for its state holders. The
 * main function first computes a per-argument change mask. It then creates four holders (year,
 * month, day, flag), each initialised once from the arguments, and clamps the day to the limit
 * from yh5.a. Finally it passes ad.a a DialogFrame whose body wraps DialogContent; the holders
 * reach the action classes through the read and write helpers. When k() returns a scope, the
 * function registers a Restart that calls it again with the same arguments.
 */
package unnamed;

public abstract class HijriDatePickerDialogWithThreeSectionsKt {
    public static final void HijriDatePickerDialogWithThreeSections(final int initialYear, final int initialMonth, final int initialDay, final fk1 onDateSelected, final fk1 onConfirm, final oj1 onDismissRequest, boolean flag, final String calendarType, ga0 composer, final int changed, final int defaultMask) {
        int mask;
        l32.f(onDateSelected, "onDateSelected");
        l32.f(onConfirm, "onConfirm");
        l32.f(onDismissRequest, "onDismissRequest");
        l32.f(calendarType, "calendarType");
        // All later calls go through restartable, the object h returns for key 1717231263, not
        // through composer itself.
        ga0 restartable = composer.h(1717231263);
        // Collect which arguments changed since the last composition
        if ((defaultMask & 1) != 0) {
            // Each argument owns a three-bit slot (14, 112, 896, and so on). A set defaultMask bit
            // fills the slot with 6 shifted into place. Otherwise, if the caller's slot is empty,
            // the check result adds 4 when true or 2 when false. For example, with initialMonth
            // not defaulted and changed = 0, c(initialMonth) true sets 32 and false sets 16.
            mask = changed | 6;
        } else {
            mask = changed;
            if ((changed & 14) == 0) {
                mask |= restartable.c(initialYear) ? 4 : 2;
            }
        }
        if ((defaultMask & 2) != 0) {
            mask |= 48;
        } else if ((changed & 112) == 0) {
            mask |= restartable.c(initialMonth) ? 32 : 16;
        }
        if ((defaultMask & 4) != 0) {
            mask |= 384;
        } else if ((changed & 896) == 0) {
            mask |= restartable.c(initialDay) ? 256 : 128;
        }
        if ((defaultMask & 8) != 0) {
            mask |= 3072;
        } else if ((changed & 7168) == 0) {
            mask |= restartable.A(onDateSelected) ? 2048 : 1024;
        }
        if ((defaultMask & 16) != 0) {
            mask |= 24576;
        } else if ((57344 & changed) == 0) {
            mask |= restartable.A(onConfirm) ? 16384 : 8192;
        }
        if ((defaultMask & 32) != 0) {
            mask |= 196608;
        } else if ((458752 & changed) == 0) {
            mask |= restartable.A(onDismissRequest) ? 131072 : 65536;
        }
        if ((defaultMask & 64) != 0) {
            mask |= 1572864;
        } else if ((3670016 & changed) == 0) {
            mask |= restartable.a(flag) ? 1048576 : 524288;
        }
        if ((defaultMask & 128) != 0) {
            mask |= 12582912;
        } else if ((changed & 29360128) == 0) {
            mask |= restartable.P(calendarType) ? 8388608 : 4194304;
        }
        final int dirtyBits = mask;
        // If the masked bits equal the fixed pattern and i() is true, only H() runs. The body is
        // skipped, including holder creation and the day clamp, but the restart registration below
        // still runs.
        if ((dirtyBits & 23967451) == 4793490 && restartable.i()) {
            restartable.H();
        } else {
            // A defaulted flag becomes true. That value seeds the flag holder and is also captured
            // as restartFlag.
            if ((defaultMask & 64) != 0) {
                flag = true;
            }
            if (la0.G()) {
                la0.S(1717231263, dirtyBits, -1, "com.sdody.hijridatepickerpluslib.HijriDatePickerDialogWithThreeSections (HijriDatePickerDialogWithThreeSections.kt:34)");
            }
            // Each holder is created by et4.g only when y() returns the value from
            // composerCompanion.a(); otherwise the returned object is reused. As a result, later
            // initialYear, initialMonth, initialDay or flag arguments never replace an existing
            // holder.
            restartable.x(-492369756);
            Object remembered = restartable.y();
            ga0.a composerCompanion = ga0.a_4;
            if (remembered == composerCompanion.a()) {
                remembered = et4.g(Integer.valueOf(initialYear), null, 2, null);
                restartable.p(remembered);
            }
            restartable.O();
            final xz2 yearState = (xz2) remembered;
            restartable.x(-492369756);
            Object remembered2 = restartable.y();
            if (remembered2 == composerCompanion.a()) {
                remembered2 = et4.g(Integer.valueOf(initialMonth), null, 2, null);
                restartable.p(remembered2);
            }
            restartable.O();
            final xz2 monthState = (xz2) remembered2;
            restartable.x(-492369756);
            Object remembered3 = restartable.y();
            if (remembered3 == composerCompanion.a()) {
                remembered3 = et4.g(Integer.valueOf(initialDay), null, 2, null);
                restartable.p(remembered3);
            }
            restartable.O();
            final xz2 dayState = (xz2) remembered3;
            restartable.x(-492369756);
            Object remembered4 = restartable.y();
            if (remembered4 == composerCompanion.a()) {
                remembered4 = et4.g(Boolean.valueOf(flag), null, 2, null);
                restartable.p(remembered4);
            }
            restartable.O();
            final xz2 flagState = (xz2) remembered4;
            // Clamps an out-of-range day after the year or month changes. With day 30 and yh5.a
            // returning 29, the day holder is rewritten to 29; days at or below the limit are left
            // unchanged.
            int dayLimit = yh5.a(HijriDatePickerDialogWithThreeSectionsKt.readYear(yearState), HijriDatePickerDialogWithThreeSectionsKt.readMonth(monthState), calendarType);
            if (HijriDatePickerDialogWithThreeSectionsKt.readDay(dayState) > dayLimit) {
                HijriDatePickerDialogWithThreeSectionsKt.writeDay(dayState, dayLimit);
            }
            // u05.a receives a modifier built with ax0.m(400), ax0.m(500) and ax0.m(16), plus the
            // value from rr2.a.b(...).d(). Its content is DialogContent, wrapped by n90.b under
            // key 2069727533.
            final class DialogFrame extends z82 implements ek1 {
                public DialogFrame() {
                    super(2);
                }

                public final void renderContent(ga0 dialogComposer, int frameChanged) {
                    // This uses the same skip rule as DialogContent: masked bits equal to 2 with
                    // i() true call H() instead of rendering.
                    if ((frameChanged & 11) == 2 && dialogComposer.i()) {
                        dialogComposer.H();
                    } else {
                        if (la0.G()) {
                            la0.S(1443221800, frameChanged, -1, "com.sdody.hijridatepickerpluslib.HijriDatePickerDialogWithThreeSections.<anonymous> (HijriDatePickerDialogWithThreeSections.kt:47)");
                        }
                        u05.a(androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.d.g(androidx.compose.foundation.layout.d.e(lw2.a_4, 0.0f, 1, null), ax0.m(400), ax0.m(500)), ax0.m(16)), rr2.a.b(dialogComposer, rr2.b).d(), 0L, 0L, 0.0f, 0.0f, null, n90.b(dialogComposer, 2069727533, true, new DialogContent(calendarType, flagState, yearState, initialYear, dirtyBits, onConfirm, monthState, dayState, onDismissRequest, onDateSelected)), dialogComposer, 12582918, 124);
                        if (la0.G()) {
                            la0.R();
                        }
                    }
                }

                @Override
                public Object i(Object dialogComposer, Object frameChanged) {
                    renderContent((ga0) dialogComposer, ((Number) frameChanged).intValue());
                    return zd5.a;
                }
            }
            // ((dirtyBits >> 15) & 14) moves onDismissRequest's bits (mask 458752) into 14, the
            // first-argument slot it occupies in ad.a. The added 384 sets bits 7 and 8, in the
            // third argument's slot.
            ad.a(onDismissRequest, null, n90.b(restartable, 1443221800, true, new DialogFrame()), restartable, ((dirtyBits >> 15) & 14) | 384, 2);
            if (la0.G()) {
                la0.R();
            }
        }
        // Captured after the default substitution, so a restart passes the effective flag value.
        final boolean restartFlag = flag;
        // k() can return null, in which case no restart is registered.
        hi4 scope = restartable.k();
        if (scope != null) {
            final class Restart extends z82 implements ek1 {
                public Restart() {
                    super(2);
                }

                public final void renderContent(ga0 nextComposer, int restartChanged) {
                    // Calls the function again with the original arguments. changed goes through
                    // o44.a with bit 0 set, and defaultMask is passed unchanged so defaults apply
                    // again.
                    HijriDatePickerDialogWithThreeSectionsKt.HijriDatePickerDialogWithThreeSections(initialYear, initialMonth, initialDay, onDateSelected, onConfirm, onDismissRequest, restartFlag, calendarType, nextComposer, o44.a(changed | 1), defaultMask);
                }

                @Override
                public Object i(Object nextComposer, Object restartChanged) {
                    renderContent((ga0) nextComposer, ((Number) restartChanged).intValue());
                    return zd5.a;
                }
            }
            scope.a(new Restart());
        }
    }

    /**
     * The readers cast getValue to Number or Boolean, so a holder carrying another type throws
     * ClassCastException. The year, month and day readers have identical bodies.
     */
    public static final int readYear(xz2 xz2Var) {
        return ((Number) xz2Var.getValue()).intValue();
    }

    public static final boolean readFlag(xz2 xz2Var) {
        return ((Boolean) xz2Var.getValue()).booleanValue();
    }

    public static final void writeFlag(xz2 xz2Var, boolean z) {
        xz2Var.setValue(Boolean.valueOf(z));
    }

    public static final void writeYear(xz2 xz2Var, int i) {
        xz2Var.setValue(Integer.valueOf(i));
    }

    public static final int readMonth(xz2 xz2Var) {
        return ((Number) xz2Var.getValue()).intValue();
    }

    public static final void writeMonth(xz2 xz2Var, int i) {
        xz2Var.setValue(Integer.valueOf(i));
    }

    public static final int readDay(xz2 xz2Var) {
        return ((Number) xz2Var.getValue()).intValue();
    }

    public static final void writeDay(xz2 xz2Var, int i) {
        xz2Var.setValue(Integer.valueOf(i));
    }

    /**
     * The Value-suffixed helpers only delegate to the plain accessors. They are the ones
     * DialogContent and the action classes call.
     */
    public static final int readYearValue(xz2 xz2Var) {
        return readYear(xz2Var);
    }

    public static final boolean readFlagValue(xz2 xz2Var) {
        return readFlag(xz2Var);
    }

    public static final void writeFlagValue(xz2 xz2Var, boolean z) {
        writeFlag(xz2Var, z);
    }

    public static final void writeYearValue(xz2 xz2Var, int i) {
        writeYear(xz2Var, i);
    }

    public static final int readMonthValue(xz2 xz2Var) {
        return readMonth(xz2Var);
    }

    public static final void writeMonthValue(xz2 xz2Var, int i) {
        writeMonth(xz2Var, i);
    }

    public static final int readDayValue(xz2 xz2Var) {
        return readDay(xz2Var);
    }

    public static final void writeDayValue(xz2 xz2Var, int i) {
        writeDay(xz2Var, i);
    }
}
