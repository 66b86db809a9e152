/*
 * Singleton migrations producer that returns an empty list for any non-null context. DataStoreKt
 * uses it as the default when no migrations are supplied.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EmptyMigrations extends Lambda implements Function1 {
    public static final EmptyMigrations INSTANCE = new EmptyMigrations();

    public EmptyMigrations() {
        super(1);
    }

    public final List invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "it");
        return Collections2.emptyList();
    }

    /**
     * Untyped Function1 entry point; it casts the argument to Context and delegates.
     */
    @Override
    public Object invoke(Object o) {
        return invoke((Context) o);
    }
}
