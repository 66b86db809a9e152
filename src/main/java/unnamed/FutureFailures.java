/*
 * Reads a future's failure through its fast-path accessor and returns whatever that call gives.
 */
package unnamed;

public abstract class FutureFailures {

    public static Throwable getFailure(FailureAccessFuture future) {
        return future.tryInternalFastPathGetFailure();
    }

}
