/*
 * Property reference built without a bound receiver; it passes the class, name, signature and
 * flags to the base.
 */
package unnamed;

public class ReceiverlessPropertyReference extends PropertyReferenceBase {
    public ReceiverlessPropertyReference(Class cls, String name, String signature, int flags) {
        super(CallableRef.NO_RECEIVER, cls, name, signature, flags);
    }

    public Object get(Object obj) {
        getGetter();
        throw null;
    }
}
