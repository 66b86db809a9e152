package unnamed;

/**
 * A lightweight {@link Exception} that always uses a specified stack trace. It's designed to be cached for performance critical situations. In a
 * test environment we don't allow caching.
 */
public final class CachedException extends LightweightException
{
	/**
	 * Outside a test environment every caller gets the same shared object, so callers must not
	 * change it or rely on it being distinct.
	 */
	public static CachedException getInstance()
	{
		CachedException result = null;
		if ( IS_TEST_ENVIRONMENT )
		{
			// Don't use caching in a test environment.
			result = new CachedException();
		}
		else
		{
			result = sharedInstance;
		}
		
		return result;
	}
	
	public static final CachedException sharedInstance = new CachedException();
	
	/**
	 * Runs after the field initializer above, so sharedInstance already exists here.
	 */
	static
	{
		sharedInstance.setStackTrace( EMPTY_STACK_TRACE );
	}
}
