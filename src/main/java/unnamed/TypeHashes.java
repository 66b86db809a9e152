/*
 * Derives an int hash for a descriptor from its name, its type parameters, and the ordered names
 * and kinds of its elements. Each part is combined with the multiply-by-31 scheme.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public abstract class TypeHashes {
    public static final int computeHash(SerialDescriptor descriptor, SerialDescriptor[] typeParams) {
        int kindHash;
        Intrinsics.f(descriptor, "<this>");
        Intrinsics.f(typeParams, "typeParams");
        int hashCode = (descriptor.getName().hashCode() * 31) + Arrays.hashCode(typeParams);
        Iterable elements = DescriptorElements.of(descriptor);
        Iterator nameIterator = elements.iterator();
        int kindsHash = 1;
        int namesHash = 1;
        while (nameIterator.hasNext()) {
            String name = ((SerialDescriptor) nameIterator.next()).getName();
            namesHash = (namesHash * 31) + (name != null ? name.hashCode() : 0);
        }
        // The elements are iterated a second time, so the Iterable must yield the same sequence
        // again.
        Iterator kindIterator = elements.iterator();
        while (kindIterator.hasNext()) {
            DescriptorKind kind = ((SerialDescriptor) kindIterator.next()).getKind();
            if (kind != null) {
                kindHash = kind.hashCode();
            } else {
                kindHash = 0;
            }
            kindsHash = (kindsHash * 31) + kindHash;
        }
        // With no elements both inner hashes stay 1. The result is then ((h * 31) + 1) * 31 + 1,
        // where h is the name-and-parameters value.
        return (((hashCode * 31) + namesHash) * 31) + kindsHash;
    }
}
