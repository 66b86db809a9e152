package unnamed;

import java.util.List;

public interface MeasurePolicy extends ResultProvider {
    /**
     * Measures the list of measurables under the packed constraints value.
     */
    MeasureResult measure(MeasureScope scope, List measurables, long constraints);
}
