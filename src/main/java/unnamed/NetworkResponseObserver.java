/*
 * Turns a Retrofit Single<Response<T>> into a Single<T>. unwrap creates a Single whose
 * subscription subscribes this observer to the request, and the observer passes exactly one
 * outcome to the emitter. onSuccess handles HTTP results, and onError handles failures that
 * produced no response at all. parseError turns an error body into an HTTPError and never returns
 * null, so the status and code checks can always read it.
 */
package unnamed;

import com.google.gson.Gson;
import com.samsung.android.sure.merchant.domain.model.HTTPError;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Passes the outcome of one Retrofit call to a SingleEmitter in the app's error terms: a 2xx
 * response emits its body; a 401 without an error code of its own fails with
 * SessionExpiredException; any other error response fails with HttpApiException carrying the server's HTTPError (or one built from the status when the
 * body is not an HTTPError). A timeout becomes ConnectionTimedOutException, an unknown host
 * CannotFindServerError(callName), any other I/O failure NoNetworkException.
 */
public class NetworkResponseObserver implements SingleObserver<Response> {
    public static final String TAG = "NetworkResponseObserver";
    /**
     * The emitter of the Single that unwrap created. Each path below calls it exactly once, with
     * either onSuccess or onError.
     */
    public final SingleEmitter emitter;
    public final String callName;

    public NetworkResponseObserver(SingleEmitter emitter, String callName) {
        this.emitter = emitter;
        this.callName = callName;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Giving the upstream Disposable to the emitter means that disposing the outer Single also
        // disposes this subscription to the request.
        emitter.setDisposable(d);
    }

    @Override
    public void onSuccess(Response response) {
        // Retrofit's isSuccessful covers codes 200 to 299. Any other code falls through to the
        // error handling below.
        if (response.isSuccessful()) {
            Object body = response.body();
            // An RxJava 2 Single cannot emit null, so a 2xx reply with no body, such as a 204,
            // fails with GenericServerException instead.
            if (body != null) {
                emitter.onSuccess(body);
            } else {
                Logger.error(TAG, callName + ": empty response body");
                emitter.onError(new GenericServerException());
            }
            return;
        }
        Logger.error(TAG, callName + ": HTTP " + response.code());
        // The error is parsed before the 401 check because that check needs the code the body
        // carries.
        HTTPError error = parseError(response);
        // A 401 that names its own error code (401401 login failed, 401416 token blocked, ...) is
        // for the screen to explain; a bare 401 means the session is no longer valid.
        if (response.code() == 401 && (error.code() == null || error.code() == 401)) {
            // A 401 whose body cannot be read reaches this line, because parseError builds a
            // fallback with code 401. A 401 whose body code is 401416 goes on to HttpApiException.
            emitter.onError(new SessionExpiredException());
            return;
        }
        emitter.onError(new HttpApiException(error));
    }

    @Override
    public void onError(Throwable e) {
        Logger.error(TAG, callName + ": " + e);
        // SocketTimeoutException and UnknownHostException are both IOExceptions, so they must be
        // tested before the general IOException branch, or they would become NoNetworkException.
        if (e instanceof SocketTimeoutException) {
            emitter.onError(new ConnectionTimedOutException());
        } else if (e instanceof UnknownHostException) {
            emitter.onError(new CannotFindServerError(callName));
        } else if (e instanceof IOException) {
            emitter.onError(new NoNetworkException());
        } else {
            // Anything that is not an IOException is passed on unchanged.
            emitter.onError(e);
        }
    }

    /**
     * The request as a Single of its body, with failures in the app's error terms. The call
     * starts on subscribe; disposing the Single cancels it.
     */
    public static <T> Single<T> unwrap(Single<Response<T>> request, String callName) {
        // The request is subscribed inside create, so each subscriber to the returned Single
        // starts its own subscription to request.
        return Single.create(emitter -> request.subscribe(new NetworkResponseObserver(emitter, callName)));
    }

    public static HTTPError parseError(Response response) {
        HTTPError error = null;
        // OkHttp lets a response body be read only once, and string() consumes it, so parseError
        // should run at most once per response.
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                error = HTTPError.typeAdapter(new Gson()).fromJson(errorBody.string());
            } catch (IOException | RuntimeException e) {
                Logger.error(TAG, "unreadable error body: " + e.getMessage());
            }
        }
        // This also covers a body whose JSON is null. For example, a 503 with an HTML body gives
        // status 503, code 503, and the status line's reason text as the error.
        if (error == null) {
            error = HTTPError.builder()
                    .status(response.code())
                    .code(response.code())
                    .error(response.message())
                    .build();
        }
        return error;
    }
}
