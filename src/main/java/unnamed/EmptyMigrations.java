package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Shared function that returns no migrations for any context.
 */
public final class EmptyMigrations extends Lambda implements UnaryFunction {
    public static final EmptyMigrations INSTANCE = new EmptyMigrations();

    public EmptyMigrations() {
        super(1);
    }

    public final List invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "it");
        return Collections2.emptyList();
    }

    @Override
    public Object invoke(Object o) {
        // Untyped entry point; an argument that is not a Context throws ClassCastException.
        return invoke((Context) o);
    }
}
