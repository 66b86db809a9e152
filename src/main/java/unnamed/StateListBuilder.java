/*
 * Collects states in insertion order and hands out read-only snapshots.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the ordered list of server states of a purchase state chart
 * (PurchaseStateChart.buildStateChart): states are kept in the order they are added.
 */
public class StateListBuilder<T> {
    private final List<T> states = new ArrayList<>();

    public StateListBuilder<T> add(T state) {
        states.add(state);
        return this;
    }

    /** The states added so far, in order; the list can't be changed. */
    public List<T> build() {
        // Copying first means later add calls don't change a list that was already built.
        return Collections.unmodifiableList(new ArrayList<>(states));
    }
}
