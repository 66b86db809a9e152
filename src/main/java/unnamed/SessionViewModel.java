/*
 * Drives three repository operations and publishes their progress as status objects: clearing a
 * session, creating one from a username and password, and fetching config. Each call first posts
 * IN_PROGRESS. It then subscribes to the repository Single on the io scheduler and observes it on
 * the computation scheduler. The result goes to a success or error handler, and the subscription
 * is handed to addDisposable. Session creation and deletion both report through deleteStatus, so
 * its observers see both flows. Config reports through configStatus, and resetStatuses returns
 * both to IDLE.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.login.SessionReq;

import io.reactivex.schedulers.Schedulers;

public class SessionViewModel extends BaseViewModel {
    public static final String TAG = "vt3";
    public DealerSessionRepository repository;
    public ResourceLiveData<SessionState> deleteStatus;
    public ResourceLiveData<ConfigState> configStatus;

    public SessionViewModel(
            final DealerSessionRepository repository,
            final ResourceLiveData<SessionState> deleteStatus,
            final ResourceLiveData<ConfigState> configStatus)
    {
        this.repository = repository;
        this.deleteStatus = deleteStatus;
        this.configStatus = configStatus;
    }

    public void deleteSession(){
        deleteStatus.postValue(SessionState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        SessionViewModel this_ = this;
        // The delete handlers publish with postValue, while the config and create handlers call
        // setValue.
        addDisposable(repository.clearSession()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this_::onDeleteSessionSuccess,this_::onDeleteSessionError));
    }
    public void fetchConfig(){
        configStatus.postValue(ConfigState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        SessionViewModel this_ = this;
        addDisposable(repository.getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this_::onConfigSuccess,this_::onConfigError));
    }
    public ResourceLiveData<SessionState> getDeleteStatus(){
        return deleteStatus;
    }
    public ResourceLiveData<ConfigState> getConfigStatus(){
        return configStatus;
    }

    public final void onDeleteSessionSuccess(Boolean result) {
        Logger.d(TAG,"deleteSessionPromoter success");
        deleteStatus.postValue(SessionState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }
    public final void onDeleteSessionError(Throwable error){
        Logger.e(TAG,"deletePromoterSession error : "+error.getMessage());
        deleteStatus.postValue(SessionState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error(error).build());
    }
    /**
     * The Boolean is not inspected; any emitted value counts as success.
     */
    public final void onConfigSuccess(Boolean result) {
        Logger.d(TAG,"Get config success");
        configStatus.setValue(ConfigState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }
    public final void onConfigError(Throwable error) {
        Logger.e(TAG,"Get config error : "+error.getMessage());
        configStatus.setValue(ConfigState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error(error).build());
    }
    /**
     * Reports on deleteStatus, the same holder deleteSession uses, so observers cannot tell a
     * create result from a delete result by the holder alone.
     */
    public final void onCreateSessionSuccess(Boolean result){
        Logger.d(TAG,"createSessionPromoter success");
        deleteStatus.setValue(SessionState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }
    public final void onCreateSessionError(Throwable error){
        Logger.e(TAG,"createSessionPromoter error : "+error.getMessage());
        deleteStatus.setValue(SessionState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error(error).build());
    }

    public void createSession(String username, String password){
        deleteStatus.postValue(SessionState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        // The credentials go only into the request; this class keeps no copy of them.
        final SessionReq sessionReq = SessionReq.builder().username(username).password(password).build();
        SessionViewModel this_ = this;
        addDisposable(repository.createSession(sessionReq)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this_::onCreateSessionSuccess,this_::onCreateSessionError));
    }

    /**
     * Neither holder is null-checked here, so both must have been supplied to the constructor.
     */
    public void resetStatuses(){
        deleteStatus.postValue(SessionState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
        configStatus.postValue(ConfigState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
    }
}
