/*
 * Builds Retrofit clients that share one Gson setup and an OkHttp client from HttpClientBuilder,
 * and reads and parses the HTTP Date header of responses. The promoter and sales-rules factories
 * compose a base URL and delegate to createRetrofit. The promoter path also rewrites the global
 * BuildFlags country flags from the stored country selection before building.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.samsung.android.sure.merchant.common.injection.AutoValueGsonTypeAdapterFactory;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitFactory
{
	public static Retrofit createRetrofit( String baseUrl )
	{
		Retrofit retrofit = null;
		
		// serializeNulls writes null fields into the JSON output, and setLenient lets Gson accept
		// input that is not strictly well-formed JSON.
		Gson gson =
				new GsonBuilder().serializeNulls().setLenient().registerTypeAdapterFactory( AutoValueGsonTypeAdapterFactory.create() ).create();
		HttpClientBuilder clientBuilder = new HttpClientBuilder( AppContextHolder.getContext() );
		OkHttpClient okHttpClient = clientBuilder.build();
		GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create( gson );
		
		// When the client builder yields null, no Retrofit is built and the method returns null,
		// so callers must check for it.
		if ( okHttpClient != null )
		{
			retrofit = new Retrofit.Builder().baseUrl( baseUrl )
					.client( okHttpClient )
					.addConverterFactory( gsonConverterFactory )
					.addCallAdapterFactory( CallAdapterProvider.create() )
					.build();
		}
		
		return retrofit;
	}
	
	/**
	 * Parses an HTTP Date header in GMT into epoch milliseconds, returning -1 when the text does
	 * not match the pattern.
	 */
	public static long parseServerTime( String headerDate )
	{
		long serverTime = -1;
		try
		{
			// Locale.US keeps the English day and month names parseable whatever the device locale
			// is.
			DateFormat fmt = new SimpleDateFormat( "EEE, dd MMM yyyy HH:mm:ss z", Locale.US );
			fmt.setTimeZone( TimeZone.getTimeZone( "GMT" ) );
			Date responseDate = fmt.parse( headerDate );
			serverTime = responseDate.getTime();
			Logger.debug( "NetworkUtils",
					fmt.format( responseDate ) + "Server time differ GMT " + serverTime + " " + ( System.currentTimeMillis() - serverTime ) );
		}
		catch ( ParseException e )
		{
			Logger.error( "NetworkUtils", e.getMessage() );
		}
		return serverTime;
	}
	
	/**
	 * Returns the response's Date header, or an empty string when it is absent; passing that empty
	 * string to parseServerTime then yields -1.
	 */
	public static String getDateHeader( Response response )
	{
		Headers headers = response.headers();
		String dateHeader = "";
		if ( headers.get( "Date" ) != null )
		{
			dateHeader = headers.get( "Date" );
		}
		return dateHeader;
	}
	
	public static Retrofit createPromoterRetrofit( boolean isVersionNeeded )
	{
		GcPreferenceStore mGcPreferenceStore = GcPreferenceStore.getInstance();
		String isCountry = mGcPreferenceStore.getIsCountrySelected();
		// The stored country code must not be null, since a switch on a null String throws; an
		// unknown code leaves all three flags as they were, and "IN" clears all three.
		switch ( isCountry )
		{
			case "IN":
				BuildFlags.isIndonesia = false;
				BuildFlags.isThailand = false;
				BuildFlags.isVietnam = false;
				break;
			
			case "TH":
				BuildFlags.isIndonesia = false;
				BuildFlags.isThailand = true;
				BuildFlags.isVietnam = false;
				break;
			
			case "VN":
				BuildFlags.isIndonesia = false;
				BuildFlags.isThailand = false;
				BuildFlags.isVietnam = true;
				break;
			
			case "ID":
				BuildFlags.isIndonesia = true;
				BuildFlags.isThailand = false;
				BuildFlags.isVietnam = false;
				break;
			
		}
		
		// For example, true yields the merchant base URL followed by "/promoter/v2/".
		String version = "/promoter/" + ( isVersionNeeded ? "v2" : "v1" );
		String url = NachDocumentManager.getInstance().getMerchantBaseUrl() + version + "/";
		return createRetrofit( url );
	}
	
	public static Retrofit createSalesRulesRetrofit()
	{
		// The sales-rules base URL plus "/salesrules/v1/"; the trailing slash keeps relative
		// endpoint paths resolving under it.
		String url = NachDocumentManager.getInstance().getSalesRulesUrl() + "/salesrules/v1/";
		return createRetrofit( url );
	}
}
