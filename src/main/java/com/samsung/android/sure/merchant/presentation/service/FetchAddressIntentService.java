package com.samsung.android.sure.merchant.presentation.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.samsung.android.sure.merchant.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.Logger;
import unnamed.NachDocumentManager;

/**
 * Asynchronously handles an intent using a worker thread. Receives a ResultReceiver object and a location through an intent. Tries to fetch the
 * address for the location using a Geocoder, and sends the result to the ResultReceiver.
 */
public class FetchAddressIntentService extends IntentService {

    public ResultReceiver resultReceiver;

    /**
     * This constructor is required, and calls the super IntentService(String) constructor with the name for a worker thread.
     */
    public FetchAddressIntentService() {
        // Names the worker thread.
        super("FetchAddressIntentService");
    }

    public final void deliverResult(int resultCode, String address, String structuredAddress, String customerCity, String customerState, String customerPin) {
        /*
         * Creates a new Bundle to contain the address string, and sends it to the receiver.
         */
        Bundle bundle = new Bundle();
        bundle.putString("com.samsung.android.sure.merchant.RESULT_DATA_KEY", address);
        bundle.putString("com.samsung.android.sure.merchant.RESULT_KREDIVO_ADDRESS", structuredAddress);
        bundle.putString("com.samsung.android.sure.merchant.RESULT_CUSTOMER_CITY", customerCity);
        bundle.putString("com.samsung.android.sure.merchant.RESULT_CUSTOMER_STATE", customerState);
        // A missing postal code is sent as "0", so receivers never get a null pin; the failure
        // path also sends "0".
        bundle.putString("com.samsung.android.sure.merchant.RESULT_CUSTOMER_PIN", customerPin == null ? "0" : customerPin);
        resultReceiver.send(resultCode, bundle);
    }

    /**
     * Returns null for empty input or the literal "null", otherwise the trimmed text after the
     * last comma, e.g. "Area, Town " gives "Town". Trailing empty segments are dropped by split,
     * so "a,b," gives "b".
     */
    public final String lastSegment(String text) {
        if (TextUtils.isEmpty(text) || "null".equals(text)) {
            return null;
        }
        if (!text.contains(",")) return text.trim();
        String[] splitted = text.split(",");
        return splitted[splitted.length - 1].trim();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Gets a Geocoder instance and the latitude and longitude values from the intent.
        if (intent != null) {
            final Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            final LatLng extraLocation = intent.getParcelableExtra("com.samsung.android.sure.merchant.LOCATION_DATA_EXTRA");
            List<Address> addressList = null;
            String errorMessage = "";
            String errorPreface = "fetchAddress";

            // Stored in the field before geocoding because deliverResult sends through this field.
            resultReceiver = intent.getParcelableExtra("com.samsung.android.sure.merchant.RECEIVER");

            try {
                // Asks for at most one result; only the first address is used below.
                addressList = geocoder.getFromLocation(extraLocation.latitude, extraLocation.longitude, 1);
            } catch (IOException e) {
                errorMessage = getString(R.string.service_not_available);
                Logger.exception(errorPreface, errorMessage, e);
            } catch (IllegalArgumentException e) {
                errorMessage = getString(R.string.invalid_lat_long_used);
                final String error = errorMessage + ". Latitude = " + extraLocation.latitude + ", Longitude = " + extraLocation.longitude;
                Logger.exception(errorPreface, error, e);
            }

            // Handles case where no address was found.
            if (addressList == null || addressList.isEmpty()) {
                // errorMessage is still empty only when the lookup threw nothing, so a service or
                // coordinate error is kept rather than replaced.
                if (errorMessage.isEmpty()) {
                    errorMessage = getString(R.string.no_address_found);
                    Logger.error(errorPreface, errorMessage);
                }
                // Result code 1 marks failure and 0 marks success, with empty structured fields on
                // failure.
                deliverResult(1, errorMessage, "", "", "", "0");
            } else {

                Address address = addressList.get(0);
                ArrayList<String> addressFragments = new ArrayList<>();

                // Collects all address lines so they can be joined into one string.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    addressFragments.add(address.getAddressLine(i));
                }
                // Missing parts become the text "null" so the structured address always has five
                // slots, e.g. "S#C#L#SL#Street" or "S,C,L,SL,Street". A null subCity also prints
                // as "null".
                String state = (address.getAdminArea() == null ? "null" : address.getAdminArea());
                String city = (address.getSubAdminArea() == null ? "null" : address.getSubAdminArea());
                String subCity = lastSegment(address.getLocality());
                String subCity1 = (address.getSubLocality() == null ? "null" : address.getSubLocality());
                String streetName = (address.getAddressLine(0) == null ? "null" : address.getAddressLine(0));
                deliverResult(
                        0,
                        TextUtils.join(System.getProperty("line.separator"), addressFragments),
                        NachDocumentManager.getInstance().isCommaAddressFormat() ? state + "," + city + "," + subCity + "," + subCity1 + "," + streetName :
                                state + "#" + city + "#" + subCity + "#" + subCity1 + "#" + streetName,
                        subCity,
                        state,
                        address.getPostalCode());
            }
        }
    }

}
