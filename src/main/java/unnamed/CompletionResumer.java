/*
 * A failure callback that resumes a waiting continuation with a Unit success, dropping the
 * throwable; isComplete always reports false.
 */
package unnamed;

public final class CompletionResumer extends FailureBase {

    public final Continuation continuation;

    public CompletionResumer(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public boolean isComplete() {
        return false;
    }

    @Override
    public void onFailure(Throwable throwable) {
        Continuation continuation = this.continuation;
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Result.success(UnitObject.INSTANCE));
    }
}
