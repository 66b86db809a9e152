/*
 * Holds a single ResultDelegate fixed at construction and exposes it through getDelegate.
 */
package unnamed;

public class ResultHolder {

    public final ResultDelegate delegate;

    public ResultHolder(ResultDelegate delegate) {
        this.delegate = delegate;
    }

    public ResultDelegate getDelegate() {
        return this.delegate;
    }
}
