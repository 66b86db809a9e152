/*
 * Confirms a pre-booking by submitting the order as soon as the view is built and showing the
 * outcome. The Complete button doubles as a Retry button. onCreateView obtains a
 * CheckoutOrderViewModel, resets it, subscribes to its order state and then submits.
 * onOrderStateChanged switches the screen between a done mode (texts shown, button labelled
 * text_done) and a retry mode (texts hidden, button labelled text_retry). onClick reads the button
 * label to decide whether to finish the activity or resubmit. The TAG value matches
 * CongratulationFragment, so logs and screen tracking from both screens share one name.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import unnamed.GcPreferenceStore;
import unnamed.BaseFragment;
import unnamed.Logger;
import unnamed.OrderUiState;
import unnamed.ViewModelFactory2;
import unnamed.CheckoutOrderViewModel;
import unnamed.NachDocumentManager;
import unnamed.ScreenTracker;

public class PreBookCompleteFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "CongratulationFragment";

    public Context mContext;

    private ImageView mDeviceImage;
    TextView tvPurchaseInfo;
    TextView mTextInstructions;
    Button complete;
    private CheckoutOrderViewModel mCheckoutOrderViewModel;

    public static PreBookCompleteFragment getNewInstance() {
        Logger.info(TAG, ": getNewInstance:");
        return new PreBookCompleteFragment();
    }

    /**
     * Returns silently when no view model was created, leaving the screen without state updates.
     */
    private void initData() {

        if (mCheckoutOrderViewModel == null) {
            return;
        }

        boolean hasValue = mCheckoutOrderViewModel.getOrderUiState().hasValue();

        // Observes only when the state holds no value yet; the IDLE state reset leaves holds none.
        if (!hasValue) {
            mCheckoutOrderViewModel.getOrderUiState().observe(this, resource -> onOrderStateChanged(resource));
        }

    }

    private void initView(View view) {
        mDeviceImage = (ImageView) view.findViewById(R.id.device_image);
        // The order goes out as soon as the view is created, with four null arguments; its result
        // arrives only through the observer set in initData.
        mCheckoutOrderViewModel.submitOrder(null, null, null, null);
        mTextInstructions = view.findViewById(R.id.text_instructions_one);
        tvPurchaseInfo = view.findViewById(R.id.tvPurchaseInfo);
        complete = view.findViewById(R.id.complete);
        tvPurchaseInfo.setVisibility(View.VISIBLE);
        mTextInstructions.setText(getString(R.string.prebook_screen_header));
        // Built as the description text, one space, then the stored pre-book end date.
        tvPurchaseInfo.setText(getString(R.string.prebook_screen_desc) +" "+ GcPreferenceStore.getInstance().getPreBookEndDate());
        ((Button) complete).setOnClickListener(this);
        String imageUrl = GcPreferenceStore.getInstance().getDeviceImageUrl();
        // The image is loaded only for a non-null, non-empty URL; otherwise device_image keeps its
        // layout content.
        if(imageUrl!=null && !imageUrl.isEmpty())
            ImageLoaderFactory.getSamsungSureImageLoader().loadImage(mContext, mDeviceImage, imageUrl);

    }

    private void onOrderStateChanged(OrderUiState orderUiState) {
        Logger.info(TAG, ": getOrderUIObservable:");
        // Null states are ignored, and the default branch hides the spinner for any state not
        // listed.
        if (orderUiState != null) {
            Logger.info(TAG, ": getOrderUIObservable: status = " + orderUiState.getState());
            switch (orderUiState.getState()) {
                case IDLE:
                    showProgress(false);
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    showProgress(false);
                    // Switches to done mode before the stored purchase state code is cleared to an
                    // empty string and a toast is shown.
                    handleSuccess();
                    GcPreferenceStore.getInstance().setPurchaseStateCode("");
                    Toast.makeText(getContext(), "Success", Toast.LENGTH_SHORT).show();
                    break;
                case ERROR:
                    showProgress(false);
                    showError(orderUiState.getError(), false);
                    // After the error is shown, the button turns into Retry, which makes the next
                    // tap resubmit.
                    handleError();
                    break;
                default:
                    showProgress(false);
                    break;
            }
        }
    }

    /**
     * Clears any earlier order state so that initData sees no value and registers its observer.
     */
    private void resetData() {
        if (mCheckoutOrderViewModel == null) {
            Logger.info(TAG, ": resetData:failed");
            return;
        }
        mCheckoutOrderViewModel.reset();
    }

    /**
     * The retry label set here is the flag onClick compares against; any label other than
     * text_done means resubmit.
     */
    public void handleError() {
        mTextInstructions.setVisibility(View.GONE);
        tvPurchaseInfo.setVisibility(View.GONE);
        complete.setText(R.string.text_retry);
    }

    public void handleSuccess() {
        mTextInstructions.setVisibility(View.VISIBLE);
        tvPurchaseInfo.setVisibility(View.VISIBLE);
        complete.setText(R.string.text_done);
    }
    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.complete:
                // The button label decides the action: text_done resets NachDocumentManager state
                // and finishes the activity, and any other label resubmits the same all-null
                // order.
                if(complete.getText().equals(getString(R.string.text_done))){
                    NachDocumentManager.getInstance().resetState();
                    getActivity().finish();
                }else {
                    mCheckoutOrderViewModel.submitOrder(null, null, null, null);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.congratulation_fragment, container, false);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(2);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle("Pre-Booking Complete");
        // A fresh lookup happens on each onCreateView, keyed on the host activity.
        mCheckoutOrderViewModel = ViewModelFactory2.create((BaseActivity) getActivity());
        // The order matters: reset must precede initData, or a value left from an earlier order
        // would skip observing, and initView submits only after the observer exists.
        resetData();
        initData();
        initView(view);
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu must contain cancel_loan_menu; findItem returns null otherwise, and setVisible
        // would throw.
        MenuItem item = menu.findItem(R.id.cancel_loan_menu);
        item.setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked under the TAG string "CongratulationFragment", the same name the congratulation
        // screen reports.
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
