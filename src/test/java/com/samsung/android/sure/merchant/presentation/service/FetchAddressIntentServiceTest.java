/*
 * Runs the reverse-geocoding intent service against a shadowed Geocoder and checks the Bundle it
 * sends back through a ResultReceiver. The fetch helper packs a LatLng and a receiver into the
 * intent and calls onHandleIntent directly, so the whole lookup runs on the test thread. One test
 * turns a full address into the display text and into the city, state, pin and #-joined fields the
 * screens read. The other shows that an empty lookup is reported as a failure.
 */
package com.samsung.android.sure.merchant.presentation.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.android.gms.maps.model.LatLng;
import com.samsung.android.sure.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FetchAddressIntentServiceTest.PlacesGeocoder.class)
public class FetchAddressIntentServiceTest {

    /** The device's geocoder for these tests: every location resolves to the addresses set here. */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        /**
         * This list is static, so it outlives a single test; each test sets it before fetching.
         */
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and the result limit and returns whatever list the test set.
            return addresses;
        }
    }

    /**
     * Starts at -1 so that an unset code cannot pass for either 0 or 1.
     */
    private int resultCode = -1;
    private Bundle result;

    private void fetch(double lat, double lon) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FetchAddressIntentService.class);
        intent.putExtra("com.samsung.android.sure.merchant.LOCATION_DATA_EXTRA", new LatLng(lat, lon));
        // A null Handler makes send call onReceiveResult synchronously on the caller's thread, so
        // both fields are set by the time fetch returns.
        intent.putExtra("com.samsung.android.sure.merchant.RECEIVER", new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int code, Bundle data) {
                resultCode = code;
                result = data;
            }
        });
        // create() attaches the service to the application; onHandleIntent is then invoked
        // directly rather than through a started service.
        Robolectric.buildIntentService(FetchAddressIntentService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void aLocationBecomesTheAddressFieldsTheScreensRead() {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "12 MG Road");
        address.setAddressLine(1, "Bengaluru 560001");
        address.setAdminArea("Karnataka");
        address.setSubAdminArea("Bangalore Urban");
        address.setLocality("Shivajinagar, Bengaluru");
        address.setSubLocality("Ashok Nagar");
        address.setPostalCode("560001");
        PlacesGeocoder.addresses = Collections.singletonList(address);

        fetch(12.97, 77.59);

        assertEquals(0, resultCode);
        // Every address line, joined by the platform line separator.
        assertEquals("12 MG Road" + System.getProperty("line.separator") + "Bengaluru 560001",
                result.getString("com.samsung.android.sure.merchant.RESULT_DATA_KEY"));
        // Admin area, sub-admin area, city, sub-locality and the first address line, joined by #.
        // The city is the part of the locality after its comma, not the whole locality.
        assertEquals("Karnataka#Bangalore Urban#Bengaluru#Ashok Nagar#12 MG Road",
                result.getString("com.samsung.android.sure.merchant.RESULT_KREDIVO_ADDRESS"));
        assertEquals("Bengaluru", result.getString("com.samsung.android.sure.merchant.RESULT_CUSTOMER_CITY"));
        assertEquals("Karnataka", result.getString("com.samsung.android.sure.merchant.RESULT_CUSTOMER_STATE"));
        assertEquals("560001", result.getString("com.samsung.android.sure.merchant.RESULT_CUSTOMER_PIN"));
    }

    @Test
    public void noAddressForTheLocationIsAFailureWithPinZero() {
        PlacesGeocoder.addresses = Collections.emptyList();

        fetch(0.0, 0.0);

        // 1 is the failure code. The message comes from the string resources, and the pin falls
        // back to 0.
        assertEquals(1, resultCode);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_address_found),
                result.getString("com.samsung.android.sure.merchant.RESULT_DATA_KEY"));
        assertEquals("0", result.getString("com.samsung.android.sure.merchant.RESULT_CUSTOMER_PIN"));
    }
}
