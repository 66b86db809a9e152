/*
 * Presents another SerialDescriptor as its nullable form. isNullable is fixed to true and the name
 * gets a trailing '?'. Every element query (size, names, indices, annotations, kind, bounds,
 * inline flag) is passed on to the wrapped descriptor. The name and supertypes are worked out once
 * in the constructor. Equality and hashing depend only on the wrapped descriptor.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class NullableType implements SerialDescriptor, HasSupertypes {
    public final SerialDescriptor original;
    public final String name;
    public final Set supertypes;

    public NullableType(SerialDescriptor original) {
        Intrinsics.f(original, "original");
        this.original = original;
        // For an original named "Int" this stores "Int?". The value is fixed here and later reads
        // of the original's name do not change it.
        this.name = original.getName() + '?';
        this.supertypes = Supertypes.of(original);
    }

    public final SerialDescriptor getOriginal() {
        return this.original;
    }

    @Override
    public Set getSupertypes() {
        return this.supertypes;
    }

    @Override
    public boolean isNullable() {
        return true;
    }

    @Override
    public int indexOf(String name) {
        Intrinsics.f(name, "name");
        return this.original.indexOf(name);
    }

    @Override
    public int getSize() {
        return this.original.getSize();
    }

    @Override
    public String getNameAt(int index) {
        return this.original.getNameAt(index);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NullableType)) {
            return false;
        }
        // Only the wrapped descriptors are compared, so two wrappers around equal originals are
        // equal.
        return Intrinsics.a(this.original, ((NullableType) other).original);
    }

    @Override
    public List getAnnotationsAt(int index) {
        return this.original.getAnnotationsAt(index);
    }

    @Override
    public SerialDescriptor getBoundAt(int index) {
        return this.original.getBoundAt(index);
    }

    @Override
    public List getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    public DescriptorKind getKind() {
        return this.original.getKind();
    }

    @Override
    public String getName() {
        return this.name;
    }

    public int hashCode() {
        // This is consistent with equals, which also looks only at original. The result differs
        // from the original's own hash unless that hash is 0.
        return this.original.hashCode() * 31;
    }

    @Override
    public boolean isInline() {
        return this.original.isInline();
    }

    @Override
    public boolean isNullableAt(int index) {
        return this.original.isNullableAt(index);
    }

    public String toString() {
        // This uses the original's toString rather than the cached name, so the text can differ
        // from getName.
        return this.original + "?";
    }
}
