/*
 * Runs the selfie screen's device and server steps and publishes each step's progress in its own
 * holder: submitSelfie into selfieUpdateState, uploadSelfie into verifyState, verifySelfie into
 * submitState, and submitPurchase into attachPromoterState. The captured photo sits at one fixed
 * path that submitSelfie and verifySelfie both read. uploadSelfie remembers the file it sent, so
 * verifySelfie sends that same file.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.IPurchaseRetrofit;
import com.samsung.android.sure.merchant.domain.model.offers.AttachPromoterReq;

import java.io.File;

import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Selfie step of an online (O2O) purchase that a promoter takes over. Each call publishes its
 * own state, and the screen starts the next call on SUCCESS: the captured photo must show a face
 * (submitSelfie), it is uploaded to the purchase (uploadSelfie), the server matches it
 * (verifySelfie), and the promoter is attached to the purchase (submitPurchase).
 */
public class SelfieViewModel extends BaseViewModel {
    public static final String TAG = "SelfieViewModel";
    /** Document type of the selfie in the purchase's documents. */
    public static final String SELFIE_DOC_TYPE = "SELFIE";

    public final PurchaseRepository repository;
    /**
     * Used directly only for the selfie check in verifySelfie; the other calls go through
     * repository.
     */
    public final IPurchaseRetrofit purchaseApi;
    /**
     * The purchase every call acts on, except submitPurchase, which takes its own id argument.
     */
    public final String purchaseId;
    public final ResourceLiveData<ResourceState> selfieUpdateState = new ResourceLiveData<>();
    public final ResourceLiveData<ResourceState> verifyState = new ResourceLiveData<>();
    public final ResourceLiveData<ResourceState> submitState = new ResourceLiveData<>();
    public final ResourceLiveData<ResourceState> attachPromoterState = new ResourceLiveData<>();
    /**
     * The file last handed to uploadSelfie. It is null until then, and verifySelfie falls back to
     * getSelfieFile in that case.
     */
    private File selfieFile;

    public SelfieViewModel(PurchaseRepository repository, IPurchaseRetrofit purchaseApi, String purchaseId) {
        this.repository = repository;
        this.purchaseApi = purchaseApi;
        this.purchaseId = purchaseId;
    }

    /** The photo the screen captures (it overwrites the same file on every capture). */
    public static File getSelfieFile() {
        // Built fresh on each call from the app files directory, so it names the path whether or
        // not a photo has been saved there yet.
        return new File(new File(AppContextHolder.getContext().getFilesDir(), "images"), "upload_front_face.jpeg");
    }

    /** Checks that the captured photo shows a face, with the Play Services face detector. */
    public void submitSelfie() {
        // fromCallable defers detectFace until the Single is subscribed, so detection does not run
        // during this call. An ErrorInfo thrown there becomes the Single's error.
        ResourceRequests.track(this, selfieUpdateState, Single.fromCallable(() -> detectFace(getSelfieFile())));
    }

    /**
     * True when the detector finds at least one face. A photo without a face, or a device where
     * face detection is not available, fails with a message asking for a new photo.
     */
    public static Boolean detectFace(File photo) throws ErrorInfo {
        String title = AppContextHolder.getContext().getString(R.string.selfie_verification);
        String message = AppContextHolder.getContext().getString(R.string.selfie_no_face_found);
        // decodeFile gives null for a missing or undecodable file, and that case gets the same
        // no-face message as a photo without a face.
        Bitmap bitmap = BitmapFactory.decodeFile(photo.getAbsolutePath());
        if (bitmap == null) {
            throw new ErrorInfo(title, message);
        }
        FaceDetector detector = new FaceDetector.Builder(AppContextHolder.getContext())
                .setProminentFaceOnly(true)
                .setTrackingEnabled(false)
                .build();
        try {
            if (!detector.isOperational()) {
                Logger.info(TAG, "Face detector is not operational");
                throw new ErrorInfo(title, message);
            }
            SparseArray<Face> faces = detector.detect(new Frame.Builder().setBitmap(bitmap).build());
            if (faces.size() == 0) {
                throw new ErrorInfo(title, message);
            }
            return true;
        } finally {
            // Released in finally, so the detector is freed on every path, including the two
            // throws inside the try.
            detector.release();
        }
    }

    /** Uploads the photo as the purchase's selfie document. */
    public void uploadSelfie(File photo) {
        // Stored before the upload starts, so verifySelfie sends this file even if the upload
        // fails.
        selfieFile = photo;
        ResourceRequests.track(this, verifyState,
                repository.uploadFace(purchaseId, SELFIE_DOC_TYPE, photo, SELFIE_DOC_TYPE, false, "NONE"));
    }

    /** Sends the uploaded photo to the purchase's selfie check, which matches it with the customer. */
    public void verifySelfie() {
        File photo = selfieFile != null ? selfieFile : getSelfieFile();
        // Sent as the multipart form field named file, with the file's own name (for example
        // upload_front_face.jpeg) and an image/jpeg body read from disk.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", photo.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), photo));
        ResourceRequests.track(this, submitState,
                NetworkResponseObserver.unwrap(purchaseApi.uploadSelfie(part, purchaseId), "verifySelfie"));
    }

    /** Attaches the signed-in promoter (by promoter code) to the purchase. */
    public void submitPurchase(String purchaseId, String promoterCode) {
        // The promoter code goes into the request's dealerCode field. The id argument, not the
        // purchaseId field, names the purchase.
        AttachPromoterReq request = AttachPromoterReq.builder().dealerCode(promoterCode).build();
        ResourceRequests.track(this, attachPromoterState, repository.attachPromoter(request, purchaseId));
    }

    public ResourceLiveData<ResourceState> getSelfieUpdateState() {
        return selfieUpdateState;
    }

    public ResourceLiveData<ResourceState> getVerifyState() {
        return verifyState;
    }

    public ResourceLiveData<ResourceState> getSubmitState() {
        return submitState;
    }

    public ResourceLiveData<ResourceState> getAttachPromoterState() {
        return attachPromoterState;
    }
}
