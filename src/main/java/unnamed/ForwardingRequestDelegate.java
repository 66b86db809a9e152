/*
 * A Connection that forwards every overridden call to the object returned by delegate(), which
 * subclasses supply. delegate() is called afresh in each method, so a subclass may change the
 * target between calls. A subclass can override single methods to alter one behaviour and inherit
 * the rest.
 */
package unnamed;

import java.util.List;

public abstract class ForwardingRequestDelegate extends Balancer.Connection {
    public abstract Balancer.Connection delegate();


    @Override
    public List getAddresses() {
        return delegate().getAddresses();
    }

    @Override
    public ConnectionAttributes getAttributes() {
        return delegate().getAttributes();
    }

    @Override
    public AbstractLogger getLogger() {
        return delegate().getLogger();
    }

    @Override
    public Object getInternalHandle() {
        return delegate().getInternalHandle();
    }

    @Override
    public void requestConnection() {
        delegate().requestConnection();
    }

    @Override
    public void shutdown() {
        delegate().shutdown();
    }

    @Override
    public void start(Balancer.StateListener listener) {
        delegate().start(listener);
    }

    @Override
    public void updateAddresses(List list) {
        delegate().updateAddresses(list);
    }

    @Override
    public String toString() {
        // Labels the output with the delegate's own string form under the key "delegate".
        return ToStringHelpers.toStringHelper(this).add("delegate", delegate()).toString();
    }
}
