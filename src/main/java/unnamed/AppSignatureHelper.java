/*
 * Produces an uppercase, colon-separated hex SHA-256 digest of the first signing certificate of
 * the app's own package. getAppSignature passes the stored context's package name to
 * getPackageSignature, which loads the signatures from PackageManager and hands them to
 * computeSha256. That method parses the first entry as an X.509 certificate, digests its full
 * encoding and formats the bytes with toColonHexString. Caught checked exceptions return an empty
 * string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class AppSignatureHelper {
    public Context context;

    public AppSignatureHelper(Context context) {
        this.context = context;
    }

    public String getAppSignature() {
        try {
            return getPackageSignature(this.context, context.getPackageName());
        } catch (Exception e) {
            return "";
        }
    }

    public final String getPackageSignature(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        Signature[] signatures = packageInfo.signatures;
        return computeSha256(signatures);
    }

    public final String computeSha256(Signature[] signatures) {
        String result = "";
        // Only the first signature is hashed. An empty array throws here, and only getAppSignature
        // catches that.
        byte[] cert = signatures[0].toByteArray();
        ByteArrayInputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            return result;
        }

        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            return result;
        }

        try {
            MessageDigest md = MessageDigest.getInstance("SHA256");
            // The digest covers the whole DER encoding of the certificate, not only its key.
            byte[] publicKey = md.digest(c.getEncoded());
            result = toColonHexString(publicKey);
        } catch (NoSuchAlgorithmException e) {
            // Keep the empty result
        } catch (CertificateEncodingException e) {
            // Keep the empty result
        }
        return result;
    }

    public static String toColonHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // toHexString sign-extends a negative byte: -128 gives ffffff80, so only the last two
            // characters are kept. A value of 10 gives a, which is padded to 0a and then
            // uppercased to 0A.
            String hex = Integer.toHexString(bytes[i]);
            int len = hex.length();
            if (len == 1) hex = "0" + hex;
            if (len > 2) hex = hex.substring(len - 2, len);
            builder.append(hex.toUpperCase());
            // No colon follows the last byte, so n bytes give 3n-1 characters (95 for a 32-byte
            // digest). An empty array gives an empty string.
            if (i < bytes.length - 1) {
                builder.append(':');
            }
        }
        return builder.toString();
    }
}
