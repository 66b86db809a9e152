/*
 * Screen for confirming a delivery address. Its two buttons either open the address-editing screen
 * or move on to a date picker. The view model's request state is reflected as a progress indicator
 * or an error. onCreate fetches the view model and onCreateView wires the views, resets the view
 * model state and subscribes to its address stream, so onCreate must run before onCreateView.
 * onResume and onStop report the screen's visibility to OfferUtils, and onResume also records a
 * screen view under TAG.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.DatePickerFragment;

public class CustomerDeliveryAddressFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "CustomerDeliveryAddressFragment";
    public HomeAddressViewModel homeAddressViewModel;
    
    public Button submitAddressButton = null;
    
    public Button editAddressButton;

    
    public static CustomerDeliveryAddressFragment newInstance() {
        Logger.debug(TAG, ": getNewInstance - HomeAddressViewModel:");
        CustomerDeliveryAddressFragment fragment = new CustomerDeliveryAddressFragment();
        return fragment;
    }

    private void initData() {
        if (homeAddressViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        // Subscribing only when the stream has no observers keeps a recreated view from adding a
        // second subscription. It also means that if any other observer is already attached, this
        // fragment does not subscribe. The fragment itself is passed as the lifecycle owner.
        if (!homeAddressViewModel.getAddressObservable().hasObservers()) {
            homeAddressViewModel.getAddressObservable().observe(
                    this,
                    result -> onAddressChanged((ResourceState) result));
        }
    }

    private void onAddressChanged(ResourceState addressInfo) {
        Logger.debug(TAG, ": getAddressIObservable:");

        if (addressInfo != null) {
            Logger.debug(TAG, ": getAddressIObservable: status = " + addressInfo.getStatus());

            // Only IN_PROGRESS turns the progress indicator on; IDLE, SUCCESS and ERROR turn it
            // off, and ERROR also shows the state's error. A null state is ignored and leaves the
            // indicator as it was.
            switch (addressInfo.getStatus()) {
                case  IDLE:
                    showProgress(false);
                    break;

                case IN_PROGRESS:
                    showProgress(true);
                    break;

                case SUCCESS:
                    showProgress(false);
                    break;

                case ERROR:
                    showProgress(false);
                    showError(addressInfo.getError(), false);
                    break;
                default:
                    break;
            }
        }
    }

    private void initView(View view) {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle("Confirm address");

        editAddressButton = view.findViewById(R.id.edit_address_button);
        editAddressButton.setOnClickListener(this);

        submitAddressButton = view.findViewById(R.id.submit_address_button);
        submitAddressButton.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.customer_delivery_address_fragment, container, false);
        initView(rootView);
        // resetState uses the view model without the null check that initData makes, so it relies
        // on onCreate having already set it.
        resetState();
        initData();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setHomeAddressViewModel(ViewModelFactory2.getHomeAddressViewModel((BaseActivity) getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.onScreenResumed(getActivity());
        ScreenTracker.trackScreen(this.getActivity(), TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        OfferUtils.onScreenStopped(getActivity());
    }

    public final void resetState() {
        homeAddressViewModel.resetState();
    }

    public final void setHomeAddressViewModel(HomeAddressViewModel viewModel) {
        homeAddressViewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons registered in initView reach here, and each replaces the activity's
        // content frame with the next screen; any other id does nothing.
        int id = view.getId();
        if (id == R.id.edit_address_button) {
            CustomerUpdateDeliveryAddressFragment updateFragment =
                    CustomerUpdateDeliveryAddressFragment.newInstance();
            ((BaseActivity) getActivity()).replaceFragment(updateFragment, R.id.frame_content);
        } else if (id == R.id.submit_address_button) {
            DatePickerFragment datePicker = DatePickerFragment.newInstance();
            ((BaseActivity) getActivity()).replaceFragment(datePicker, R.id.frame_content);
        }
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }
}
