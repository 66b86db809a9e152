// Stand-in for the device's geocoding service behind android.location.Geocoder, which Robolectric
// lacks: its lookup of a place by name within bounds waits a full minute for a service that never
// answers. This Robolectric shadow answers at once as a geocoder that knows no such place (an empty
// list), so the app goes on to its own fallback (the PIN code lookup).
package com.samsung.android.sure.merchant.standin;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(Geocoder.class)
public class ShadowPlaceGeocoder {

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults, double lowerLeftLatitude,
                                                double lowerLeftLongitude, double upperRightLatitude,
                                                double upperRightLongitude) {
        // Checks nothing; Android's Geocoder throws IllegalArgumentException on a null name or
        // out-of-range coordinates.
        return new ArrayList<>();
    }
}
