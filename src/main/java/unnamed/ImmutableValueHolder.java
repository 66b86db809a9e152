/*
 * Holds a DataStore value together with the hash it had when stored, so a later check can detect
 * that the object was changed in place.
 */
package unnamed;

public final class ImmutableValueHolder extends DataStoreState {
    public final Object value;
    public final int valueHash;

    public ImmutableValueHolder(Object value, int valueHash, int stateCode) {
        super(stateCode, null);
        this.value = value;
        this.valueHash = valueHash;
    }

    public final void verifyImmutable() {
        Object obj = this.value;
        // A null value counts as hash 0. For example, a list stored with one element and later
        // given a second no longer matches, so the check throws.
        if ((obj != null ? obj.hashCode() : 0) == this.valueHash) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Data in DataStore was mutated but DataStore is only compatible with Immutable types.");
        throw new IllegalStateException(sb.toString());
    }

    public final Object getValue() {
        return this.value;
    }
}
