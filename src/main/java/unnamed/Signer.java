/*
 * Produces time-windowed HMAC-SHA256 signatures. signAll appends a window number and the app key
 * to the caller's parameters, sorts them bytewise, joins them with commas, signs the string with
 * the secret and Base64-encodes the result. It returns signatureCount signatures, one for the
 * current window and one for each preceding window in turn; sign returns only the current one.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Signer {

    public String appKey;
    public String secret;
    /**
     * Window length in seconds; signAll divides the clock reading by it.
     */
    public Integer intervalSeconds;
    /**
     * Number of consecutive windows signed per signAll call, which is also the length of its
     * result.
     */
    public Integer signatureCount;

    public Signer(String apiKey, String apiSecret, Integer intervalSeconds, Integer signatureCount) {
        this.appKey = apiKey;
        this.secret = apiSecret;
        this.intervalSeconds = intervalSeconds;
        this.signatureCount = signatureCount;
    }

    public static byte[] hmacSha256(String data, String key) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException {

        Mac sha256Hmac = Mac.getInstance("HmacSHA256");
        // Both the key and the message are encoded as UTF-8 before hashing.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256");
        sha256Hmac.init(secretKeySpec);

        return sha256Hmac.doFinal(data.getBytes("UTF-8"));
    }

    public static String base64Encode(byte[] bytes) {
        // Base64.DEFAULT ends the output with a newline, so each 32-byte HMAC becomes 44
        // characters followed by a newline.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    // Orders strings byte by byte, padding the shorter one with zero bytes
    public static class ParamComparator implements Comparator {
        public int compareBytes(String left, String right) {
            // getBytes here uses the platform default charset.
            byte[] leftBytes = left.getBytes();
            byte[] rightBytes = right.getBytes();

            if (leftBytes == null)
                return -1;
            if (rightBytes == null)
                return 1;

            int result = 0;
            // Both arrays are padded to the longer length with zero bytes. For "a" against "ab",
            // index 1 compares 0 with 98, so "a" sorts first.
            int length = leftBytes.length > rightBytes.length ? leftBytes.length : rightBytes.length;
            byte[] paddedLeft = new byte[length];
            byte[] paddedRight = new byte[length];

            for (int i = 0; i < length; i++) {
                if (i < leftBytes.length)
                    paddedLeft[i] = (byte) leftBytes[i];
                else {
                    paddedLeft[i] = 0;
                }

                if (i < rightBytes.length)
                    paddedRight[i] = (byte) rightBytes[i];
                else {
                    paddedRight[i] = 0;
                }

            }

            // Bytes compare as signed Java values, so bytes at or above 0x80 sort before ASCII
            // bytes.
            for (int i = 0; i < length; i++) {
                if (paddedLeft[i] != paddedRight[i]) {
                    if (paddedLeft[i] < paddedRight[i])
                        result = -1;
                    else if (paddedLeft[i] > paddedRight[i])
                        result = 1;
                    else {
                        result = 0;
                    }
                    break;
                }
            }

            // Stays 0 when every padded byte matches.
            return result;
        }

        public int compare(Object first, Object second) {
            return compareBytes((String) first, (String) second);
        }
    }

    public String sign(String[] data) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException {
        return signAll(data)[0];
    }

    public String joinParams(String[] sigParamsPre) {
        // Expects at least one element. A single element is returned on its own, and {"b","a"}
        // gives "b,a".
        String sigParamJoined = sigParamsPre[0];
        for (int i = 1; i < sigParamsPre.length; i++) {
            sigParamJoined += ("," + sigParamsPre[i]);
        }
        return sigParamJoined;
    }

    public final String[] signAll(String[] data) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException {
        // signatureCount is unboxed here, so it must be non-null.
        String[] array = new String[signatureCount];
        for (int i = 0; i < signatureCount; ++i) {
            String[] sigParams = new String[data.length + 2];

            for (int j = 0; j < data.length; ++j) {
                sigParams[j] = data[j];
            }

            // A duration of Long.MAX_VALUE from the document manager means no offset; any other
            // value is added to the local clock.
            long epochMillis = (NachDocumentManager.getInstance().getDurationMillis() != Long.MAX_VALUE) ?
                    System.currentTimeMillis() + NachDocumentManager.getInstance().getDurationMillis()
                    : System.currentTimeMillis();
            // For example, with a 30-second interval at 95,000 ms, i = 0 gives window 3 and i = 1
            // gives window 2.
            String sigWindowQuotient = String.valueOf((epochMillis / (intervalSeconds * 1000)) - i);
            sigParams[data.length] = sigWindowQuotient;
            sigParams[data.length + 1] = appKey;

            // Because of the sort, the caller's parameter order does not affect the result, and
            // the window number and app key land wherever they sort.
            Arrays.sort(sigParams, new ParamComparator());

            String sigParamJoined = joinParams(sigParams);
            array[i] = base64Encode(hmacSha256(sigParamJoined, secret));
            // Logs the joined plaintext that was signed, not the signature.
            Logger.verbose("sigOf: {}", sigParamJoined);
        }

        return array;
    }
}
