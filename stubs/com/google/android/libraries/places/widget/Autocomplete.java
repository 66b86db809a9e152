// Stand-in for the Places SDK's Autocomplete widget entry point (not in the served Places 6.x); searches always fail.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {

    private Autocomplete() {
    }

    /**
     * The stand-in never returns a place.
     */
    public static Place getPlaceFromIntent(Intent intent) {
        return null;
    }

    public static Status getStatusFromIntent(Intent intent) {
        return new Status(CommonStatusCodes.API_NOT_CONNECTED, "Places autocomplete is not available");
    }

    public static class IntentBuilder {
        public final Intent intent = new Intent();

        /**
         * Mode, fields, country and initial query are all dropped here. The Places SDK's builder
         * passes them on to its autocomplete screen.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
        }

        public IntentBuilder setCountry(String country) {
            return this;
        }

        public IntentBuilder setInitialQuery(String query) {
            return this;
        }

        public Intent build(Context context) {
            return intent.setClass(context, AutocompleteActivity.class);
        }
    }
}
