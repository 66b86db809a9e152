package unnamed;

import java.util.List;

/**
 * Extends MeasureScope, so implementers also provide its members alongside queryList.
 */
public interface ListQuery extends MeasureScope {
    List queryList(int i, long j);
}
