/*
 * Both methods check that neither unit is null, then call convert on the target's getTimeUnit with
 * the length and the source's getTimeUnit; their bodies are identical.
 */
package unnamed;

/**
 * Helpers for converting a length of time from one unit to another.
 */
public abstract class TimeUnitConverter {

    public static final long convertUnit(long length, TimeUnitSpec source, TimeUnitSpec targetUnit) {
        NullChecks.checkParameter(source, "sourceUnit");
        NullChecks.checkParameter(targetUnit, "targetUnit");
        return targetUnit.getTimeUnit().convert(length, source.getTimeUnit());
    }

    public static final long convertUnitChecked(long length, TimeUnitSpec source, TimeUnitSpec targetUnit) {
        NullChecks.checkParameter(source, "sourceUnit");
        NullChecks.checkParameter(targetUnit, "targetUnit");
        return targetUnit.getTimeUnit().convert(length, source.getTimeUnit());
    }
}
