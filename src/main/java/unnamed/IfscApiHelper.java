/*
 * Wraps one remote call that fetches bank details for an IFSC code through a lazily created shared
 * helper. The call is retried while ErrorUtils.shouldRetry allows and runs on RxJava's io
 * scheduler. The outcome is delivered to the caller's IfscCallback on the Android main thread. The
 * returned Disposable lets the caller stop the request and any further callbacks.
 */
package unnamed;

import android.content.Context;

import com.samsung.android.sure.merchant.domain.model.findifsc.SureIFSCDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class IfscApiHelper {

    public ApiService apiService;


    public static IfscApiHelper instance;
    public Context context;

    /**
     * API to get the instance of IfscApiHelper class
     *
     * @return IfscApiHelper
     */
    public static IfscApiHelper getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (IfscApiHelper.class) {
                if (instance == null) {
                    instance = new IfscApiHelper();
                }
            }
        }
        return instance;
    }

    public IfscApiHelper() {
        // The context and API service are captured once, when the shared instance is built, and
        // reused by every request.
        this.context = AppContextHolder.getContext();
        this.apiService = ApiClient.getApiService();
    }

    /**
     * API to @return Disposable and fetch Bank details and set
     * IFSCCallback result to SureIFSCDetail or
     * Throwable
     *
     * @param ifscCallback IFSCCallback
     * @param ifsc         String
     * @param apiKey       String
     * @param merchantId   String
     * @see SureIFSCDetail
     */
    public Disposable fetchBankIfsc(final IfscCallback ifscCallback,
                                    String ifsc, String apiKey, String merchantId) {
        return apiService.getBankIFSC(ifsc, apiKey, merchantId)
                .retry((count, error) -> ErrorUtils.shouldRetry(count, error))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sureIFSCDetail -> {
                            Logger.info("IFSCAPIHelper", "getBankIFSC Success");
                            ifscCallback.onSuccess(sureIFSCDetail);
                        },
                        throwable -> {
                            Logger.error("IFSCAPIHelper", "getBankIFSC Error : " + throwable.getMessage());
                            ifscCallback.onFail(throwable);
                        });
    }

    /**
     * onSuccess and onFail are invoked on the main thread because of observeOn above.
     */
    public interface IfscCallback {
        void onSuccess(SureIFSCDetail sureIFSCDetail);

        void onFail(Throwable e);
    }



}
