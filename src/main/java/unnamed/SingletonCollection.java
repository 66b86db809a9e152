/*
 * Immutable collection holding exactly one element. The constructor rejects null via
 * Preconditions2.checkNotNull. size always returns 1, and contains, hashCode and toString all
 * delegate to the element. Iteration goes through IteratorHelpers.singletonIterator.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonCollection extends com.google.common.collect.d {
    @Override
    public boolean j() {
        return false;
    }

    @Override
    public com.google.common.collect.b c() {
        return com.google.common.collect.b.w(this.element);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public Iterator iterator() {
        return this.k_3();
    }
    public final transient Object element;

    public SingletonCollection(Object value) {
        // Because the element is never null, contains, toString and hashCode can call it directly.
        this.element = Preconditions2.checkNotNull(value);
    }

    @Override
    public String toString() {
        return "[" + this.element.toString() + ']';
    }

    @Override
    public int d(Object[] array, int offset) {
        // Copies the element into array at offset and returns the next free index; for offset 3 it
        // writes array[3] and returns 4.
        array[offset] = this.element;
        return offset + 1;
    }

    @Override
    public boolean contains(Object target) {
        // Compares with the element's equals, so a null target yields false under the
        // Object.equals contract.
        return this.element.equals(target);
    }

    @Override
    public ReadOnlyIterator k_3() {
        return IteratorHelpers.singletonIterator(this.element);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }
}
