/*
 * A single shared INSTANCE builds an AutoMlModelManager from the container's zzqn instance and the
 * value that zzqo.zza's get(5) returns.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zzqn;
import com.google.android.gms.internal.firebase_ml.zzqo;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AutoMlComponentFactory implements ComponentFactory {
    public static final ComponentFactory INSTANCE = new AutoMlComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        // Only the default app is supported
        Preconditions.checkArgument(container.get(zzqn.class).zzos().getName().equals("[DEFAULT]"),
                "FirebaseAutoMLModelManager doesn't support Nondefault FirebaseApp");
        // checkArgument throws IllegalArgumentException with the given message when the app name
        // differs from "[DEFAULT]", so no manager is built.
        return new AutoMlModelManager(container.get(zzqn.class), container.get(zzqo.zza.class).get(5));
    }
}
