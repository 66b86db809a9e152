/*
 * Connects an AnalyticsConnectorListener to an AppMeasurementSdk: the constructor wraps the bridge
 * in an AnalyticsListenerAdapter and registers that adapter with the SDK. The bridge also keeps a
 * set of user-property names, which zzb rebuilds from caller input and zzc empties. zzb keeps only
 * names that start with a letter and go on with letters, digits or '_', and swaps in the result of
 * zzjm.zzb when that result is not null. It stops once 50 distinct names are kept.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.internal.zza;

import java.util.HashSet;
import java.util.Set;

public final class AnalyticsListenerBridge implements zza {

    public final AnalyticsConnector.AnalyticsConnectorListener listener;

    public final AppMeasurementSdk measurementSdk;

    public final AnalyticsListenerAdapter eventListener;

    /**
     * Replaced as a whole by each zzb call, and holds only names that passed zzb's checks.
     */
    public final Set userPropertyNames;

    public AnalyticsListenerBridge(AppMeasurementSdk appMeasurementSdk, AnalyticsConnector.AnalyticsConnectorListener analyticsConnectorListener) {
        this.listener = analyticsConnectorListener;
        this.measurementSdk = appMeasurementSdk;
        this.eventListener = new AnalyticsListenerAdapter(this);
        appMeasurementSdk.registerOnMeasurementEventListener(this.eventListener);
        this.userPropertyNames = new HashSet<>();
    }

    public final AnalyticsConnector.AnalyticsConnectorListener getListener() {
        return this.listener;
    }

    @Override
    public final AnalyticsConnector.AnalyticsConnectorListener zza() {
        return this.listener;
    }

    @Override
    public final void zzb(Set set) {
        // The shared set is emptied first and filled only after the loop, so no names from the
        // previous call survive.
        Set names = this.userPropertyNames;
        names.clear();
        Set hashSet = new HashSet<>();
        outer:
        for (String str : (Set<String>) set) {
            // This cap is checked before a name is validated, so once 50 distinct names are kept
            // the rest of the input is ignored. Inputs that end up as the same name count once.
            if (hashSet.size() >= 50) {
                break;
            }
            com.google.common.collect.d reservedNames = EventNameConstants.RESERVED_NAMES;
            // First pass: starts with a letter or '_', then only letters, digits or '_'
            if (str == null || str.length() == 0) {
                continue;
            }
            int firstCodePoint = str.codePointAt(0);
            if (!Character.isLetter(firstCodePoint)) {
                if (firstCodePoint != 95) {
                    continue;
                }
                firstCodePoint = 95;
            }
            int length = str.length();
            int codePoint;
            // Steps by code point rather than by char, so a character outside the Basic
            // Multilingual Plane counts as one character.
            for (int index = Character.charCount(firstCodePoint); index < length; index += Character.charCount(codePoint)) {
                codePoint = str.codePointAt(index);
                if (codePoint != 95 && !Character.isLetterOrDigit(codePoint)) {
                    continue outer;
                }
            }
            // Second pass: must start with a letter
            if (str == null || str.length() == 0) {
                continue;
            }
            int firstCodePoint2 = str.codePointAt(0);
            // Rejects a leading '_' that the first pass let through. For example, "_id" is skipped
            // while "id_2" is kept, and "a-b" fails at '-' in either loop.
            if (!Character.isLetter(firstCodePoint2)) {
                continue;
            }
            int length2 = str.length();
            int codePoint2;
            for (int index = Character.charCount(firstCodePoint2); index < length2; index += Character.charCount(codePoint2)) {
                codePoint2 = str.codePointAt(index);
                if (codePoint2 != 95 && !Character.isLetterOrDigit(codePoint2)) {
                    continue outer;
                }
            }
            // The name is replaced only when zzjm.zzb returns a non-null value; otherwise the
            // validated name itself is kept.
            String strZzb = zzjm.zzb(str);
            if (strZzb != null) {
                str = strZzb;
            }
            Preconditions.checkNotNull(str);
            hashSet.add(str);
        }
        names.addAll(hashSet);
    }

    @Override
    public final void zzc() {
        this.userPropertyNames.clear();
    }
}
