/*
 * Stores a nomineeName and a relationship string in final fields set once by the constructor.
 * Builder collects both values, and build hands them to the AutoValue_Nominee constructor. equals
 * and hashCode use both fields, so two nominees match only when name and relationship both match,
 * with null matching only null.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

/**
 * AutoValue implementation of {@link Nominee}
 */
abstract class $AutoValue_Nominee extends Nominee {

    private final String nomineeName;
    private final String relationship;

    public $AutoValue_Nominee(String nomineeName, String relationship) {
        this.nomineeName = nomineeName;
        this.relationship = relationship;
    }

    @Override public String nomineeName() {
        return nomineeName;
    }

    @Override public String relationship() {
        return relationship;
    }

    @Override
    public String toString() {
        return "Nominee{"
            + "nomineeName=" + nomineeName
            + ", relationship=" + relationship
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Nominee) {
            Nominee that = (Nominee) o;
            // Both comparisons go through the other Nominee's accessors, so any Nominee class can
            // compare equal to this one.
            return ((this.nomineeName == null) ? (that.nomineeName() == null) : this.nomineeName.equals(that.nomineeName()))
                && ((this.relationship == null) ? (that.relationship() == null) : this.relationship.equals(that.relationship()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked example with both fields null: 1 times 1000003 gives 1000003, XOR 0 leaves it
        // unchanged, and times 1000003 again overflows int to -721379959, which is the result.
        int h = 1;
        h *= 1000003;
        h ^= (nomineeName == null) ? 0 : this.nomineeName.hashCode();
        h *= 1000003;
        h ^= (relationship == null) ? 0 : this.relationship.hashCode();
        return h;
    }

    public static class Builder implements Nominee.Builder {
        private String nomineeName;
        private String relationship;
        @Override
        public Nominee.Builder nomineeName(String nomineeName) {
            this.nomineeName = nomineeName;
            return this;
        }
        @Override
        public Nominee.Builder relationship(String relationship) {
            this.relationship = relationship;
            return this;
        }
        @Override
        public Nominee build() {
            // The builder does not require either value, so a nominee built with no setter calls
            // has both fields null.
            return new AutoValue_Nominee(this.nomineeName, this.relationship);
        }
    }

}
