/*
 * A MeasureScope that also returns a List for a slot ID and a Function2 content.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.layout.MeasureScope;
import kotlin.jvm.functions.Function2;

public interface ListProvider extends MeasureScope {
   List loadList(Object slotId, Function2 content);
}
