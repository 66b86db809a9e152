/*
 * Abstract sender whose send passes a null callback to sendWithCallback.
 */
package unnamed;

public abstract class MessageSender {
    public abstract void sendWithCallback(Object obj, SendCallback callback);

    public abstract void cancel();

    public void send(Object obj) {
        sendWithCallback(obj, null);
    }
}
