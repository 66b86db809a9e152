/*
 * Runs a suspending block on the calling thread and returns the result that a ThreadWaiter waits
 * for. The event loop comes from the context's interceptor only if that interceptor is a reusable
 * EventLoopDispatcher. Otherwise the thread-local loop is used, and it is added to the context
 * only when no interceptor was given.
 */
package unnamed;

public abstract class BlockingCoroutineRunner {
    public static final Object runInBlockingContext(CoroutineContext coroutineContext, Function2 function2) {
        EventLoopDispatcher eventLoop;
        CoroutineContext coroutineContextK;
        Thread thread = Thread.currentThread();
        ContextInterceptor continuationInterceptor = (ContextInterceptor) coroutineContext.get(ContextInterceptor.KEY);
        if (continuationInterceptor == null) {
            eventLoop = ThreadLocalEventLoop.INSTANCE.obtain();
            coroutineContextK = ContinuationHelper.newContext(RootScope.INSTANCE, coroutineContext.plus(eventLoop));
        } else {
            if (!(continuationInterceptor instanceof EventLoopDispatcher)) {
                // An interceptor that is not an event loop is ignored only when choosing the loop;
                // the context passed on below still carries it.
                continuationInterceptor = null;
            }
            EventLoopDispatcher interceptorLoop = (EventLoopDispatcher) continuationInterceptor;
            if (interceptorLoop != null) {
                eventLoop = interceptorLoop.isReusable() ? interceptorLoop : null;
                if (eventLoop == null) {
                    eventLoop = ThreadLocalEventLoop.INSTANCE.current();
                }
            } else {
                eventLoop = ThreadLocalEventLoop.INSTANCE.current();
            }
            coroutineContextK = ContinuationHelper.newContext(RootScope.INSTANCE, coroutineContext);
        }
        ThreadWaiter threadWaiter = new ThreadWaiter(coroutineContextK, thread, eventLoop);
        threadWaiter.start(StartMode.DEFAULT, threadWaiter, function2);
        return threadWaiter.awaitResult();
    }

    public static Object runInBlockingContextDefault(CoroutineContext coroutineContext, Function2 function2, int i, Object obj) {
        // Bit 0 of the mask means no context was passed, so an empty one is used.
        if ((i & 1) != 0) {
            coroutineContext = EmptyContext.INSTANCE;
        }
        return BlockingCoroutineBuilder.runBlocking(coroutineContext, function2);
    }
}
