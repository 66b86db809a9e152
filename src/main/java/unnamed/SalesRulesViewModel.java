/*
 * Publishes one capability check on salesRulesState. IN_PROGRESS is set synchronously, then the
 * request runs on io with retries decided by ErrorUtils.shouldRetry. applyResolution writes the
 * answer into GcPreferenceStore and maps it to true, and the outcome is posted from a computation
 * thread. A failure at any step, including an unsuccessful HTTP response, ends in ERROR carrying
 * the throwable. reset returns the stream to IDLE.
 */
package unnamed;

import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.ISalesRulesRetrofit;
import com.samsung.android.sure.merchant.domain.model.salesdevice.CapabilityResolutionReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.CapabilityResolutionRes;
import com.samsung.android.sure.merchant.domain.model.salesdevice.ResolutionUserDetails;

import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Checks the dealer capability for the customer against the sales rules: the server tells which
 * financiers are enabled and which one takes the purchase.
 */
public class SalesRulesViewModel extends BaseViewModel {
    public static final String TAG = "SalesRulesViewModel";
    public ResourceLiveData<SalesRulesState> salesRulesState;

    public SalesRulesViewModel(ResourceLiveData<SalesRulesState> salesRulesState) {
        this.salesRulesState = salesRulesState;
    }

    public ResourceLiveData<SalesRulesState> getSalesRulesState() {
        return salesRulesState;
    }

    /**
     * Resolves the capability for the customer's mobile number (with country prefix) and stores
     * the resolution. Main thread only.
     */
    public void checkCapability(String mobileNumber) {
        salesRulesState.setValue(new SalesRulesState(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null, null));
        CapabilityResolutionReq request = CapabilityResolutionReq.builder()
                .user(ResolutionUserDetails.builder().mobileNumber(mobileNumber).build())
                .build();
        // A new Retrofit and API instance is created for every check; nothing is cached between
        // calls.
        ISalesRulesRetrofit api = RetrofitFactory.createSalesRulesRetrofit().create(ISalesRulesRetrofit.class);
        addDisposable(api.resolveCapability(request)
                .retry((count, throwable) -> ErrorUtils.shouldRetry(count, throwable))
                .map(this::applyResolution)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this::onCapabilitySuccess, this::onCapabilityError));
    }

    /**
     * Stores whether the sales rules are skipped, the enabled financiers (as "[A,B]") and the new
     * and earlier financier of the customer.
     */
    public final Boolean applyResolution(Response<CapabilityResolutionRes> response) {
        // A non-successful answer becomes an exception here, so the whole chain fails and
        // onCapabilityError receives it.
        if (!response.isSuccessful()) {
            // The refusal in the app's error terms, so the dialog shows the server's reason.
            throw new HttpApiException(NetworkResponseObserver.parseError(response));
        }
        // A successful answer without a body is also treated as a failure.
        if (response.body() == null) {
            throw new HttpException(response);
        }
        CapabilityResolutionRes res = response.body();
        // Written even when false, so a skip flag from an earlier check does not linger.
        GcPreferenceStore.getInstance().setSkipSalesRules(res.skipResolution());
        if (res.enabledNBFCs() != null) {
            // The list's toString with every space removed, so a list printing as "[A, B]" is
            // stored as "[A,B]"; a null list leaves the earlier stored value in place.
            GcPreferenceStore.getInstance().setEnabledNbfc(res.enabledNBFCs().toString().replace(" ", ""));
        }
        // Tags are stored by enum name; a null tag keeps whatever the store held before.
        if (res.nbfcTag() != null) {
            GcPreferenceStore.getInstance().setNbfcPartnerType(res.nbfcTag().name());
        }
        if (res.oldNbfcTag() != null) {
            GcPreferenceStore.getInstance().setOldNbfcPartnerType(res.oldNbfcTag().name());
        }
        // Always true; every failure has already thrown above.
        return true;
    }

    public final void onCapabilitySuccess(Boolean result) {
        Logger.debug(TAG, "resolveCapability Success");
        // postValue because this runs on a computation thread.
        salesRulesState.postValue(new SalesRulesState(ResourceStatusHolder.ResourceStatus.SUCCESS, result, null));
    }

    public final void onCapabilityError(Throwable throwable) {
        Logger.error(TAG, "resolveCapability Error : " + throwable.getMessage());
        salesRulesState.postValue(new SalesRulesState(ResourceStatusHolder.ResourceStatus.ERROR, null, throwable));
    }

    /**
     * Uses setValue, so it has to be called on the main thread.
     */
    public void reset() {
        salesRulesState.setValue(new SalesRulesState(ResourceStatusHolder.ResourceStatus.IDLE, null, null));
    }
}
