/*
 * Declares visitor callbacks for requests, payloads, results and contexts, most returning an
 * untyped Object.
 */
package unnamed;

public interface NodeVisitor {
    Object visitRequest(pe0 callback);

    Object visitPayload(qj1 payload, pe0 callback);

    ae1 createResult();

    Object visitRequestResult(pe0 callback);

    Object visitContext(ek1 context, pe0 callback);
}
