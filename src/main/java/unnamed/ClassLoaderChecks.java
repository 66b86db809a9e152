/*
 * Exposes a class loader usability check that passes straight to ClassLoaderHelper.isUsable.
 */
package unnamed;

public abstract class ClassLoaderChecks
{
	public static boolean isUsable( ClassLoader contextClassLoader )
	{
		return ClassLoaderHelper.isUsable( contextClassLoader );
	}
}
