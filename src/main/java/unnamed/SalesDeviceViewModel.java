/*
 * Drives the enrolment of this phone as a sales device through calls that share state only through
 * GcPreferenceStore. createDevice stores the device id that sendOtp, verifyOtp, commitDevice and
 * updateDevice read back, so it has to succeed first. Each call sets IN_PROGRESS on its own stream
 * synchronously, builds its request and hands the repository's Single to follow. follow runs the
 * Single on the io scheduler and comes back to the main thread. Store writes happen in the success
 * callback before SUCCESS is published, so observers reacting to SUCCESS already see the new
 * values.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceCommitReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceInitReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceOTPType;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceOTPVerifyReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceOTPVerifyRes;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceRes;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceSendOTPReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceUpdateReq;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Sales device screen view model: createDevice enrols this phone (POST salesdevice/enroll), sendOtp
 * and verifyOtp send and check the OTP (POST/PUT salesdevice/enroll/{deviceid}/validateotp), then
 * commitDevice registers a new device and updateDevice refreshes an enrolled one (PUT .../commit,
 * PUT .../update). The device id and the device code the server gives are kept in
 * GcPreferenceStore (register_device_id, register_device_code); the code goes out as the x-device-id
 * header. logout clears the session. Each call publishes its progress on its own stream.
 */
public class SalesDeviceViewModel extends BaseViewModel {
    public static final String TAG = "SalesDeviceViewModel";
    /** The OTP goes to the dealer by SMS (register_device_otp_message_sms). */
    public static final EnrollDeviceOTPType OTP_TYPE = EnrollDeviceOTPType.ENROLLDEVICE_MOBILE;
    /** register_device_status after a commit or an update; a new promoter resets it to 0. */
    public static final int DEVICE_REGISTERED = 1;

    public final Context context;
    public EnrollDeviceRepository repository;
    public DealerSessionRepository sessionRepository;
    /**
     * One stream per call, so the screen can tell which step a state belongs to; these streams
     * carry only status and error, never data.
     */
    public ResourceLiveData<DeviceUiState> createDeviceStatus;
    public ResourceLiveData<DeviceUiState> sendOtpStatus;
    public ResourceLiveData<DeviceUiState> verifyOtpStatus;
    public ResourceLiveData<DeviceUiState> commitDeviceStatus;
    public ResourceLiveData<DeviceUiState> updateDeviceStatus;
    /**
     * Written only by logout and its callbacks, with PromoterLoginUiState rather than
     * DeviceUiState.
     */
    public ResourceLiveData<PromoterLoginUiState> promoterLoginStatus;

    public SalesDeviceViewModel(
            final Context context,
            final EnrollDeviceRepository repository,
            final DealerSessionRepository sessionRepository,
            final ResourceLiveData<DeviceUiState> createDeviceStatus,
            final ResourceLiveData<DeviceUiState> sendOtpStatus,
            final ResourceLiveData<DeviceUiState> verifyOtpStatus,
            final ResourceLiveData<DeviceUiState> commitDeviceStatus,
            final ResourceLiveData<DeviceUiState> updateDeviceStatus,
            final ResourceLiveData<PromoterLoginUiState> promoterLoginStatus) {
        // The application context is kept, so the view model never holds onto the activity that
        // created it; it is used only to read the Android ID.
        this.context = context.getApplicationContext();
        this.repository = repository;
        this.sessionRepository = sessionRepository;
        this.createDeviceStatus = createDeviceStatus;
        this.sendOtpStatus = sendOtpStatus;
        this.verifyOtpStatus = verifyOtpStatus;
        this.commitDeviceStatus = commitDeviceStatus;
        this.updateDeviceStatus = updateDeviceStatus;
        this.promoterLoginStatus = promoterLoginStatus;
    }

    public ResourceLiveData<DeviceUiState> getCreateDeviceUIObservable() {
        return createDeviceStatus;
    }

    public ResourceLiveData<DeviceUiState> getSendOTPUIObservable() {
        return sendOtpStatus;
    }

    public ResourceLiveData<DeviceUiState> getVerifyOTPUIObservable() {
        return verifyOtpStatus;
    }

    public ResourceLiveData<DeviceUiState> getCommitDeviceUIObservable() {
        return commitDeviceStatus;
    }

    public ResourceLiveData<DeviceUiState> getUpdateDeviceUIObservable() {
        return updateDeviceStatus;
    }

    public ResourceLiveData<PromoterLoginUiState> getPromoterLoginUIObservable() {
        return promoterLoginStatus;
    }

