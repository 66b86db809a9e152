/*
 * Delegates both directions to KeyManager and holds no state of its own. One lazily created
 * instance is shared across the process.
 */
package unnamed;

/**
 * The "SamsungSure LF wrapper": encrypts and decrypts stored values with the keystore key that
 * KeyManager keeps under the alias "sure_lfwrapper_key".
 */
public class LiteFrameworkWrapper {
    public static volatile LiteFrameworkWrapper instance;

    public static LiteFrameworkWrapper getInstance() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance. The second check inside the lock stops two threads that both saw null from
        // each creating one.
        if (instance == null) {
            synchronized (LiteFrameworkWrapper.class) {
                if (instance == null) {
                    instance = new LiteFrameworkWrapper();
                }
            }
        }
        return instance;
    }

    public String encrypt(String input) {
        return KeyManager.getInstance().encrypt(input);
    }

    public String decrypt(String input) {
        return KeyManager.getInstance().decrypt(input);
    }
}
