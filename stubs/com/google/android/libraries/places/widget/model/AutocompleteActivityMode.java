// Stand-in for the Places SDK's AutocompleteActivityMode (the Autocomplete widget is not in the served Places 6.x).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    /**
     * The Places SDK also has OVERLAY, which is missing here.
     */
    FULLSCREEN
}
