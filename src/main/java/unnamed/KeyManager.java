/*
 * Holds one process-wide AES key kept in the Android keystore and recovers configured server keys.
 * The lazily created singleton loads the key under a fixed alias or, if none exists, generates one
 * limited to CBC with PKCS7 padding. encrypt and decrypt pass that key to CryptoUtils. The three
 * server-key methods instead decrypt a string, either passed in or read from string resources,
 * with AesCipher keyed by the app signature, and return an empty string when decryption throws.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.samsung.android.sure.merchant.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class KeyManager {
    public static final String TAG = "a82";
    /**
     * volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    public static volatile KeyManager instance;
    /**
     * Null until the constructor finds or generates the key; it keeps whatever value it had if a
     * caught exception interrupts that.
     */
    public SecretKey secretKey;

    public KeyManager() {
        try {
            KeyStore keyStore;
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android keystore must be loaded before entries can be read; it takes no stream
            // or password, hence null.
            keyStore.load(null);
            final KeyStore.SecretKeyEntry secretKeyEntry = (KeyStore.SecretKeyEntry) keyStore.getEntry("sure_lfwrapper_key", null);
            if(secretKeyEntry != null) {
                this.secretKey = secretKeyEntry.getSecretKey();
            }
            // Generation runs only when no usable entry exists, so the key stays under the same
            // alias across launches and data encrypted earlier can still be decrypted.
            if (this.secretKey == null) {
                KeyGenerator keyGenerator;
                keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                // The key may only encrypt and decrypt, in CBC mode with PKCS7 padding; the
                // keystore rejects any cipher that CryptoUtils builds with other settings.
                final KeyGenParameterSpec string = new KeyGenParameterSpec.Builder("sure_lfwrapper_key",
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(new String[]{KeyProperties.BLOCK_MODE_CBC})
                        .setEncryptionPaddings(new String[]{KeyProperties.ENCRYPTION_PADDING_PKCS7})
                        .build();
                keyGenerator.init(string);
                this.secretKey = keyGenerator.generateKey();
            }
        } catch (NoSuchProviderException e) {
            Logger.error(TAG, "NoSuchProviderException");
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "NoSuchAlgorithmException");
        } catch (InvalidAlgorithmParameterException e) {
            Logger.error(TAG, "InvalidAlgorithmParameterException");
        } catch (UnrecoverableEntryException e) {
            Logger.error(TAG, "UnrecoverableEntryException");
        } catch (KeyStoreException e) {
            Logger.error(TAG, "KeyStoreException");
        } catch (IOException e) {
            Logger.error(TAG, "IOException");
        } catch (CertificateException e) {
            Logger.error(TAG, "CertificateException");
        }
    }

    public static KeyManager getInstance() {
        // The outer null test avoids locking once the instance exists. The inner one, under the
        // class lock, stops two threads that both saw null from each building a KeyManager.
        if(instance == null) {
            synchronized (KeyManager.class) {
                if(instance == null) {
                    instance = new KeyManager();
                    Logger.info(TAG, "KeyManager getInstance : got KeyManager instance first time");
                }
            }
        }

        return instance;
    }

    public String encrypt(String dataToEncrypt) {
        return CryptoUtils.encrypt(secretKey, dataToEncrypt);
    }

    public String decrypt(String encryptedData) {
        return CryptoUtils.decrypt(secretKey, encryptedData);
    }
    /**
     * On any exception the message is logged and an empty string is returned, so callers cannot
     * tell a failure from an empty decrypted value.
     */
    public String decryptValue(String serverKey) {
        Context context = AppContextHolder.get();
        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(context);

        try {
            serverKey = AesCipher.decrypt(appSignatureHelper.getAppSignature(), context, serverKey);
        } catch (Exception e) {
            Logger.exception(TAG, e.getMessage());
            serverKey = "";
        }

        return serverKey;
    }

    public String getDetailServerKey() {
        Context context = AppContextHolder.get();
        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(context);
        String decryptedValue;

        // The encrypted input comes from a string resource and is decrypted the same way as in
        // decryptValue, with the same empty-string fallback.
        String encKey = context.getString(R.string.detail_server_k);
        try {
            decryptedValue = AesCipher.decrypt(appSignatureHelper.getAppSignature(), context, encKey);
        } catch (Exception e) {
            Logger.exception(TAG, e.getMessage());
            decryptedValue = "";
        }

        return decryptedValue;
    }

    public String getDetailServerKeystore() {
        Context context = AppContextHolder.get();
        AppSignatureHelper appSignatureHelper = new AppSignatureHelper(context);
        String decryptedValue;

        String encKey;
        // Dev and staging builds read one resource and every other environment reads the
        // production one; both go through the same decryption below.
        if(RegionConfig.isDevEnvironment || RegionConfig.isStagingEnvironment) {
            encKey = context.getString(R.string.detail_server_ks);
        } else {
            encKey = context.getString(R.string.detail_server_ks_p);
        }

        try {
            decryptedValue = AesCipher.decrypt(appSignatureHelper.getAppSignature(), context, encKey);
        } catch (Exception e) {
            Logger.exception(TAG, e.getMessage());
            decryptedValue = "";
        }

        return decryptedValue;
    }
}
