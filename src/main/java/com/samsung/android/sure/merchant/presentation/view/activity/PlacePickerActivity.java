/*
 * Lets the user pick a location on a Google map, either by dragging the map or by searching
 * through the Places autocomplete screen, and returns the chosen point and its address to the
 * calling activity. Startup picks a first point from a stored location, a stored promoter address
 * or a promoter-code fallback, then waits for the map to load. Each time the point changes,
 * fetchAddress starts FetchAddressIntentService, and its reply arrives in AddressResultReceiver,
 * which fills the address fields and the resultCode state. submitResult turns resultCode into the
 * activity result and finishes. The userMovedCamera and fetchingAddress flags decide which camera
 * changes trigger a lookup and which replies update the address text.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.presentation.service.FetchAddressIntentService;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.util.Arrays;
import java.util.List;

import unnamed.ColorResources;
import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;
import unnamed.InitialQueryDialogFragment;
import unnamed.NachDocumentManager;
import unnamed.ScreenTracker;

public class PlacePickerActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener,
        GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnCameraIdleListener,
        View.OnClickListener, InitialQueryDialogFragment.QueryCallback {
    @Override
    public int getLayoutId() {
        return R.layout.activity_place_picker;
    }

    /**
     * Assigned in onMapReady and null before then, which is why onCameraIdle and handlePlace
     * return early when it is missing.
     */
    public GoogleMap map;
    /**
     * Chosen point. Every branch of initLocation sets it before the map callback, and camera idle
     * or a place selection replace it later, so submitResult can read it without a null check.
     */
    public LatLng latLng = null;
    public TextView addressView;
    /**
     * Set by a gesture-driven camera move or by the my-location button, and cleared in
     * onCameraIdle, so only user-started moves lead to a new address lookup.
     */
    public boolean userMovedCamera = false;
    /**
     * Stays false for the lookup started in onMapReady, so that first reply does not overwrite the
     * hint. A camera idle or a place selection sets it to true, and nothing here resets it.
     */
    public boolean fetchingAddress = false;
    /**
     * Formatted address from the selected place. It is cleared whenever a camera move starts or a
     * new search begins.
     */
    public String placeAddress = null;
    public String kredivoAddress="";
    public String customerCity="";
    public String customerState="";
    public String customerPin="";
    /**
     * Raw address string from the latest service reply, stored even when it is null.
     */
    public String mapAddress = null;
    /**
     * Starts at 0, is written by onActivityResult, handlePlace and the receiver, and is read only
     * by submitResult to choose the result.
     */
    public int resultCode = 0;
    /**
     * Its Handler is created on the main thread in onCreate, so replies are delivered on the UI
     * thread and can touch views directly.
     */
    public AddressResultReceiver resultReceiver;

    public static final String TAG = PlacePickerActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initLocation();
        initPlaces();
        resultReceiver = new AddressResultReceiver(new Handler());

    }

    @Override
    public void onQuerySubmitted(String query) {
        launchAutocomplete(query);
    }

    /**
     * In Indonesian builds the address view loses its drawables and its click listener, so the
     * address there comes only from dragging the map. Other builds open the search dialog on tap.
     */
    public final void initViews() {

        final ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.place_picker);
        }
        addressView = findViewById(R.id.tvAddress);
        Button submitView = findViewById(R.id.btnSubmit);

        if (!BuildFlags.isIndonesia) {
            addressView.setOnClickListener(this);
        } else {
            addressView.setCompoundDrawables(null, null, null, null);
            addressView.setHint(this.getString(R.string.dag_the_map_and_fetch_the_address_hint));
        }
        submitView.setOnClickListener(this);

    }

    /**
     * Chooses the first point in this order: stored location, then the promoter address
     * coordinates, then a point picked from the promoter code. For example, with nothing stored
     * and a code containing "DEL", the second fixed point is used. A code containing both "HA" and
     * "DEL" gets the first one, because "HA" is checked first.
     */
    public final void initLocation() {
        Location lastLocation = NachDocumentManager.getInstance().getLocation();
        String promoterAddress = GcPreferenceStore.getInstance().getPromoterAddressLocation();
        Double latitude = null;
        Double longitude = null;
        if (!TextUtils.isEmpty(promoterAddress)) {
            Address address = NachDocumentManager.getInstance().parseAddress(promoterAddress);
            latitude = address.geoLat();
            longitude = address.geoLon();
        }
        if (lastLocation != null) {
            latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        } else if (latitude != null && longitude != null) {
            latLng = new LatLng(latitude, longitude);
        } else {
            String promoCode = GcPreferenceStore.getInstance().getPromoterCode();
            if (!TextUtils.isEmpty(promoCode)) {
                if (promoCode.contains("HA")) {
                    latLng = new LatLng(28.2861, 76.9323);
                } else if (promoCode.contains("DEL")) {
                    latLng = new LatLng(28.5746, 77.2242);
                } else {
                    //Bangalore as Default Location
                    latLng = new LatLng(12.9802, 77.6975);
                }
            } else {
                //Bangalore as Default Location
                latLng = new LatLng(12.9802, 77.6975);
            }
        }


        // The layout must contain this map fragment, or the cast result is null. onMapReady runs
        // later, once the map is available.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * With an empty key the user sees a toast and Places is not initialised.
     */
    public final void initPlaces() {
        String apiKey = NachDocumentManager.getGoogleApiKey();
        if (apiKey.equals("")) {
            Toast.makeText(this, getString(R.string.error_api_key), Toast.LENGTH_LONG).show();
            return;
        }
        // Setup Places Client
        if (!Places.isInitialized()) {
            // The isInitialized guard means Places is set up only once per process, even when the
            // activity is created again.
            Places.initializeWithNewPlacesApiEnabled(getApplicationContext(), apiKey);
        }
    }

    /**
     * The lookup for the first point starts before the camera moves. Because fetchingAddress is
     * still false, its reply sets the state fields but not the text.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        fetchAddress(latLng); // async
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

        map.setOnCameraMoveCanceledListener(this);
        map.setOnCameraIdleListener(this);
        map.setOnCameraMoveStartedListener(this);
        map.setOnCameraMoveListener(this);

        // Set listener for myLocation button
        if (ColorResources.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ColorResources.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }
        googleMap.setOnMyLocationButtonClickListener(() -> onMyLocationClick());
    }

    /**
     * Moves from moveCamera carry a developer reason rather than REASON_GESTURE, so the
     * programmatic move in handlePlace does not set userMovedCamera.
     */
    @Override
    public void onCameraMoveStarted(int reason) {
        placeAddress = null;
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            userMovedCamera = true;
        }
    }

    @Override
    public void onCameraMove() {
    }

    @Override
    public void onCameraMoveCanceled() {
    }

    /**
     * Takes the camera target as the new point. Clearing userMovedCamera before the lookup stops
     * later idle events without a new gesture from fetching again. Saving the point in
     * NachDocumentManager makes the next initLocation start from it.
     */
    @Override
    public void onCameraIdle() {
        if (map == null || !userMovedCamera) return;

        map.clear();
        latLng = map.getCameraPosition().target;
        addressView.setText("Getting data....");
        userMovedCamera = false;
        fetchingAddress = true;
        fetchAddress(latLng); // async
        Location loc = new Location(LocationManager.PASSIVE_PROVIDER);
        loc.setLatitude(latLng.latitude);
        loc.setLongitude(latLng.longitude);
        NachDocumentManager.getInstance().setLocation(loc);
    }

    /**
     * The tvAddress case only occurs outside Indonesian builds, because only there does the view
     * get this listener.
     */
    @SuppressWarnings("MissingPermission")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddress:
                showSearchDialog();
                break;
            case R.id.btnSubmit:
                submitResult();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 23487 is the request code that launchAutocomplete uses.
        if (requestCode == 23487) {
            if (resultCode == Activity.RESULT_OK) {
                // Set before handlePlace so that the service reply for the chosen place is shown
                // in the address view.
                fetchingAddress = true;
                Place place = Autocomplete.getPlaceFromIntent(data);
                handlePlace(place);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                addressView.setText(status.getStatusMessage());
                this.resultCode = 1208;
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (this.resultCode != 1209 && this.resultCode != 1206) {
                    this.resultCode = 1207;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returning false lets the map run its default centering on the user's location. The flag
     * makes the idle event that follows fetch that location's address.
     */
    @SuppressWarnings("MissingPermission")
    public final boolean onMyLocationClick() {
        userMovedCamera = true;
        return false;
    }

    /**
     * Of the requested fields, handlePlace uses the location and the formatted address. Results
     * are limited to the build's country.
     */
    public final void launchAutocomplete(String query) {
        placeAddress = null;
        // Set the fields to specify which types of place data to
        // return after the user has made a selection.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.LOCATION, Place.Field.FORMATTED_ADDRESS);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setCountry(getCountryCode()).setInitialQuery(query).build(this);
        startActivityForResult(intent, 23487);
    }

    /**
     * Dismisses any dialog already showing under the same tag before showing a new one, so
     * repeated taps do not stack dialogs.
     */
    public final void showSearchDialog() {
        InitialQueryDialogFragment searchDialog = (InitialQueryDialogFragment) getFragmentManager().findFragmentByTag("places_initial_search_query");

        if (searchDialog != null) {
            Dialog dialog = searchDialog.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        searchDialog = InitialQueryDialogFragment.newInstance(this);
        searchDialog.setCancelable(true);
        searchDialog.show(getFragmentManager(), "places_initial_search_query");
    }

    /**
     * The Indonesia flag is checked before the Vietnam flag, and any other build gets "IN".
     */
    public final String getCountryCode() {
        if (BuildFlags.isIndonesia) {
            return "ID";
        } else if (BuildFlags.isVietnam) {
            return "VN";
        }
        return "IN";
    }

    /**
     * Returns at once. The address comes back later through resultReceiver, so the fields it sets
     * can lag behind latLng.
     */
    public void fetchAddress(LatLng latLng) {
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        intent.putExtra("com.samsung.android.sure.merchant.RECEIVER", resultReceiver);
        intent.putExtra("com.samsung.android.sure.merchant.LOCATION_DATA_EXTRA", latLng);
        startService(intent);
    }

    /**
     * A resultCode of 0 matches no case, so setResult is never called and the caller gets the
     * default canceled result. Only the 1209 case attaches the address and coordinates.
     */
    public final void submitResult() {
        Intent intent = getIntent();
        switch (resultCode) {
            case 1206:
                setResult(1206, intent);
                break;
            case 1207:
                setResult(0, intent);
                break;
            case 1208:
                setResult(2, intent);
                break;
            case 1209:
                intent.putExtra("place_address", placeAddress);
                intent.putExtra("map_address", mapAddress);
                intent.putExtra("map_address_lat", latLng.latitude);
                intent.putExtra("map_address_lng", latLng.longitude);

                // The extra address parts are sent only for Indonesian or Vietnamese builds, even
                // though the receiver fills them for every reply.
                if (BuildFlags.isIndonesia || BuildFlags.isVietnam) {
                    intent.putExtra("kredivo_place_address", kredivoAddress);
                    intent.putExtra("customer_city", customerCity);
                    intent.putExtra("customer_state", customerState);
                    intent.putExtra("customer_pin", customerPin);
                }
                // Saves the submitted point so the next picker session starts there.
                Location loc = new Location(LocationManager.PASSIVE_PROVIDER);
                loc.setLatitude(latLng.latitude);
                loc.setLongitude(latLng.longitude);
                NachDocumentManager.getInstance().setLocation(loc);
                setResult(Activity.RESULT_OK, intent);
                break;
        }
        finish();
    }

    /**
     * Does nothing before the map is ready. A place without a location only clears the map.
     * Otherwise resultCode becomes 1209 at once, and the service reply can later change it to 1206
     * or 1208.
     */
    public final void handlePlace(Place place) {
        if (map == null) return;

        map.clear();
        if (place != null) {
            LatLng loc = place.getLocation();
            if (loc != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 15));
                latLng = loc;
                placeAddress = place.getFormattedAddress();
                fetchAddress(loc); // asynnc
                resultCode = 1209;
                Location location = new Location(LocationManager.PASSIVE_PROVIDER);
                location.setLatitude(latLng.latitude);
                location.setLongitude(latLng.longitude);
                NachDocumentManager.getInstance().setLocation(location);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen on every resume, not just the first.
        ScreenTracker.trackScreen(this, TAG);
    }

    /**
     * An inner class, so each reply writes straight into the fields of the activity that created
     * it.
     */
    public class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        /**
         * Receives data sent from FetchAddressIntentService and updates the UI.
         */
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {

            // A missing bundle or result code 1 marks the failure state and leaves the earlier
            // address fields as they were.
            if (resultData == null || resultCode == 1) {
                PlacePickerActivity.this.resultCode = 1208;
                return;
            }

            // Display the address string or an error message sent from the intent service.
            String addressOutput = resultData.getString("com.samsung.android.sure.merchant.RESULT_DATA_KEY");
            // Stores the raw value, null included. "Empty" below is only for display.
            mapAddress=addressOutput;
            if (addressOutput == null) {
                addressOutput = "Empty";
            }
            String kredivoAddresss = resultData.getString("com.samsung.android.sure.merchant.RESULT_KREDIVO_ADDRESS");

            // An empty value keeps the previous one, while city, state and pin below are
            // overwritten on every reply.
            if(!kredivoAddresss.isEmpty()){
                kredivoAddress= kredivoAddresss;
            }
            customerCity=resultData.getString("com.samsung.android.sure.merchant.RESULT_CUSTOMER_CITY");
            customerState=resultData.getString("com.samsung.android.sure.merchant.RESULT_CUSTOMER_STATE");
            customerPin=resultData.getString("com.samsung.android.sure.merchant.RESULT_CUSTOMER_PIN");
            System.out.println("kredivoRequiredAddress--->"+kredivoAddresss);
            // Before any user action, replies update state but leave the hint in place.
            if (fetchingAddress) {
                addressView.setText(addressOutput);
            }
            // The final status depends on connectivity at the moment the reply arrives and
            // overrides any earlier value, including a failure state set by onActivityResult.
            if (NachDocumentManager.getInstance().isNetworkConnected()) {
                PlacePickerActivity.this.resultCode = 1209;
            } else {
                PlacePickerActivity.this.resultCode = 1206;
            }
        }
    }
}
