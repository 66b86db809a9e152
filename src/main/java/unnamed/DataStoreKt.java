/*
 * Builds a data-store delegate from a name, an optional corruption handler, a migrations producer
 * and a task scope.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class DataStoreKt {
    public static final Transformer3 dataStore(String name, CorruptionHandler corruptionHandler, Function1 produceMigrations, TaskScope scope) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        return new DataStoreDelegate(name, corruptionHandler, produceMigrations, scope);
    }

    /**
     * Bridge for Kotlin default arguments: each set bit in mask marks an omitted argument that is
     * replaced before delegating. Bit 2 gives no corruption handler, bit 4 gives the empty
     * migrations producer, and bit 8 gives a new IO scope with a supervisor job. For example, mask
     * 12 keeps the given handler but defaults the other two.
     */
    public static Transformer3 dataStore$default(String name, CorruptionHandler corruptionHandler, Function1 produceMigrations, TaskScope scope, int mask, Object marker) {
        if ((mask & 2) != 0) {
            corruptionHandler = null;
        }
        if ((mask & 4) != 0) {
            produceMigrations = EmptyMigrations.INSTANCE;
        }
        if ((mask & 8) != 0) {
            scope = TaskScopes.create(TaskDispatchers.io().plus(SupervisorJobs.newSupervisorJob(null, 1, null)));
        }
        return dataStore(name, corruptionHandler, produceMigrations, scope);
    }
}
