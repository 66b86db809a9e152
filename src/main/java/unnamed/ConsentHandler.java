/*
 * Non-instantiable holder for the Callback interface; it has no state or logic of its own.
 */
package unnamed;

/**
 * Holds the callback that identity screens implement to hear the customer's answer on their
 * consent step.
 */
public final class ConsentHandler {

    private ConsentHandler() {
    }

    public interface Callback {
        /** The customer agreed; the screen goes on with the purchase. */
        void handleAgree();

        /** The customer declined. */
        void handleCancel();
    }
}
