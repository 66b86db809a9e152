/*
 * Pairs an operation on a Callback and Continuation with a Response-to-Response mapping.
 */
package unnamed;

public interface ResponseConverter {
    Object convertRequest(Callback callback, Continuation continuation);

    Response wrapResult(Response response);
}