    /**
     * Puts every stream back to IDLE, so a state left from an earlier attempt is not handled again.
     */
    public void resetData() {
        createDeviceStatus.setValue(state(ResourceStatusHolder.ResourceStatus.IDLE, null));
        sendOtpStatus.setValue(state(ResourceStatusHolder.ResourceStatus.IDLE, null));
        verifyOtpStatus.setValue(state(ResourceStatusHolder.ResourceStatus.IDLE, null));
        commitDeviceStatus.setValue(state(ResourceStatusHolder.ResourceStatus.IDLE, null));
        updateDeviceStatus.setValue(state(ResourceStatusHolder.ResourceStatus.IDLE, null));
        // The promoter stream has its own state type, so it is reset through its own builder
        // rather than state().
        promoterLoginStatus.setValue(PromoterLoginUiState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
    }

    /**
     * Enrols this phone by its Android ID. The server answers the device id; a device it has
     * already enrolled (state ENROLLED) also brings its device code, which the screen reads to
     * offer an update instead of the OTP.
     */
    public void createDevice() {
        // Set on the caller's thread before follow subscribes, so observers see progress even
        // before the request is built.
        createDeviceStatus.setValue(state(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null));
        // getAndroidId never returns null, so the request always carries a value, possibly an
        // empty one.
        EnrollDeviceInitReq request = EnrollDeviceInitReq.builder().androidId(getAndroidId()).build();
        // The cast gives follow the concrete result type that the success callback reads.
        follow("createEnrollDevice", createDeviceStatus, (Single<EnrollDeviceRes>) repository.createEnrollDevice(request), result -> {
            Logger.debug(TAG, "createEnrollDevice success, state = " + result.deviceState());
            // The id is stored whatever the state is, because every later enrolment call reads it
            // back from the store.
            GcPreferenceStore.getInstance().setRegisterDeviceId(result.deviceId());
            // Comparing from the constant's side makes a null deviceState count as not enrolled;
            // in that case any code stored earlier is left unchanged.
            if (EnrollDeviceRes.DeviceStates.ENROLLED.name().equals(result.deviceState())) {
                GcPreferenceStore.getInstance().setRegisterDeviceCode(result.deviceCode());
            }
        });
    }

    /** The OTP message names the e-mail the server shows for the dealer. */
    public void sendOtp() {
        sendOtpStatus.setValue(state(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null));
        // No OTP exists yet, so the value goes out empty and OTP_TYPE selects the channel.
        EnrollDeviceSendOTPReq request = EnrollDeviceSendOTPReq.builder().otpValue("").otpType(OTP_TYPE).build();
        // Sends whatever device id the store holds; if createDevice has not succeeded, that is an
        // id left from earlier or none at all.
        follow("enrollDeviceSendOTP", sendOtpStatus, (Single<EnrollDeviceOTPVerifyRes>) repository.enrollDeviceSendOTP(request, GcPreferenceStore.getInstance().getRegisterDeviceId()), result -> {
            Logger.debug(TAG, "enrollDeviceSendOTP success");
            // Stored before follow publishes SUCCESS, so the screen can read the dealer e-mail as
            // soon as it sees SUCCESS.
            GcPreferenceStore.getInstance().setDealerEmail(result.displayEmail());
        });
    }

    public void verifyOtp(String otp) {
        verifyOtpStatus.setValue(state(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null));
        // The entered OTP is passed on unchanged; no length or format check is made here.
        EnrollDeviceOTPVerifyReq request = EnrollDeviceOTPVerifyReq.builder().otpValue(otp).otpType(OTP_TYPE).build();
        // Nothing is stored on success; the screen learns the outcome only from the stream status.
        follow("enrollDeviceVerifyOTP", verifyOtpStatus, (Single<EnrollDeviceOTPVerifyRes>) repository.enrollDeviceVerifyOTP(request, GcPreferenceStore.getInstance().getRegisterDeviceId()),
                result -> Logger.debug(TAG, "enrollDeviceVerifyOTP success, status = " + result.status()));
    }

    public void commitDevice() {
        commitDeviceStatus.setValue(state(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null));
        // The device fields are read here and again in updateDevice; the two requests carry the
        // same set.
        NachDocumentManager device = NachDocumentManager.getInstance();
        EnrollDeviceCommitReq request = EnrollDeviceCommitReq.builder()
                .androidId(getAndroidId())
                .imei(device.getDeviceImei())
                .serialNo(device.getDeviceSerial())
                .deviceModelCode(device.getDeviceModel())
                .osVersion(device.getOsVersion())
                .apkVersion(device.getVersionName())
                .deviceToken(GcPreferenceStore.getInstance().getPushMsgDeviceToken())
                .build();
        // Like the other enrolment steps, it addresses the device by the stored device id.
        follow("enrollDeviceCommit", commitDeviceStatus, (Single<EnrollDeviceRes>) repository.enrollDeviceCommit(request, GcPreferenceStore.getInstance().getRegisterDeviceId()), result -> {
            Logger.debug(TAG, "enrollDeviceCommit success, state = " + result.deviceState());
            // Overwrites the stored id and code with the server's answer and marks the device
            // registered.
            storeRegisteredDevice(result);
        });
    }

    public void updateDevice() {
        updateDeviceStatus.setValue(state(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null));
        NachDocumentManager device = NachDocumentManager.getInstance();
        // Same fields and sources as the commit request; only the request type and the repository
        // call differ.
        EnrollDeviceUpdateReq request = EnrollDeviceUpdateReq.builder()
                .androidId(getAndroidId())
                .imei(device.getDeviceImei())
                .serialNo(device.getDeviceSerial())
                .deviceModelCode(device.getDeviceModel())
                .osVersion(device.getOsVersion())
                .apkVersion(device.getVersionName())
                .deviceToken(GcPreferenceStore.getInstance().getPushMsgDeviceToken())
                .build();
        follow("enrollDeviceUpdate", updateDeviceStatus, (Single<EnrollDeviceRes>) repository.enrollDeviceUpdate(request, GcPreferenceStore.getInstance().getRegisterDeviceId()), result -> {
            Logger.debug(TAG, "enrollDeviceUpdate success, state = " + result.deviceState());
            storeRegisteredDevice(result);
        });
    }

    /**
     * Follows one enrolment call (name is the call's name in the log): onSuccess with the answer,
     * then SUCCESS on status; or the error logged and ERROR.
     */
    private <T> void follow(String name, ResourceLiveData<DeviceUiState> status, Single<T> request, Consumer<T> onSuccess) {
        // Callbacks run on the main thread, which is why the statuses are set with setValue rather
        // than postValue.
        addDisposable(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // onSuccess runs before SUCCESS is set, so anything it stores is visible to
                    // observers reacting to SUCCESS.
                    onSuccess.accept(result);
                    // DeviceUiState carries no data; results reach the screen only through what
                    // onSuccess stored.
                    status.setValue(state(ResourceStatusHolder.ResourceStatus.SUCCESS, null));
                }, error -> {
                    // A null message is logged as the text "null".
                    Logger.error(TAG, name + " error : " + error.getMessage());
                    // The throwable itself goes into the state, so the screen can inspect its type
                    // as well as its message.
                    status.setValue(state(ResourceStatusHolder.ResourceStatus.ERROR, error));
                }));
    }

    /**
     * Clears the promoter's session; the outcome is published on the promoter login stream.
     */
    public void logout() {
        // IN_PROGRESS is set synchronously, like the enrolment calls.
        promoterLoginStatus.setValue(PromoterLoginUiState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        addDisposable(sessionRepository.clearSession()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLogoutSuccess, this::onLogoutError));
    }

    /**
     * The Boolean from clearSession is not inspected, so any value, true or false, is published as
     * SUCCESS.
     */
    public final void onLogoutSuccess(Boolean result) {
        Logger.debug(TAG, "logout success");
        promoterLoginStatus.setValue(PromoterLoginUiState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void onLogoutError(Throwable error) {
        Logger.error(TAG, "logout error : " + error.getMessage());
        promoterLoginStatus.setValue(PromoterLoginUiState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error(error).build());
    }

    /** The registered device's id and code, as the next requests send them. */
    public final void storeRegisteredDevice(EnrollDeviceRes result) {
        // Both id and code are replaced here, while createDevice stores the code only for an
        // already enrolled device.
        GcPreferenceStore.getInstance().setRegisterDeviceId(result.deviceId());
        GcPreferenceStore.getInstance().setRegisterDeviceCode(result.deviceCode());
        GcPreferenceStore.getInstance().setRegisterDeviceStatus(DEVICE_REGISTERED);
    }

    /** This phone's Android ID, "" when the system gives none. */
    @SuppressLint("HardwareIds")
    public final String getAndroidId() {
        // Read on every call, not cached.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Turns null into "", so the request builders never receive null.
        return androidId == null ? "" : androidId;
    }

    private static DeviceUiState state(ResourceStatusHolder.ResourceStatus status, Throwable error) {
        // Builds a device state from status and error only; data is never set.
        return DeviceUiState.builder().status(status).error(error).build();
    }
}
