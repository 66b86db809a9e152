/*
 * Lets the user enter an invoice number and asks the shared view model to fetch that invoice. When
 * the fetch succeeds, it shows the fetched document in a list and requires a confirmation checkbox
 * before moving to the app-installation screen. onCreate obtains the view model; onCreateView then
 * builds the views, clears the view model's state and attaches one observer, so fetch results
 * arrive through that LiveData rather than as return values. The confirm button's look follows the
 * checkbox, and the path list shared with the adapter is rewritten in place on each successful
 * fetch.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.invoice;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.AppInstallationFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.ColorResources;
import unnamed.DocumentListAdapter;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OsvOtpVerificationViewModel;
import unnamed.ScreenTracker;
import unnamed.BaseFragment;
import unnamed.ViewModelFactory2;

public class TvsInvoiceFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "TvsInvoiceFragment";

    private EditText mInvoiceNumber;
    private Button generateInvoice;
    private Button confirm;
    private OsvOtpVerificationViewModel mOsvOtpVerificationViewModel;
    private String invoiceNo;
    private RecyclerView mInvoiceRecyclerView;
    private DocumentListAdapter mListAdapter;
    /**
     * The adapter is built over this same list object, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<String> mDoFilePathList = new ArrayList<>();
    private CheckBox invoiceDetailsConfirmationCheckBox;
    private CardView invoiceNumberCardView;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment TvsInvoiceFragment.
     */
    public static TvsInvoiceFragment getNewInstance() {
        Logger.d(TAG, ": getNewInstance:");
        TvsInvoiceFragment fragment = new TvsInvoiceFragment();
        return fragment;
    }

    /**
     * Must run before initData, whose observer uses the confirm button, the checkbox, the card and
     * the adapter set up here. The cast assumes the host is the enrollment activity, which is told
     * to show progress step 6.
     */
    private void initView(View view) {
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(6,
                getActivity().getString(R.string.install_app), "Invoice capture");
        mInvoiceNumber = view.findViewById(R.id.invoiceNumber);
        generateInvoice = view.findViewById(R.id.generate_invoice);
        confirm = view.findViewById(R.id.confirm);
        invoiceNumberCardView = view.findViewById(R.id.invoice_view);
        invoiceDetailsConfirmationCheckBox = view.findViewById(R.id.invoice_details_confirmation_checkbox);
        generateInvoice.setOnClickListener(this);
        confirm.setOnClickListener(this);
        mInvoiceRecyclerView = view.findViewById(R.id.invoice_recycler_view);
        setupAdapter();
        // Gray background and gray text mark confirm as not yet agreed, but the button stays
        // clickable either way, so onClick checks the box again before navigating.
        invoiceDetailsConfirmationCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (invoiceDetailsConfirmationCheckBox.isChecked()) {
                confirm.setBackground(getContext().getDrawable(R.drawable.home_start_button_background));
                confirm.setTextColor(ColorResources.getColor(getActivity(),R.color.white));
            } else {
                confirm.setBackground(getContext().getDrawable(R.drawable.button_background_gray_color));
                confirm.setTextColor(ColorResources.getColor(getActivity(),R.color.gray));
            }

        });
    }

    /**
     * Validates the trimmed input. For example, "  " trims to empty, so the field shows a
     * required-field error, takes focus, and no fetch starts. Otherwise the view model's state is
     * cleared before the fetch is requested.
     */
    private void generateInvoice() {
        Logger.d(TAG, "generateInvoice: ");
        mInvoiceNumber.setError(null);

        View focusView = null;
        boolean cancel = false;

        invoiceNo = mInvoiceNumber.getText().toString().trim();
        if (TextUtils.isEmpty(invoiceNo)) {
            cancel = true;
            mInvoiceNumber.setError(getString(R.string.error_field_required));
            focusView = mInvoiceNumber;
        }
        if (cancel) {
            focusView.requestFocus();
        } else {
            resetData();
            getInvoice(invoiceNo);
        }

    }

    private void getInvoice(String invoiceNo) {
        mOsvOtpVerificationViewModel.fetchInvoice(invoiceNo);
    }

    /**
     * The observer is registered only when the LiveData has none, so running this again on a new
     * view does not stack a second observer. Without a view model, nothing is observed and only a
     * log line is written.
     */
    private void initData() {
        if (mOsvOtpVerificationViewModel == null) {
            Logger.d(TAG, ": initData:failed");
        } else {
            if (!mOsvOtpVerificationViewModel.getInvoiceLiveData().hasObservers()) {
                mOsvOtpVerificationViewModel.getInvoiceLiveData().observe(this, invoiceUiState -> {
                    Logger.d(TAG, ": getInvoiceUIObservable:");
                    if (invoiceUiState != null) {
                        Logger.d(TAG, ": getInvoiceUIObservable: status = " + invoiceUiState.getStatus());
                        switch (invoiceUiState.getStatus()) {
                            case IN_PROGRESS:
                                showProgress(true);
                                break;
                            case SUCCESS:
                                showProgress(false);
                                // Exactly one document is listed: the list is emptied, refilled
                                // with the absolute path of the invoice file held by the document
                                // manager, and then redrawn.
                                mDoFilePathList.clear();
                                mDoFilePathList.add(NachDocumentManager.getInstance().getInvoiceFile().getAbsolutePath());
                                mListAdapter.notifyDataSetChanged();
                                confirm.setVisibility(View.VISIBLE);
                                invoiceDetailsConfirmationCheckBox.setVisibility(View.VISIBLE);
                                // Success hides the input card and the generate button, unchecks
                                // the box and restyles confirm gray, so each fetched invoice needs
                                // a fresh agreement.
                                invoiceDetailsConfirmationCheckBox.setChecked(false);
                                generateInvoice.setVisibility(View.GONE);
                                invoiceNumberCardView.setVisibility(View.GONE);
                                confirm.setBackground(getContext().getDrawable(R.drawable.button_background_gray_color));
                                confirm.setTextColor(ColorResources.getColor(getActivity(),R.color.gray));
                                break;
                            case ERROR:
                                showProgress(false);
                                showError(invoiceUiState.getErrorMessage(), false);
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Clears the view model's state; called from onCreateView before observing and from
     * generateInvoice before each fetch.
     */
    private void resetData() {
        if (mOsvOtpVerificationViewModel == null) {
            Logger.d(TAG, ": initData:failed");
        } else {
            mOsvOtpVerificationViewModel.clearState();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void setOtpVerificationViewModel(OsvOtpVerificationViewModel viewModel) {
        mOsvOtpVerificationViewModel = viewModel;
    }

    /**
     * Confirm moves on only when the box is checked, replacing this fragment in frame_content with
     * the app-installation screen; otherwise a short toast asks the user to agree to the invoice
     * details.
     */
    @Override
    public void onClick(View v) {
        Logger.d(TAG, "onClick: ");
        switch (v.getId()) {
            case R.id.confirm:
                if (invoiceDetailsConfirmationCheckBox.isChecked()) {
                    AppInstallationFragment fragment = AppInstallationFragment.getNewInstance();
                    ((BaseActivity) getActivity()).replaceFragment(fragment, R.id.frame_content);
                } else {
                    Toast.makeText(getActivity(), R.string.agree_invoice_details, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.generate_invoice:
                generateInvoice();
                break;

        }
    }

    /**
     * The view model is obtained here because onCreateView, which runs later, calls resetData and
     * initData, and both use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setHasOptionsMenu(true);
        setOtpVerificationViewModel(ViewModelFactory2.provideOtpViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tvs_invoice, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.document_upload);
        initView(view);
        resetData();
        initData();
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Relabels the host menu's cancel-loan item with the suspend text while this screen is
        // shown.
        menu.findItem(R.id.cancel_loan_menu).setTitle(R.string.suspend_loan);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityUtils.applyWindowFlags(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).hideTopProgress();
    }

    /**
     * Gives the list a vertical linear layout and an adapter that reads mDoFilePathList directly.
     */
    private void setupAdapter() {
        mListAdapter = new DocumentListAdapter(getActivity(),mDoFilePathList);
        mInvoiceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mInvoiceRecyclerView.setAdapter(mListAdapter);
    }
}
