/*
 * build creates a new OkHttpClient on every call, each with the same limits and with
 * ApiHeaderInterceptor added as an application interceptor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttp client behind every Retrofit instance: the API headers and signature are added
 * by ApiHeaderInterceptor.
 */
public class HttpClientBuilder {
    /**
     * Applied separately to connecting, reading and writing, so one request can take longer than
     * 60 seconds in total.
     */
    public static final long TIMEOUT_SECONDS = 60;
    public final Context context;

    public HttpClientBuilder(Context context) {
        this.context = context;
    }

    public OkHttpClient build() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new ApiHeaderInterceptor())
                .build();
    }
}
