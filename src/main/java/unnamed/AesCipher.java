package unnamed;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts secrets that are bound to the app's signing certificate: the AES-256 key is the
 * SHA-256 of the signature text (see AppSignatureHelper), the input is Base64 of a 16-byte IV
 * followed by AES/CBC/PKCS5 cipher text. A re-signed app derives another key, so the decrypt
 * fails.
 */
public final class AesCipher {
    private AesCipher() {
    }

    public static String decrypt(String appSignature, Context context, String encrypted) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(appSignature.getBytes(StandardCharsets.UTF_8));
        byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOfRange(in, 0, 16)));
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }
}
