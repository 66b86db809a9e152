package unnamed;

/**
 * On failure, passes the cause derived from this handler's owner on to the target {@link MutatorScope}.
 */
public final class ExceptionForwarder extends FailureBase {

    public final MutatorScope target;

    public ExceptionForwarder(MutatorScope target) {
        this.target = target;
    }

    @Override
    public boolean handlesFailure() {
        return true;
    }

    @Override
    public void onFailure(Throwable exception) {
        // The thrown exception is ignored; the forwarded cause comes from the owner, through the
        // target.
        this.target.forwardFailure(this.target.failureCauseOf(getOwner()));
    }
}
