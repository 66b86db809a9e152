/*
 * Immutable holder for one float threshold, with value equality and a conversion into an internal
 * message class of the Firebase ML library; the nested builder and the two-argument constructor
 * both end in the one-argument constructor.
 */
package unnamed;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.firebase_ml.zznq;
import com.google.android.gms.internal.firebase_ml.zzxh;

public class ConfidenceThreshold {
    public final float threshold;

    public static class ConfidenceThresholdBuilder {
        /**
         * Default used when build is called without changing this field.
         */
        public float threshold = 0.5f;

        public ConfidenceThreshold build() {
            return new ConfidenceThreshold(this.threshold, null);
        }
    }

    public ConfidenceThreshold(float f) {
        this.threshold = f;
    }

    public float getThreshold() {
        return this.threshold;
    }

    public final zznq.zzat toProto() {
        return (zznq.zzat) ((zzxh) zznq.zzat.zznj().zzp(this.threshold).zzvn());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConfidenceThreshold)) {
            return false;
        }
        return ((ConfidenceThreshold) obj).threshold == this.threshold;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(Float.valueOf(this.threshold));
    }

    /**
     * The marker is ignored; the builder passes null for it.
     */
    public ConfidenceThreshold(float f, AccessMarker marker) {
        this(f);
    }
}
