/*
 * MeasureScope extension with one method that returns a List for an int and a long.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.layout.MeasureScope;

public interface ListQuery extends MeasureScope {
    List queryList(int i, long j);
}
