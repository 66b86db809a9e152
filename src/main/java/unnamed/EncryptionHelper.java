/*
 * Static decrypt and encrypt log the call under tag ag4, then pass the string to the shared
 * LiteFrameworkWrapper instance and return its result.
 */
package unnamed;

/**
 * Provides encryption and decryption through the framework wrapper.
 */
public abstract class EncryptionHelper {
    public static final String TAG = "ag4";

    public static String decrypt(String input) {
        Logger.debug(TAG, "decrypt: calling SamsungSureLFWrapper.decrypt()");
        return LiteFrameworkWrapper.getInstance().decrypt(input);
    }

    public static String encrypt(String input) {
        Logger.debug(TAG, "encrypt: calling SamsungSureLFWrapper.encrypt()");
        return LiteFrameworkWrapper.getInstance().encrypt(input);
    }
}
