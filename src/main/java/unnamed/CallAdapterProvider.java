/*
 * Adapts Retrofit calls to RxJava Single. get reads a service method's declared return type. For a
 * Single it picks the body type and decides whether the whole Response is wanted.
 * SingleCallAdapter then wraps each call in a Single that runs a fresh clone of the call on every
 * subscription.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets the Retrofit interfaces return {@code Single<Response<T>>} or {@code Single<T>}: the call
 * runs synchronously on the subscribing thread, and disposing the Single cancels it. A plain
 * {@code Single<T>} fails with HttpException on a non-2xx response.
 */
public final class CallAdapterProvider extends CallAdapter.Factory {

    public static CallAdapterProvider create() {
        return new CallAdapterProvider();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so other registered
        // factories are asked.
        if (getRawType(returnType) != Single.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Single return type must be parameterized as Single<Foo>");
        }
        // The upper bound handles wildcards, so Single<? extends Foo> yields Foo.
        Type innerType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(innerType) == Response.class) {
            if (!(innerType instanceof ParameterizedType)) {
                throw new IllegalStateException("Response must be parameterized as Response<Foo>");
            }
            // For Single<Response<Foo>> the body type handed to converters is Foo, and every
            // response, error codes included, is emitted as it is.
            return new SingleCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) innerType), true);
        }
        return new SingleCallAdapter<>(innerType, false);
    }

    public static final class SingleCallAdapter<R> implements CallAdapter<R, Single<?>> {
        public final Type responseType;
        public final boolean wrapResponse;

        public SingleCallAdapter(Type responseType, boolean wrapResponse) {
            this.responseType = responseType;
            this.wrapResponse = wrapResponse;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public Single<?> adapt(Call<R> call) {
            return Single.create(emitter -> {
                // Each subscription clones the call because a Retrofit Call can run only once.
                // Subscribing again therefore repeats the request.
                Call<R> requestCall = call.clone();
                // Registered before execute, so disposing during the blocking request cancels it.
                emitter.setCancellable(requestCall::cancel);
                // An IOException thrown here, for example on a failed connection or a cancel,
                // reaches the subscriber as an error through Single.create.
                Response<R> response = requestCall.execute();
                if (wrapResponse) {
                    emitter.onSuccess(response);
                } else if (response.isSuccessful()) {
                    emitter.onSuccess(response.body());
                } else {
                    emitter.onError(new HttpException(response));
                }
            });
        }
    }
}
