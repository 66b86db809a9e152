/*
 * Adds identity, signature, version, device and optional location and session headers to every
 * request that passes through this OkHttp interceptor. intercept first builds a location header,
 * either from the stored promoter address or from a fixed value when the build flag is set. It
 * then hands the builder to addCommonHeaders, which reads the promoter code, signs it with
 * apiSigner and adds the remaining headers before the request proceeds. All values are read from
 * the preference and document-manager singletons on each call, so changes there apply to the next
 * request.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.purchase.Address;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiHeaderInterceptor implements Interceptor {

	/**
	 * Built once per interceptor instance from the server key and keystore held by the KeyManager
	 * singleton.
	 */
	public Signer apiSigner = new Signer(
			KeyManager.getInstance().getDetailServerKey(),
			KeyManager.getInstance().getDetailServerKeystore(),
			15,
			2);

	public final Request.Builder addCommonHeaders(final Request.Builder requestBuilder) {
		// X-id : promoterCode
		String apiId = GcPreferenceStore.getInstance().getPromoterCode();

		// A missing promoter code stops the request: this unchecked exception propagates out of
		// intercept and no call is made.
		if (TextUtils.isEmpty(apiId)) {
			throw new Resources.NotFoundException();
		}

		String sign = "";
		// Signing errors are logged and not rethrown, so x-api-sig then carries the empty string;
		// only a non-null signature is trimmed.
		try {
			sign = apiSigner.sign(new String[]{apiId});
			if (sign != null) {
				sign = sign.trim();
			}
		} catch (Exception e) {
			Logger.error("RetrofitInterceptor", "Getting api sign failed!!");
		}

		requestBuilder.addHeader("x-id", apiId)
				.addHeader("x-promoter-id", apiId)
				.addHeader("x-app-ver", NachDocumentManager.getInstance().getVersionName())
				.addHeader("x-api-sig", sign)
				.addHeader("x-app-inf", NachDocumentManager.getInstance().getDeviceInfoString());

		// The session and device headers are optional and are added only when the stored value is
		// non-empty.
		String apiSessionId = GcPreferenceStore.getInstance().getAccountApiKey();
		if (!TextUtils.isEmpty(apiSessionId)) {
			requestBuilder.addHeader("x-session-id", apiSessionId);
		}

		String deviceId = GcPreferenceStore.getInstance().getRegisterDeviceCode();
		if (!TextUtils.isEmpty(deviceId)) {
			requestBuilder.addHeader("x-device-id", deviceId);
		}

		return requestBuilder;
	}

	@Override
	public Response intercept(final Chain chain) throws IOException {
		Request.Builder requestBuilder = chain.request().newBuilder();

		String geoCode = null;
		String addressLocationString = GcPreferenceStore.getInstance().getPromoterAddressLocation();
		if (!TextUtils.isEmpty(addressLocationString)) {
			try {
				Address address = NachDocumentManager.getInstance().parseAddress(addressLocationString);
				Double geoLat = address.geoLat();
				Double geoLon = address.geoLon();
				// Both coordinates must be present. For example, 12.5 and 77.25 give "12.5,77.25".
				// A missing value or a parse exception leaves geoCode null, so no location header
				// is sent.
				if (geoLat != null && geoLon != null) {
					geoCode = geoLat.toString() + "," + geoLon.toString(); // "lat,lng" format
				}
			} catch (Exception e) {
				Logger.error("RetrofitInterceptor", e.getMessage());
			}
		}

		// The build flag overrides any parsed location, including the case where parsing failed.
		if (BuildFlags.useFixedLocation) {
			geoCode = "12.9000000,77.5000000";
		}

		if (!TextUtils.isEmpty(geoCode)) {
			requestBuilder.addHeader("x-api-loc", geoCode);
		}

		Request.Builder newRequestBuilder = addCommonHeaders(requestBuilder);
		Request request = newRequestBuilder.build();

		// The debug logging runs after proceed returns, so it shows the final request with every
		// added header.
		Response intercept = chain.proceed(request);

		Logger.debug("RetrofitInterceptor", "request: " + request);
		Logger.debug("RetrofitInterceptor", "intercept response: " + intercept);
		Logger.debug("RetrofitInterceptor", "response code: " + intercept.networkResponse().code());

		return intercept;
	}
}
