/*
 * Static helpers where encrypt and decrypt share one layout. decrypt reads the first IV_LENGTH
 * bytes of the decoded input as the IV and deciphers the rest, so it only reverses output of
 * encrypt made with the same key.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * AES/CBC/PKCS7 with a keystore key. The cipher picks a fresh IV on every encrypt; the result is
 * Base64 of the 16-byte IV followed by the cipher text. Any failure gives "".
 */
public final class CryptoUtils {
    public static final String TAG = "CryptoUtils";
    public static final String TRANSFORMATION = "AES/CBC/PKCS7Padding";
    public static final int IV_LENGTH = 16;

    private CryptoUtils() {
    }

    public static String encrypt(SecretKey key, String plainText) {
        if (key == null || plainText == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // init in encrypt mode generates this IV, and decrypt needs it, so it is written as
            // the prefix of the output.
            byte[] iv = cipher.getIV();
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.error(TAG, "encrypt failed: " + e.getMessage());
            return "";
        }
    }

    public static String decrypt(SecretKey key, String encryptedText) {
        if (key == null || encryptedText == null || encryptedText.isEmpty()) {
            return "";
        }
        try {
            byte[] in = Base64.decode(encryptedText, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Arrays.copyOfRange(in, 0, IV_LENGTH)));
            // Cipher text starts at byte 16, so a 48-byte decoded input yields 32 bytes of cipher
            // text. Input shorter than 16 bytes throws inside the try and is reported as "".
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.error(TAG, "decrypt failed: " + e.getMessage());
            return "";
        }
    }
}
