/*
 * Runs the two start-up requests of the login screen and reports each through its own
 * ResourceLiveData. login posts IN_PROGRESS, builds the session request and subscribes to the
 * repository; checkStatus does the same for the config. Each request then ends in exactly one
 * SUCCESS or ERROR state, set on the main thread, with the throwable attached on error. The
 * response bodies are never published, only the status. resetData returns both streams to IDLE,
 * and every subscription is handed to addDisposable.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.login.SessionReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Login screen view model: login creates the promoter session (POST sessions) and checkStatus
 * fetches the unified config (GET configs/unified). DealerSessionRepository stores both responses
 * in GcPreferenceStore; this class only publishes the progress of each call.
 */
public class LoginViewModel extends BaseViewModel {
    public static final String TAG = "LoginViewModel";
    public DealerSessionRepository repository;
    public ResourceLiveData<PromoterLoginUiState> promoterLoginStatus;
    public ResourceLiveData<ConfigUiState> configStatus;

    public LoginViewModel(
            final PromoterService apiService,
            final ResourceLiveData<PromoterLoginUiState> promoterLoginStatus,
            final ResourceLiveData<ConfigUiState> configStatus) {
        // Each view model builds its own repository from the given service. The two LiveData
        // objects come from the caller, which can therefore create them and observe them.
        this.repository = new DealerSessionRepository(apiService);
        this.promoterLoginStatus = promoterLoginStatus;
        this.configStatus = configStatus;
    }

    public ResourceLiveData<PromoterLoginUiState> getPromoterLoginStatus() {
        return promoterLoginStatus;
    }

    public ResourceLiveData<ConfigUiState> getConfigStatus() {
        return configStatus;
    }

    public void login(String promoter, String password) {
        // Set synchronously before the request starts, so an observer shows progress even when the
        // call fails at once.
        promoterLoginStatus.setValue(PromoterLoginUiState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        // The promoter code is sent as the username.
        final SessionReq sessionReq = SessionReq.builder().username(promoter).password(password).build();
        // The network call runs on the io scheduler and the result comes back on the main thread,
        // which LiveData.setValue requires.
        addDisposable(repository.createSession(sessionReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginSuccess, this::onLoginError));
    }

    /**
     * Fetches the config for the session that login created.
     */
    public void checkStatus() {
        configStatus.setValue(ConfigUiState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        // Same pattern as login: IN_PROGRESS first, then exactly one SUCCESS or ERROR from the
        // callbacks below.
        addDisposable(repository.getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConfigSuccess, this::onConfigError));
    }

    /**
     * Puts both streams back to IDLE, so a state left from an earlier attempt is not handled again.
     */
    public void resetData() {
        promoterLoginStatus.setValue(PromoterLoginUiState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
        configStatus.setValue(ConfigUiState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
    }

    /**
     * The response is ignored here; only the status changes.
     */
    public final void onLoginSuccess(Object result) {
        Logger.debug(TAG, "createSessionPromoter success");
        promoterLoginStatus.setValue(PromoterLoginUiState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void onLoginError(Throwable error) {
        // getMessage can be null, in which case the log shows "null"; the full throwable still
        // travels in the ERROR state.
        Logger.error(TAG, "createSessionPromoter error : " + error.getMessage());
        promoterLoginStatus.setValue(PromoterLoginUiState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error(error).build());
    }

    public final void onConfigSuccess(Object result) {
        Logger.debug(TAG, "Get config success");
        configStatus.setValue(ConfigUiState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void onConfigError(Throwable error) {
        Logger.error(TAG, "Get config error : " + error.getMessage());
        configStatus.setValue(ConfigUiState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error(error).build());
    }
}
