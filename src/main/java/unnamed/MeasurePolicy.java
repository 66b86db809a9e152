package unnamed;

public interface MeasurePolicy extends ResultProvider {
    /**
     * Measures a single measurable under the packed constraints value.
     */
    MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);
}
