/*
 * Collects a nominee name and relationship for the credit shield insurance step and submits them
 * through a nominee view model. The relationship field acts as a picker: touching it opens a modal
 * popup list built from a string array resource, and choosing an entry fills the field. The view
 * model is created in onCreate, then reset and observed in onCreateView. A successful submission
 * records the BANK_DETAILS_SUBMITTED state and moves to the next step, the same step the bank
 * details screen uses when credit shield does not apply.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.widget.ListPopupWindow;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.util.Arrays;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.CreditShieldNomineeViewModel;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.OfferUtils;
import unnamed.ResourceState;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

public class CreditShieldInsuranceNomineeFragment extends BaseFragment implements View.OnTouchListener {
    private static final String TAG = "CreditShieldInsuranceNomineeFragment";

    private EditText mNomineeName;
    private EditText mNomineeRelationView;
    private CreditShieldNomineeViewModel mCreditShieldInsuranceNomineeViewModel;
    /**
     * Popup of relationship choices anchored under mNomineeRelationView; onTouch shows it.
     */
    private ListPopupWindow mNomineeRelationList;
    private Context mContext ;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.nominee_credshield_tvs_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.nominee_destials);
        // Views are bound before resetState and initData, which need the view model created in
        // onCreate.
        initView(fragmentView);
        //Reset ViewModel state
        resetState();

        initData();
        return fragmentView;
    }

    private void initView(View fragmentView) {
        mNomineeName = fragmentView.findViewById(R.id.nominee_name_view);
        initNomineeRelationship(fragmentView);
        initNextButton(fragmentView);
    }

    private void initNextButton(View fragmentView) {
        fragmentView.findViewById(R.id.insurancenomineenext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptNext();
            }
        });
    }

    private void initNomineeRelationship(View fragmentView) {
        // The popup's adapter and its click handler share this list, so a clicked position maps
        // directly to its text.
        final List<String> mNomineeRelationship = Arrays.asList(getResources().getStringArray(R.array.nominee_relationship_type_array));
        mNomineeRelationView = (EditText) fragmentView.findViewById(R.id.nominee_relationship);
        mNomineeRelationView.setOnTouchListener(this);
        mNomineeRelationList = new ListPopupWindow(getActivity());
        mNomineeRelationList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mNomineeRelationship));
        mNomineeRelationList.setAnchorView(mNomineeRelationView);
        mNomineeRelationList.setModal(true);
        mNomineeRelationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Filling the field also clears its required-field error and closes the popup.
                mNomineeRelationView.setText(mNomineeRelationship.get(position));
                mNomineeRelationView.setError(null);
                mNomineeRelationList.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The hosting activity must be a BaseActivity for this cast to succeed.
        setCreditShieldInsuranceNomineeViewModel(ViewModelFactory2.createNomineeViewModel((BaseActivity) getActivity()));
    }

    private void setCreditShieldInsuranceNomineeViewModel(CreditShieldNomineeViewModel creditShieldInsuranceNomineeViewModel) {
        this.mCreditShieldInsuranceNomineeViewModel = creditShieldInsuranceNomineeViewModel;
    }

    private void initData() {
        if (mCreditShieldInsuranceNomineeViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        // Only one observer is attached, even if the view is created again.
        if (!mCreditShieldInsuranceNomineeViewModel.getUIObservable().hasObservers()) {
            mCreditShieldInsuranceNomineeViewModel.getUIObservable().observe(this, this::onNomineeUiState);
        }

    }

    /**
     * Unlike the bank details observers, IDLE also hides progress. SUCCESS advances the flow,
     * ERROR shows the error, and a null state is ignored.
     */
    private void onNomineeUiState(final ResourceState resourceState) {
        Logger.info(TAG, ": getPurchaseUIObservable:");

        if (resourceState == null) {
            return;
        }

        Logger.info(TAG, ": getPurchaseUIObservable: status = " + resourceState.getStatus());

        switch (resourceState.getStatus()) {
            case IDLE:
                showProgress(false);
                break;
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS: {
                handleupdatNomineeDetailsResult(true);
                showProgress(false);
                break;
            }
            case ERROR:
                showProgress(false);
                showError(resourceState.getError(), false);
                break;
            default:
                break;
        }
    }

    private void handleupdatNomineeDetailsResult(boolean result) {
        Logger.info(TAG, ": getPurchaseUIObservable: handleCreatePurchaseResult = " + result);
        if (result) {
            // Records the same BANK_DETAILS_SUBMITTED state that the bank details screen sets on
            // its non credit shield path, then navigates on.
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.BANK_DETAILS_SUBMITTED.getStateCode());
            FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
        }
    }

    private void attemptNext() {
        // Old errors are cleared first so only this attempt's problems are shown.
        mNomineeName.setError(null);
        mNomineeRelationView.setError(null);

        // Store values at the time of the purchase attempt.
        String nominee_name = mNomineeName.getText().toString().trim();
        // Both values are trimmed, so a field holding only spaces counts as empty.
        String nominee_relation = mNomineeRelationView.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(nominee_relation)) {
            mNomineeRelationView.setError(getString(R.string.error_field_required));
            focusView = mNomineeRelationView;
            cancel = true;

        }

        // The name is checked last, so when both fields are empty focus goes to the name field.
        if (TextUtils.isEmpty(nominee_name)) {
            mNomineeName.setError(getString(R.string.error_field_required));
            focusView = mNomineeName;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            updateNomineeDetails(nominee_name, nominee_relation);
        }
    }

    private void updateNomineeDetails(String nominee_name, String nominee_relation) {

        // The submission's status comes back through onNomineeUiState.
        mCreditShieldInsuranceNomineeViewModel.submitNominee(nominee_name, nominee_relation);
    }

    public static CreditShieldInsuranceNomineeFragment getNewInstance() {
        return new CreditShieldInsuranceNomineeFragment();
    }

    private void resetState() {
        if (mCreditShieldInsuranceNomineeViewModel == null) {
            Logger.error(TAG, ": resetData:failed");
            return;
        }

        mCreditShieldInsuranceNomineeViewModel.resetData();

    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        // Every ACTION_UP is consumed and returns true, and on the relationship field it opens the
        // popup, so the field's own release handling does not run. All other actions return false
        // and pass through.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.nominee_relationship:
                    mNomineeRelationList.show();
                    break;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        //Hide keyboard if it is already present
        OfferUtils.hideKeyboard(getActivity());
        // Records a screen view under TAG each time the fragment resumes.
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
