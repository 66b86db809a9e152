/*
 * A stateless SuspendHandler that ignores its input and continuation and returns
 * UnitObject.INSTANCE; the shared INSTANCE can be reused anywhere.
 */
package unnamed;

public final class EmptyResultHandler implements SuspendHandler
{
	// ------------------------------- AN IMPLEMENTATION OF 'SuspendHandler' ----
	
	@Override
	public Object apply( Object ignoredInputObj,
	                     Continuation ignoredCont )
	{
		return UnitObject.INSTANCE;
	}
	
	public static final EmptyResultHandler INSTANCE = new EmptyResultHandler();
}
