/*
 * Singleton bridge whose @JavascriptInterface methods let a WebView page read device, session, key
 * and location data and trigger native actions. Native code fills the location and dealer fields
 * through the setters, and the page reads them back through the matching getters. Device details
 * come from NachDocumentManager, keys from KeyManager and session values from GcPreferenceStore.
 * Every action that touches the screen, such as sharing a CSV, capturing an image, showing a
 * dialog or closing with a result, is posted to the activity's UI thread, so setActivity must run
 * before any of them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.android.gms.common.GoogleApiAvailability;
import com.samsung.android.knox.EnterpriseDeviceManager;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.io.File;

public class JsBridge {
    /**
     * Set through setActivity. The UI-thread methods dereference it, so calling them while it is
     * null throws NullPointerException.
     */
    public BaseActivity activity;
    /**
     * Application context fetched once, when the singleton is built.
     */
    public Context context = AppContextHolder.getAppContext();
    /**
     * Target file of the last image capture started by setUploadEnroleDocs.
     */
    public File imageFile;
    public static JsBridge instance = null;
    /**
     * The location fields start empty, so their getters return an empty string rather than null
     * until they are set.
     */
    public String postalCode = "";
    public String stateName = "";
    public String cityName = "";
    public String landmark = "";
    public String dmsCode = "";
    public String latitude = "";
    public String longitude = "";
    /**
     * Built once per instance from the server key and keystore read from KeyManager at
     * construction.
     */
    public Signer signer = new Signer(KeyManager.getInstance().getDetailServerKey(), KeyManager.getInstance().getDetailServerKeystore(), 15, 2);

    public static JsBridge getInstance() {
        // Only the first caller that still finds instance null inside the lock constructs it;
        // every later call returns the same object.
        if (instance == null) {
            synchronized (JsBridge.class) {
                if (instance == null) {
                    instance = new JsBridge();
                }
            }
        }
        return instance;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setPostalCode(String postalCode) {
        // TextUtils.isEmpty is true for null and "", so blank input leaves the previous value in
        // place. The state, city and landmark setters behave the same way.
        if (TextUtils.isEmpty(postalCode)) {
            return;
        }
        this.postalCode = postalCode;
    }

    public void setStateName(String stateName) {
        if (TextUtils.isEmpty(stateName)) {
            return;
        }
        this.stateName = stateName;
    }

    public void setCityName(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        this.cityName = cityName;
    }

    public void setLandmark(String landmark) {
        if (TextUtils.isEmpty(landmark)) {
            return;
        }
        this.landmark = landmark;
    }

    public void setDmsCode(String dmsCode) {
        // Unlike the other setters, this one stores null or empty values as given.
        this.dmsCode = dmsCode;
    }

    public void setLatitude(Double val) {
        // A Double is stored as its decimal text, so 12.5 becomes "12.5"; null resets it to the
        // empty string.
        if (val != null) {
            this.latitude = String.valueOf(val);
        } else {
            this.latitude = "";
        }
    }

    public void setLongitude(Double val) {
        if (val != null) {
            this.longitude = String.valueOf(val);
        } else {
            this.longitude = "";
        }
    }

    @JavascriptInterface
    public void sharePromoterData(final String promoterDetails, final String sub, final String msg) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mkdir creates only the last directory level, under the files directory returned
                // by getFilesDir.
                File dir = new File(AppContextHolder.getAppContext().getFilesDir(), "pdf");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                File wbEnrollmentDoc = new File(dir, "promoterdata.csv");
                // getBytes without a charset uses the platform default encoding. The written file
                // is then attached to an email share.
                NachDocumentManager.getInstance().writeBytesToFile(wbEnrollmentDoc, promoterDetails.getBytes());
                NachDocumentManager.getInstance().shareDocumentByEmail(JsBridge.this.activity, sub, msg, wbEnrollmentDoc);
            }
        });
    }

    @JavascriptInterface
    public String getDmsCode() {
        return this.dmsCode;
    }

    @JavascriptInterface
    public String getAppVer() {
        return NachDocumentManager.getInstance().getVersionName();
    }

    @JavascriptInterface
    public String getOsVer() {
        return NachDocumentManager.getInstance().getOsVersion();
    }

    @JavascriptInterface
    public String getModel() {
        return NachDocumentManager.getInstance().getDeviceModel();
    }

    @JavascriptInterface
    public String getKnoxVer() {
        // String concatenation turns the int API level into text for JavaScript.
        return "" + EnterpriseDeviceManager.getAPILevel();
    }

    @JavascriptInterface
    public String getGooglePlayVer() {
        return GoogleApiAvailability.getInstance().getApkVersion(this.context) + "";
    }

    @JavascriptInterface
    public String getSerialNo() {
        return NachDocumentManager.getInstance().getDeviceSerial();
    }

    @JavascriptInterface
    public String getImei() {
        return NachDocumentManager.getInstance().getDeviceImei();
    }

    @JavascriptInterface
    public String getSessionId() {
        return GcPreferenceStore.getInstance().getAccountApiKey();
    }

    @JavascriptInterface
    public String getDeviceCode() {
        return GcPreferenceStore.getInstance().getRegisterDeviceCode();
    }

    @JavascriptInterface
    public String getApiKey() {
        return KeyManager.getInstance().getDetailServerKey();
    }

    @JavascriptInterface
    public String getApiSecretKey() {
        return KeyManager.getInstance().getDetailServerKeystore();
    }

    @JavascriptInterface
    public String getPostalCode() {
        return this.postalCode;
    }

    @JavascriptInterface
    public String getStateName() {
        return this.stateName;
    }

    @JavascriptInterface
    public String getCityName() {
        return this.cityName;
    }

    @JavascriptInterface
    public String getLandmark() {
        return this.landmark;
    }

    @JavascriptInterface
    public String getLatitude() {
        return this.latitude;
    }

    @JavascriptInterface
    public String getLongitude() {
        return this.longitude;
    }

    @JavascriptInterface
    public void setEnrolmentDone(final String dmsCode) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("dealer_enrollment_dmscode", dmsCode);
                // -1 is Activity.RESULT_OK. The caller receives the DMS code under
                // dealer_enrollment_dmscode before the activity closes.
                JsBridge.this.activity.setResult(-1, returnIntent);
                JsBridge.this.activity.finish();
            }
        });
    }

    @JavascriptInterface
    public String getUploadEnroleDocs() {
        String token = NachDocumentManager.cachedToken;
        // A null token is returned as an empty string.
        return (token == null || token == "") ? "" : token;
    }

    @JavascriptInterface
    public String getSignature() {
        // The signer signs a one-element array holding the promoter code.
        String[] app_ck = {GcPreferenceStore.getInstance().getPromoterCode()};
        String signature = "";
        try {
            signature = this.signer.sign(app_ck);
            // A null signature is returned unchanged. Any exception is logged and leaves the empty
            // string as the result.
            if (signature != null) {
                signature = signature.trim();
            }
        } catch (Exception e) {
            Logger.log("", "Getting api sign failed!!" + e.getMessage());
        }
        return signature;
    }

    @JavascriptInterface
    public void setUploadEnroleDocs() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cached token is cleared first, so getUploadEnroleDocs returns an empty
                // string until a new token is stored.
                if (NachDocumentManager.cachedToken != null && NachDocumentManager.cachedToken != "") {
                    NachDocumentManager.cachedToken = null;
                }
                File mImageSaveDir = new File(AppContextHolder.getAppContext().getFilesDir(), "images");
                // The capture target is images/enrollement_img.jpg in the files directory, and it
                // is also kept in imageFile.
                JsBridge.this.imageFile = new File(mImageSaveDir, "enrollement_img.jpg");
                OfferUtils.captureImage(JsBridge.this.activity, JsBridge.this.imageFile);
            }
        });
    }

    @JavascriptInterface
    public void setAbbPurchaseDone(String abbPurchaseDmsCode) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Finishes with RESULT_OK and an Intent without extras; the argument is not put
                // into the result.
                Intent returnIntent = new Intent();
                JsBridge.this.activity.setResult(-1, returnIntent);
                JsBridge.this.activity.finish();
            }
        });
    }

    @JavascriptInterface
    public String getSupportedModels() {
        // Fixed JSON: a devices array of objects, each with a devicename and a skucodes array.
        return "{\"devices\" :[{\"devicename\":\"Galaxy S21 Ultra\",\"skucodes\":[\"SM-G998BZKGINU\", \"SM-G998BZSGINU\", \"SM-G998BZKHINU\"]},{\"devicename\":\"Galaxy S21+\",\"skucodes\":[\"SM-G996BZKDINU\",\"SM-G996BZSDINU\",\"SM-G996BZVDINU\",\"SM-G996BZKGINU\",\"SM-G996BZSGINU\",\"SM-G996BZVGINU\"]},{\"devicename\":\"Galaxy S21\",\"skucodes\":[\"SM-G991BZADINU\",\"SM-G991BZIDINU\",\"SM-G991BZVDINU\",\"SM-G991BZWDINU\",\"SM-G991BZAGINU\",\"SM-G991BZVGINU\",\"SM-G991BZWGINU\"]},{\"devicename\":\"Galaxy Fold 2\",\"skucodes\":[\"SM-F916BZKAINU\", \"SM-F916BZNAINU\"]},{\"devicename\":\"S20 - G980FD\",\"skucodes\":[\"SM-G980FLBDINU\", \"SM-G980FZADINU\", \"SM-G980FZIDINU\"]},{\"devicename\":\"S20 Plus - G985FD\",\"skucodes\":[\"SM-G985FLBDINU\", \"SM-G985FZADINU\", \"SM-G985FZKDINU\", \"SM-G985FZPDINU\"]},{\"devicename\":\"S20 Ultra - G988BP\",\"skucodes\":[\"SM-G988BZAPINU\", \"SM-G988BZKPINU\", \"SM-G988BZW1INU\"]},{\"devicename\":\"S20FE(128 GB) - G780FN\",\"skucodes\":[\"SM-G780FZBNINS\", \"SM-G780FZGNINS\", \"SM-G780FLVNINS\", \"SM-G780FZRNINS\", \"SM-G780FZWNINS\"]},{\"devicename\":\"S20FE (256 GB) - G780FO\",\"skucodes\":[\"SM-G780FZBOINS\"]},{\"devicename\":\"Note 20\",\"skucodes\":[\"SM-N980FZBGINS\", \"SM-N980FZGGINS\", \"SM-N980FZNGINS\"]},{\"devicename\":\"Note 20 Ultra\",\"skucodes\":[\"SM-N986BZKGINS\", \"SM-N986BZNGINS\"]},{\"devicename\":\"Note10 Lite(6GB)\",\"skucodes\":[\"SM-N770FZKOINU\",\"SM-N770FZROINU\",\"SM-N770FZSOINU\"]},{\"devicename\":\"Note10 Lite(8GB)\",\"skucodes\":[\"SM-N770FZKNINU\",\"SM-N770FZRNINU\",\"SM-N770FZSNINU\"]},{\"devicename\":\"S10 Lite (512 GB)\",\"skucodes\":[\"SM-G770FZBTINU\",\"SM-G770FZKTINU\",\"SM-G770FZWTINU\"]},{\"devicename\":\"Galaxy Z Flip\",\"skucodes\":[\"SM-F700FZKDINU\",\"SM-F700FZDDINU\",\"SM-F700FZPDINU\"]},{\"devicename\":\"A71  - A715FW\",\"skucodes\":[\"SM-A715FZB2INS\",\"SM-A715FZBWINS\",\"SM-A715FZK2INS\",\"SM-A715FZKWINS\",\"SM-A715FZS2INS\",\"SM-A715FZSWINS\",\"SM-A715FMSWINS\"]}]}";
    }

    @JavascriptInterface
    public void showNativeDialog(final String webappType, final String webappErrorCodeType, final String webappErrorMsgType) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The three strings reach WebAppDialogFragment as Bundle arguments, and the dialog
                // is shown with the tag webapp_dialogs_tag.
                WebAppDialogFragment dialogs = WebAppDialogFragment.newInstance();
                Bundle args = new Bundle();
                args.putString("webapp_type", webappType);
                args.putString("webapp_errorcode_type", webappErrorCodeType);
                args.putString("webapp_errormsg_type", webappErrorMsgType);
                dialogs.setArguments(args);
                dialogs.show(JsBridge.this.activity.getFragmentManager(), "webapp_dialogs_tag");
            }
        });
    }
}
