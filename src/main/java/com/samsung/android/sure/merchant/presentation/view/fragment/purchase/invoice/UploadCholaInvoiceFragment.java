/*
 * Collects an invoice number, an optional GST number, optional dates and two cropped photos held
 * in the front and back fields, then hands them to the view model for upload. Photos pass through
 * a chain of activity results: tapping a side writes an image into that side's raw file, the
 * matching result starts a UCrop crop into a companion file, and the crop result sets that side's
 * taken flag and shows a preview. Upload outcomes come back through the view model's order
 * LiveData, observed in initData, which moves on to the next purchase step on success. Layout and
 * validation change with the GST preference and with whether the session country code equals
 * "HDB".
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.invoice;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.state.MerchantAppStates;
import com.samsung.android.sure.merchant.common.state.PurchaseStateManager;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.AppInstallationFragment;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.AppPreferences;
import unnamed.BaseFragment;
import unnamed.DeviceInfo;
import unnamed.Logger;
import unnamed.ScreenTracker;
import unnamed.UploadCholaInvoiceBinding;
import unnamed.UploadInvoiceViewModel;
import unnamed.ViewModelFactory2;

public class UploadCholaInvoiceFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "UploadInvoiceFragment";
    private UploadCholaInvoiceBinding mBinding;
    private UploadInvoiceViewModel mUploadInvoiceViewModel = null;
    /**
     * These four files are created by ensureBaseDirExist and stay null until then. Raw capture and
     * crop output are kept in separate files so the raw image remains the crop source.
     */
    private File invoiceFrontPhoto;
    private File invoiceFrontCropPhoto;
    private File invoiceBackPhoto;
    private File invoiceBackCropPhoto;
    /**
     * A flag becomes true only when a crop output for its side has been shown. Upload validation
     * reads these flags, not whether the files exist.
     */
    private boolean isFrontPhotoTaken = false;
    private boolean isBackPhotoTaken = false;

    public UploadCholaInvoiceFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     */
    public static UploadCholaInvoiceFragment getNewInstance() {
        UploadCholaInvoiceFragment fragment = new UploadCholaInvoiceFragment();
        return fragment;
    }

    /**
     * Requires ensureBaseDirExist to have run first, since it sets these fields. File.delete
     * returns false for a missing file, so a first visit only logs false.
     */
    private void deleteAllFiles() {
        Logger.i(TAG, "deleteAllFiles delete FrontCropPhoto successful: " + invoiceFrontCropPhoto.delete());
        Logger.i(TAG, "deleteAllFiles delete FrontPhoto successful: " + invoiceFrontPhoto.delete());
        Logger.i(TAG, "deleteAllFiles delete BackPhoto successful: " + invoiceBackPhoto.delete());
        Logger.i(TAG, "deleteAllFiles delete BackCropPhoto successful: " + invoiceBackCropPhoto.delete());
    }

    /**
     * All four files live in an "images" folder under the app's internal files directory. Their
     * names are fixed, so each new capture or crop overwrites the previous one for that side.
     */
    private void ensureBaseDirExist() {
        File baseDir = new File(AppContextHolder.get().getFilesDir(), "images");
        if (!baseDir.exists()) {
            boolean operationSuccessful = baseDir.mkdir();
            Logger.i(TAG, "ensureBaseDirExist operationSuccessful: " + operationSuccessful);
        }

        invoiceFrontPhoto = new File(baseDir, "upload_invoice.jpeg");
        invoiceFrontCropPhoto = new File(baseDir, "upload_corp_invoice.jpeg");
        invoiceBackPhoto = new File(baseDir, "upload_osv.jpeg");
        invoiceBackCropPhoto = new File(baseDir, "upload_corp_osv.jpeg");
    }

    /**
     * Shows UCrop's own error message when one is attached, else a generic unexpected-error toast.
     */
    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(getContext(), cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(), R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The side is told apart by the crop output's file name. For example, an output path ending in
     * upload_corp_osv.jpeg sets the back flag and previews in the back image view. Setting
     * resource 0 first clears the view's stored URI, so the same file URI is reloaded after a
     * re-crop. Any exception or a missing output clears both flags, so both sides must be cropped
     * again.
     */
    private void handleCropResult(Intent result) {
        if (UCrop.getOutput(result) != null) {
            try {
                if (Objects.requireNonNull(UCrop.getOutput(result).getPath()).contains("upload_corp_invoice.jpeg")) {
                    isFrontPhotoTaken = true;
                    mBinding.ivFrontInvoice.setVisibility(View.VISIBLE);
                    mBinding.ivFrontInvoice.setImageResource(0);
                    mBinding.ivFrontInvoice.refreshDrawableState();
                    mBinding.ivFrontInvoice.setImageURI(UCrop.getOutput(result));
                } else if (UCrop.getOutput(result).getPath().contains("upload_corp_osv.jpeg")) {
                    isBackPhotoTaken = true;
                    mBinding.ivBackInvoice.setVisibility(View.VISIBLE);
                    mBinding.ivBackInvoice.setImageResource(0);
                    mBinding.ivBackInvoice.refreshDrawableState();
                    mBinding.ivBackInvoice.setImageURI(UCrop.getOutput(result));
                }
            } catch (Exception e) {
                isFrontPhotoTaken = false;
                isBackPhotoTaken = false;
                System.out.println("Exception--->" + e.getMessage());
            }
        } else {
            isFrontPhotoTaken = false;
            isBackPhotoTaken = false;
            Toast.makeText(getContext(), R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called only with true, from the observer. When GST is off and the country code is not "HDB",
     * the purchase-verified state is saved and the state manager chooses the next fragment;
     * otherwise the app-installation screen replaces this one directly.
     */
    private void handleUploadInvoiceSuccessResult(boolean result) {
        Logger.d(TAG, ": handleUpdateOrderInvoiceResult: updateOrderCommit = " + result);
        if (result) {
            if (!AppPreferences.isGstEnabled() && !"HDB".equalsIgnoreCase(AppPreferences.getSession().getCountryCode())) {
                DeviceInfo.getInstance().saveState(MerchantAppStates.ClientStates.PURCHASE_VERIFIED.getPurchaseStateName());
                PurchaseStateManager.getInstance().launchNextFragment((BaseActivity) getActivity());
            } else {
                AppInstallationFragment installationFragment = AppInstallationFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(installationFragment, R.id.frame_content);
            }
        } else {
            System.out.println("Invoice update--->" + result);
        }

    }

    /**
     * Uses the same single-observer guard as elsewhere. On SUCCESS, navigation is triggered before
     * the progress indicator is hidden.
     */
    private void initData() {
        if (mUploadInvoiceViewModel == null) {
            Logger.e(TAG, ": initData:failed");
        } else {
            if (!mUploadInvoiceViewModel.getOrderLiveData().hasObservers()) {
                mUploadInvoiceViewModel.getOrderLiveData().observe(this, uiState -> {
                    Logger.d(TAG, ": getOrderUIObservable:");
                    if (uiState != null) {
                        Logger.d(TAG, ": getOrderUIObservable: status = " + uiState.getStatus());
                        switch (uiState.getStatus()) {
                            case IN_PROGRESS:
                                showProgress(true);
                                break;
                            case SUCCESS:

                                handleUploadInvoiceSuccessResult(true);
                                showProgress(false);
                                break;
                            case ERROR:
                                showProgress(false);
                                showError(uiState.getErrorMessage(), false);
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * "HDB" sessions show the two date fields and make the date field open a picker. GST sessions
     * hide the front-invoice layout and show a GST number field, which matches validation needing
     * only the back photo in that mode.
     */
    private void initView() {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.sure_download_screen);
        mBinding.btnNext.setOnClickListener(this);
        mBinding.llUploadFrontInvoice.setOnClickListener(this);
        mBinding.llUploadBackInvoice.setOnClickListener(this);
        if ("HDB".equalsIgnoreCase(AppPreferences.getSession().getCountryCode())) {
            mBinding.invoiceDueDateLayout.setVisibility(View.VISIBLE);
            mBinding.invoiceDateLayout.setVisibility(View.VISIBLE);
            mBinding.etInvoiceDate.setOnClickListener(this);
        }
        if (AppPreferences.isGstEnabled()) {
            mBinding.frontInvoiceLayout.setVisibility(View.GONE);
            mBinding.tvInvoiceTitle.setText(getString(R.string.purchase_invoice));
            mBinding.gstNumberLayout.setVisibility(View.VISIBLE);
        }
    }

    private void resetData() {
        mUploadInvoiceViewModel.resetState();
    }

    private void setError(EditText target, String errorMessage) {
        target.setError(errorMessage);
        target.requestFocus();
    }

    private void setInvoiceViewModel(UploadInvoiceViewModel viewModel) {
        mUploadInvoiceViewModel = viewModel;
    }

    /**
     * Checks run in order: invoice number, then GST number, then photos. With GST on, invoice
     * "INV1" and GST "22AB" become "INV1_22AB" and only the back photo is required. With GST off,
     * both flags must be true. Any failure shows a toast and uploads nothing.
     */
    private void uploadInvoiceDoc() {
        String invoiceNumber = "";
        if (Objects.requireNonNull(mBinding.etInvoiceNumber.getText()).toString().isEmpty()) {
            Toast.makeText(getContext(), R.string.text_invoice_number_should_not_be_empty, Toast.LENGTH_LONG).show();
        } else {
            invoiceNumber = mBinding.etInvoiceNumber.getText().toString();
            if (AppPreferences.isGstEnabled()) {
                if (TextUtils.isEmpty(mBinding.etGstNumber.getText().toString())) {
                    Toast.makeText(getContext(), R.string.please_enter_gst_number, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    invoiceNumber = invoiceNumber + "_" + mBinding.etGstNumber.getText().toString();
                }
            }
            if (AppPreferences.isGstEnabled()) {
                if (!isBackPhotoTaken) {
                    Toast.makeText(getContext(), getString(R.string.invoice_validation_msg),
                            Toast.LENGTH_LONG).show();
                } else {
                    upload(invoiceNumber);
                }
            } else {
                if (!(isFrontPhotoTaken && isBackPhotoTaken)) {
                    Toast.makeText(getContext(), getString(R.string.invoice_validation_msg),
                            Toast.LENGTH_LONG).show();
                } else {
                    upload(invoiceNumber);
                }
            }

        }

    }

    /**
     * For "HDB" sessions the due-date field and the date field must both be filled. The first
     * empty one gets an error and focus, and nothing is sent. Other sessions send empty strings
     * for both. Both crop files are passed in every case.
     */
    private void upload(String iNumber) {
        String iDueDate = "";
        String iValue = "";
        if ("HDB".equalsIgnoreCase(AppPreferences.getSession().getCountryCode())) {
            if (TextUtils.isEmpty(mBinding.etInvoiceDueDate.getText().toString())) {
                setError(mBinding.etInvoiceDueDate, getString(R.string.error_field_required));
                return;
            } else {
                iDueDate = mBinding.etInvoiceDueDate.getText().toString();
            }
            if (TextUtils.isEmpty(mBinding.etInvoiceDate.getText().toString())) {
                setError(mBinding.etInvoiceDate, getString(R.string.error_field_required));
                return;
            } else {
                iValue = mBinding.etInvoiceDate.getText().toString();
            }
        }
        // Upload invoice doc
        mUploadInvoiceViewModel.uploadInvoice(invoiceFrontCropPhoto, invoiceBackCropPhoto,
                iNumber, iDueDate, iValue, true);
    }

    /**
     * Request code 1001 crops the front raw file into the front crop file, and 135 does the same
     * for the back. A cancelled result does nothing. A UCrop result goes to the result handler on
     * success, or to the error handler on RESULT_ERROR; either is skipped when no data intent
     * comes back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    ActivityUtils.cropImage(getActivity(), invoiceFrontPhoto, invoiceFrontCropPhoto);

                }
                break;
            case 135:
                if (resultCode == Activity.RESULT_OK) {
                    ActivityUtils.cropImage(getActivity(), invoiceBackPhoto, invoiceBackCropPhoto);
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        handleCropResult(data);
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    if (data != null) {
                        handleCropError(data);
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Tapping a side hands that side's raw file to ActivityUtils.showImageSource, so the image
     * lands where onActivityResult later reads it. Tapping the date field opens the picker.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                uploadInvoiceDoc();
                break;
            case R.id.llUploadBackInvoice:
                ActivityUtils.showImageSource(getActivity(), invoiceBackPhoto);
                break;
            case R.id.llUploadFrontInvoice:
                ActivityUtils.showImageSource(getActivity(), invoiceFrontPhoto);
                break;
            case R.id.etInvoiceDate:
               showDatePickerDialog(view);
                mBinding.etInvoiceDate.setFocusableInTouchMode(true);
                break;
        }
    }


    /**
     * The view model is set here, before onCreateView calls resetData, which uses it without a
     * null check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setHasOptionsMenu(true);
        setInvoiceViewModel(ViewModelFactory2.obtainViewModel((BaseActivity) getActivity()));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = UploadCholaInvoiceBinding.inflate(inflater,container,false);
        ensureBaseDirExist();
        // Stale photos are deleted on every view creation, and the taken flags are reset with
        // them.
        deleteAllFiles();
        isFrontPhotoTaken = false;
        isBackPhotoTaken = false;
        initView();
        resetData();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Only sessions whose country code is not "HDB" get the cancel-loan item relabelled with
        // the suspend text.
        if (!"HDB".equalsIgnoreCase(AppPreferences.getSession().getCountryCode())) {
            menu.findItem(R.id.cancel_loan_menu).setTitle(R.string.suspend_loan);
        }
    }

    /**
     * Code 101 opens the camera into the front raw file and 135 into the back one. The first grant
     * result decides, and an empty or denied result shows a toast. Any other code goes to the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case 101:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ActivityUtils.openCamera(getActivity(), invoiceFrontPhoto);
                } else {
                    Toast.makeText(getActivity(), "Please grant camera permission", Toast.LENGTH_SHORT).show();
                }
                break;
            case 135:
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ActivityUtils.openCamera(getActivity(), invoiceBackPhoto);
                } else {
                    Toast.makeText(getActivity(), "Please grant camera permission", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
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
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(6,
                getActivity().getString(R.string.install_app), "Invoice capture");
    }

    /**
     * The picker opens on today, and its max date of now blocks future dates. DatePicker months
     * are zero-based, as Calendar.set expects, so month index 0 formats as 01 in the yyyy-MM-dd
     * text. The result always goes into etInvoiceDate, whatever view is passed in.
     */
    public void showDatePickerDialog(final View view) {
        final Calendar calendar = Calendar.getInstance(); int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                /* Save the date picked somewhere */
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
                Calendar cal = Calendar.getInstance();
                cal.set(year, month, dayOfMonth);
                String currentDate = sdf.format(cal.getTime());
                mBinding.etInvoiceDate.setText(currentDate);
            }
        }, year, month, day);
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }


}
