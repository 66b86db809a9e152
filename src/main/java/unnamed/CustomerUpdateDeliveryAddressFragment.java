/*
 * Screen that collects a customer's delivery address, validates it and hands it to
 * HomeAddressViewModel, then opens the DOA letter upload screen. onCreate fetches the view model
 * from ViewModelFactory2. onCreateView binds the fields, resets the view model state and
 * subscribes to its address observable, whose status updates drive the progress indicator and the
 * error display. The state field is filled from a modal popup list that opens on touch. Tapping
 * the update button runs submitForm, which either focuses the highest failing field or submits and
 * navigates away.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Update delivery address page for the customer.
 */
public class CustomerUpdateDeliveryAddressFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Used as the log tag and as the screen name passed to ScreenTracker in onResume.
     */
    private static final String TAG = "CustomerUpdateDeliveryAddressFragment";
    public Context context;
    public HomeAddressViewModel homeAddressViewModel;
    public EditText homeAddressField;
    public EditText homeAreaField;
    public EditText residenceAddressField;
    public EditText cityField;
    public EditText stateField;
    public EditText postalCodeField;

    /**
     * Created in initState and anchored to stateField, then shown from onTouch.
     */
    public ListPopupWindow statePopup;
    public Button updateButton;
    /**
     * Shown on ERROR and hidden on SUCCESS, but only when it is non-null.
     */
    public MenuItem loadingMenuItem;
    public Button button = null;

    /**
     * Takes no arguments, because the view model is fetched later in onCreate rather than passed
     * in.
     */
    public static CustomerUpdateDeliveryAddressFragment newInstance() {
        Logger.debug(TAG, ": getNewInstance - HomeAddressViewModel:");
        CustomerUpdateDeliveryAddressFragment fragment = new CustomerUpdateDeliveryAddressFragment();
        return fragment;
    }

    private void initData() {
        // Without a view model no observer is registered, so the screen receives no status
        // updates.
        if (homeAddressViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        // The hasObservers check stops a recreated view from adding a second observer bound to
        // this fragment, since onCreateView runs again each time the view is rebuilt. If any
        // observer already exists, none is added here.
        if (!homeAddressViewModel.getAddressObservable().hasObservers()) {
            homeAddressViewModel.getAddressObservable().observe(this,
                    iResourceState -> handleAddressState((ResourceState) iResourceState));
        }
    }

    private void initState() {
        // State names come from the india_states string array, and the popup's item position
        // indexes this same list.
        final List<String> states = Arrays.asList(getResources().getStringArray(R.array.india_states));

        // Touches on the state field go to onTouch, which opens the popup.
        stateField.setOnTouchListener(this);
        statePopup = new ListPopupWindow(getActivity());
        statePopup.setAdapter(new ArrayAdapter(getActivity(),
                android.R.layout.simple_list_item_1, states));
        statePopup.setAnchorView(stateField);
        statePopup.setModal(true);
        statePopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                stateField.setText(states.get(position));
                // Clears a required-field error that submitForm may have set on this field.
                stateField.setError(null);
                statePopup.dismiss();
            }
        });
    }

    private void initView(View view) {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle("Update address");
        homeAddressField = (EditText) view.findViewById(R.id.home_address);
        homeAreaField = (EditText) view.findViewById(R.id.home_area_name);
        residenceAddressField = (EditText) view.findViewById(R.id.etResidenceAddress);
        cityField = (EditText) view.findViewById(R.id.city_name);
        stateField = (EditText) view.findViewById(R.id.state_name);
        postalCodeField = (EditText) view.findViewById(R.id.postal_code);
        updateButton = (Button) view.findViewById(R.id.update_address_button);
        updateButton.setOnClickListener(this);
        // Must run after stateField is found, because the popup anchors to that field and listens
        // for touches on it.
        initState();
    }

    /**
     * Maps each status to the progress indicator. Only ERROR shows an error, and only ERROR and
     * SUCCESS change the menu item's visibility. A null state is ignored.
     */
    private void handleAddressState(ResourceState iResourceState) {
        Logger.debug(TAG, ": getAddressIObservable:");
        if (iResourceState != null) {
            Logger.debug(TAG, ": getAddressIObservable: status = " + iResourceState.getStatus());
            switch (iResourceState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;

                case IDLE:
                    showProgress(false);
                    break;

                case ERROR:
                    if (loadingMenuItem != null) {
                        loadingMenuItem.setVisible(true);
                    }

                    showProgress(false);
                    showError(iResourceState.getError(), false);
                    break;

                case SUCCESS:
                    if (loadingMenuItem != null) {
                        loadingMenuItem.setVisible(false);
                    }

                    showProgress(false);
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on options-menu callbacks, such as onPrepareOptionsMenu, for this fragment.
        setHasOptionsMenu(true);
        final BaseActivity baseActivity = (BaseActivity) getActivity();
        // The view model is obtained for the hosting activity. It must be set here, before
        // onCreateView, because resetState dereferences it.
        setHomeAddressViewModel(ViewModelFactory2.getHomeAddressViewModel(baseActivity));
    }

    private void setHomeAddressViewModel(HomeAddressViewModel viewModel) {
        homeAddressViewModel = viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_update_delivery_address_fragment, container, false);
        initView(view);
        // Runs before initData, so the view model is reset before this view starts observing it.
        resetState();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onActivityStopped call in onStop.
        OfferUtils.onActivityResumed(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        OfferUtils.onActivityStopped(getActivity());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP opens the popup. Every up event is consumed by returning true, and all
        // other actions return false so they pass on.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.state_name:
                    statePopup.show();
                    break;
            }

            return true;
        }
        return false;
    }

    private void resetState() {
        // Throws NullPointerException if onCreate did not set the view model.
        homeAddressViewModel.resetState();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the update button registers this fragment as its click listener.
            case R.id.update_address_button:
                submitForm();
                break;
        }
    }

    /**
     * Validates the form, sends the address (address and area joined by a comma) to be saved on
     * the purchase user, then moves on to the upload DOA letter screen. The checks run from the
     * bottom of the form to the top, and each failure overwrites focusView, so focus ends on the
     * highest failing field. Example: if both postal code and area fail, the area field gets
     * focus.
     */
    public final void submitForm() {
        // Read the current field values.
        String address = homeAddressField.getText().toString().trim();
        String area = homeAreaField.getText().toString().trim();
        String city = cityField.getText().toString().trim();
        String state = stateField.getText().toString().trim();
        // The postal code is not trimmed, so spaces count toward its length.
        String postalCode = postalCodeField.getText().toString();
        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(postalCode)) {
            postalCodeField.setError(getString(R.string.error_field_required));
            focusView = postalCodeField;
            cancel = true;
        } else if (postalCode.length() < 6) {
            postalCodeField.setError(getString(R.string.error_field_valid_pincode));
            focusView = postalCodeField;
            cancel = true;
        }

        if (TextUtils.isEmpty(state)) {
            stateField.setError(getString(R.string.error_field_required));
            focusView = stateField;
            cancel = true;
        }

        if (TextUtils.isEmpty(city)) {
            cityField.setError(getString(R.string.error_field_required));
            focusView = cityField;
            cancel = true;
        } else if (city.length() < 2) {
            cityField.setError(getString(R.string.error_field_valid_city));
            focusView = cityField;
            cancel = true;
        }

        // Only the area is required here; the address line itself is not checked.
        if (TextUtils.isEmpty(area)) {
            homeAreaField.setError(getString(R.string.error_field_required));
            focusView = homeAreaField;
            cancel = true;
        }

        // cancel is only ever set together with focusView, so focusView is non-null inside this
        // branch.
        if (cancel) {
            // There was an error; don't attempt submission and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Address and area are joined with no space, so "12 Main Rd" and "Indiranagar" become
            // "12 Main Rd,Indiranagar". Navigation then happens at once, without waiting for a
            // SUCCESS status from the observer.
            homeAddressViewModel.submitAddress(true, null, null, address + "," + area, city, state, postalCode);
            Toast.makeText(getActivity(), "address submitted", Toast.LENGTH_SHORT).show();
            UploadDoaLetterFragment uploadDoaFragment = UploadDoaLetterFragment.newInstance();
            ((BaseActivity) getActivity()).replaceFragment(uploadDoaFragment, R.id.frame_content);
        }
    }
}
