/*
 * Static holder for the Application, set by init and read through five getters that all return the
 * same object; every getter returns null until init has run.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application so code without a Context of its own (repositories, mappers, preference
 * store) can reach resources and files. Set once from Application.onCreate.
 */
public final class AppContextHolder {
    private static Application application;

    private AppContextHolder() {
    }

    /**
     * A second call replaces the stored Application; nothing guards against it.
     */
    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static Context get() {
        return application;
    }

    public static Context getInstance() {
        return application;
    }
}
