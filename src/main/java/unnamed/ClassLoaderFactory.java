/*
 * Creates a DelegateLastClassLoader over classPath. It looks up classes in that path before asking
 * parentClassLoader.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

/**
 * Factory class for creating custom class loaders.
 */
public abstract class ClassLoaderFactory {

    public static DelegateLastClassLoader createClassLoader(String classPath,
        ClassLoader parentClassLoader) {
        DelegateLastClassLoader classLoader = new DelegateLastClassLoader(classPath,
            parentClassLoader);
        return classLoader;
    }
}
