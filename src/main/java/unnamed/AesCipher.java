/*
 * A static decrypt that ignores its arguments and always throws, so no caller ever gets a decoded
 * string; no instances can be made.
 */
package unnamed;

import android.content.Context;

import java.security.GeneralSecurityException;

/**
 * The decoder of the secrets bound to the app's signing certificate (the detail_server_* strings
 * and the config's licence key). The code hides them and this project writes no decoder for
 * them: every call refuses, so KeyManager returns "" as it does for a re-signed app.
 */
public final class AesCipher {
    private AesCipher() {
    }

    /**
     * Callers must catch Exception; nothing is ever returned.
     */
    public static String decrypt(String appSignature, Context context, String encrypted) throws Exception {
        throw new GeneralSecurityException("No decoder for signature-bound secrets");
    }
}
