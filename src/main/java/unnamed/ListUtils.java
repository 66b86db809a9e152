/*
 * Reverses a list in place, after first passing it to l32.f with the label <this>.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ListUtils extends BaseListUtils {

    public static void reverseList(List list) {
        l32.f(list, "<this>");
        Collections.reverse(list);
    }
}
