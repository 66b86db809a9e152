// Stand-in for the Places SDK's AutocompleteActivity (not in the served Places 6.x): it answers every search with RESULT_ERROR.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No search screen is shown, unlike the SDK's activity. This one finishes at once.
        setResult(RESULT_ERROR, getIntent());
        finish();
    }
}
