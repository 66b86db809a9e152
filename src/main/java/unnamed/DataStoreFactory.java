/*
 * Builds a store. create wraps the serializer and file producer in FileStorage and passes it to
 * createStore. createStore substitutes a no-op handler when none is given and turns the migration
 * list into the single init task that StoreImpl receives.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataStoreFactory {

    public static final DataStoreFactory INSTANCE = new DataStoreFactory();

    public final Store create(ValueSerializer serializer, CustomStoreHandler handler, List list, TaskScope scope, FileProducer produceFile) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        Intrinsics.checkNotNullParameter(list, "migrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(produceFile, "produceFile");
        return createStore(new FileStorage(serializer, null, produceFile, 2, null), handler, list, scope);
    }

    public final Store createStore(StorageBackend storage, CustomStoreHandler handler, List list, TaskScope scope) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        Intrinsics.checkNotNullParameter(list, "migrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        // The handler is the only argument that is not null-checked, because null is allowed and
        // becomes NoOpStoreHandler.
        StoreHandler resolvedHandler = handler == null ? new NoOpStoreHandler() : handler;
        List initTasks = CollectionHelpers.singletonList(MigrationInitializer.Companion.forMigrations(list));
        return new StoreImpl(storage, initTasks, resolvedHandler, scope);
    }
}
