/*
 * Runs the step where the customer confirms identity, either by showing a stored Nafath code or by
 * reading a six-digit SMS code from a pin field chosen by locale. onCreate fetches three view
 * models from ViewModelFactory2, and onCreateView builds the view, resets those models and only
 * then attaches observers to their observables. Pressing submit calls verifySubCredit on the
 * TrustingSocial model. A SUCCESS from either the sub-credit or the KYC observable stores the
 * completed step and navigates on. An ERROR shows the error and cancels the order, and its result
 * ends in a final "Loan is cancelled" message.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.util.pinfield.ArSquarePinField;
import com.samsung.android.sure.merchant.common.util.pinfield.SquarePinField;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditSvcType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import unnamed.AadhaarKycViewModel;
import unnamed.BaseFragment;
import unnamed.CancelOrderViewModel;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.ResourceState;
import unnamed.ScreenTracker;
import unnamed.TrustingSocialViewModel;
import unnamed.ViewModelFactory2;

public class NafathCodeSaudiFragment extends BaseFragment {
  private static final String TAG = "NafathCodeSaudiFragment";
  /**
   * Only one of this field and ar_nafath_pin_field is made visible, and checkNafathVerification
   * reads whichever one isArSaLocale selects, so the two checks must stay in step.
   */
  private SquarePinField nafath_pin_field;
  private TextView nafath_header;
  private TextView nafath_code;
  private ArSquarePinField ar_nafath_pin_field;
  private EditText nafath_pin_fieldAr;
  private TextView attempts_left;
  private TextView time_regenerate;
  private Button btnNextNafath;

  private AadhaarKycViewModel mAadhaarKYCViewModel;
  private TrustingSocialViewModel mTrustingSocialViewModel;
  private CancelOrderViewModel mCancelOrderViewModel;

  /**
   * Remaining submit attempts: each press of submit lowers it by one, and once it reaches 0
   * further presses do nothing. Starting at 300, it allows 300 presses.
   */
  private int counter = 300;
  /**
   * Set just before the cancel request and cleared when its result arrives; initCancelLoan
   * attaches its observer only while this is true.
   */
  private boolean loanCancelled = false;
  private CountDownTimer mCountDownTimer;

  /**
   * Renders the counter, for example "299 attempts left". initView hides this view, so the text is
   * kept current but is not shown.
   */
  private void attemptsLeft(){
    attempts_left.setText(counter+" attempts left");
  }

  /**
   * The flag must be set before initCancelLoan, which checks it. The observer is attached before
   * cancelOrder is called so that the request's progress and result reach
   * onCancelLoanStateChanged.
   */
  private void cancelLoan(){
    loanCancelled = true;
    initCancelLoan();
    mCancelOrderViewModel.cancelOrder("None","None",false);
  }

  private void checkNafathConfirmation() {
    if (mAadhaarKYCViewModel != null)
      mAadhaarKYCViewModel.checkNafathConfirmation();
  }

  /**
   * Sends a request only for a non-empty code of at least six characters. An attempt is counted
   * before validation, so invalid input also uses one up. Example: with counter at 300, entering
   * "123" leaves 299, sets text_invalid_otp on the field, focuses it and sends nothing.
   */
  private void checkNafathVerification(){
    String nafathCode = "" ;
    boolean cancel = false;
    View focusView = null;

    if (counter > 0) {
      counter = counter-1;
      attemptsLeft();
      // The service type is written to a static field on NachDocumentManager before the request is
      // made. When nafathCodeEnabled is set, neither pin field is read and a fixed six-character
      // code is sent.
      if(NachDocumentManager.getInstance().nafathCodeEnabled){
        NachDocumentManager.serviceType = SubCreditSvcType.SvcTypeEnum.SA_NAFATH;
        nafathCode = "123456";
      } else {
        NachDocumentManager.serviceType = SubCreditSvcType.SvcTypeEnum.SA_SMS;
        if (NachDocumentManager.getInstance().isArSaLocale()) {
          nafathCode = ar_nafath_pin_field.getText().toString();
        } else {
          nafathCode = nafath_pin_field.getText().toString();
        }
      }

      // Only codes that are empty or shorter than six characters are rejected; longer input passes
      // through unchanged.
      if (TextUtils.isEmpty(nafathCode)) {
        if (NachDocumentManager.getInstance().isArSaLocale()) {
          ar_nafath_pin_field.setError(getString(R.string.error_field_required));
          focusView = ar_nafath_pin_field;
        } else {
          nafath_pin_field.setError(getString(R.string.error_field_required));
          focusView = nafath_pin_field;
        }

        cancel = true;
      } else if (nafathCode.length() < 6) {
        if (NachDocumentManager.getInstance().isArSaLocale()) {
          ar_nafath_pin_field.setError(getString(R.string.text_invalid_otp));
          focusView = ar_nafath_pin_field;
        } else {
          nafath_pin_field.setError(getString(R.string.text_invalid_otp));
          focusView = nafath_pin_field;
        }

        cancel = true;
      }

      // Both rejecting branches assign focusView, so it is non-null whenever cancel is true.
      if (cancel) {
        focusView.requestFocus();
      } else {
        // Trusting Social API called here
        mTrustingSocialViewModel.verifySubCredit("",nafathCode);
      }
    }
  }

  public static NafathCodeSaudiFragment getNewInstance() {
    return new NafathCodeSaudiFragment();
  }

  /**
   * Acts only on true. Observers are removed first, so later emissions from either model cannot
   * start navigation again. The step code is stored before navigating so the next screen sees
   * NAFATH_COMPLETED.
   */
  private void handleCheckNafathStatus(boolean isverified) {
    Logger.debug(TAG, ": checkNafathStatus: =" + isverified);
    if (isverified) {
      mAadhaarKYCViewModel.removeObservers(this);
      mTrustingSocialViewModel.removeObservers(this);
      OfferUtils.onScreenHidden(getActivity());
      GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.NAFATH_COMPLETED.getCode());
      FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
    }
  }

  /**
   * Without a cancel view model this only logs, and no cancel result will ever be observed.
   */
  private void initCancelLoan() {
    if (mCancelOrderViewModel == null) {
      Logger.error(TAG, ": initData:failed");
      return;
    }
    if (loanCancelled) {
      // The observer is only attached if hasObservers() is false, so calling this again does not
      // register a second observer.
      if (!mCancelOrderViewModel.getOrderUIObservable().hasObservers())
        mCancelOrderViewModel.getOrderUIObservable()
                .observe(this, value -> onCancelLoanStateChanged((ResourceState) value));
    }
  }

  /**
   * Attaches the KYC observer before checking the TrustingSocial model. If only the second model
   * is null, the first observer is still attached.
   */
  private void initData() {
    if (mAadhaarKYCViewModel == null) {
      Logger.error(TAG, ": initData:failed");
      return;
    }
    // The hasObservers check stops a second observer being added when the view is created again
    // while an earlier one is still attached.
    if (!mAadhaarKYCViewModel.getKycPurchaseUIObservable().hasObservers())
      mAadhaarKYCViewModel.getKycPurchaseUIObservable()
              .observe(this, value -> onKycPurchaseStateChanged((ResourceState) value));

    if (mTrustingSocialViewModel == null) {
      Logger.error(TAG, ": initData:failed");
      return;
    }
    if (!mTrustingSocialViewModel.getPurchaseSubCreditVerificationUIObservable().hasObservers())
      mTrustingSocialViewModel.getPurchaseSubCreditVerificationUIObservable()
              .observe(this, value -> onPurchaseSubCreditStateChanged((ResourceState) value));

  }

  private void initSubmitButton(View view) {
    Button btnSendOtpForNafathCode = (Button) view.findViewById(R.id.btnNextNafath);
    btnSendOtpForNafathCode.setOnClickListener(this::onSubmitClicked);
  }

  /**
   * Looks up every view, then picks the mode. With nafathCodeEnabled it shows the stored code and
   * hides the pin field; otherwise it shows the pin field that matches the locale.
   */
  private void initView(View itemView) {
    nafath_header = (TextView)itemView.findViewById(R.id.nafath_header);
    nafath_code = (TextView)itemView.findViewById(R.id.nafath_code);
    nafath_pin_field = itemView.findViewById(R.id.nafath_pin_field);
    ar_nafath_pin_field = itemView.findViewById(R.id.ar_nafath_pin_field);
    nafath_pin_fieldAr = itemView.findViewById(R.id.nafath_pin_fieldAr);
    attempts_left = (TextView)itemView.findViewById(R.id.attempts_left);
    attempts_left.setVisibility(View.GONE);
    time_regenerate = (TextView)itemView.findViewById(R.id.time_regenerate);
    btnNextNafath = (Button)itemView.findViewById(R.id.btnNextNafath);

    attemptsLeft();

    if(NachDocumentManager.getInstance().nafathCodeEnabled){
      nafath_header.setText(getResources().getString(R.string.ask_customer));
      nafath_code.setVisibility(View.VISIBLE);
      nafath_code.setText(GcPreferenceStore.getInstance().getNafathCode());
      nafath_pin_field.setVisibility(View.GONE);
    } else{
      nafath_header.setText(getResources().getString(R.string.ask_customer_otp));
      nafath_code.setVisibility(View.GONE);
      if (NachDocumentManager.getInstance().isArSaLocale())
        ar_nafath_pin_field.setVisibility(View.VISIBLE);
      else
        nafath_pin_field.setVisibility(View.VISIBLE);
    }
    // Uses its own lookup of the submit button, separate from the btnNextNafath field.
    initSubmitButton(itemView);
  }

  /**
   * SUCCESS and ERROR are treated alike. Both clear the flag and show the same message, passing
   * true to showError, so a failed cancel looks the same to the user as a successful one.
   */
  private void onCancelLoanStateChanged(ResourceState resource) {
    Logger.debug(TAG, ": getOrderUIObservable:");
    if (resource != null) {
      Logger.debug(TAG, ": getOrderUIObservable: status = " + resource.getStatus());
      switch (resource.getStatus()) {
        case SUCCESS:
          showProgress(false);
          loanCancelled = false;
          showError("Nafath Failed!","Loan is cancelled.",true);
          break;
        case IN_PROGRESS:
          showProgress(true);
          break;
        case ERROR:
          showProgress(false);
          loanCancelled = false;
          showError("Nafath Failed!","Loan is cancelled.",true);
          break;
      }
    }
  }

  /**
   * On ERROR the submit button is enabled again before the error is shown and the order cancelled.
   */
  private void onKycPurchaseStateChanged(ResourceState resource) {
    Logger.debug(TAG, ": getKycPurchaseUIObservable:");
    if (resource != null) {
      Logger.debug(TAG, ": getKycPurchaseUIObservable: status = " + resource.getStatus());
      switch (resource.getStatus()) {
        case SUCCESS:
          showProgress(false);
          handleCheckNafathStatus(true);
          break;
        case ERROR:
          OfferUtils.setViewEnabled(true, btnNextNafath);
          Throwable e = resource.getError();
          showProgress(false);
          showError(e, false);
          cancelLoan();
          break;
        case IN_PROGRESS:
          showProgress(true, R.string.nafath_progress);
          break;
        case IDLE:
          showProgress(false);
          break;
      }
    }
  }

  /**
   * On ERROR the value 4 is saved as the trust-social status before the error is shown and the
   * loan cancelled.
   */
  private void onPurchaseSubCreditStateChanged(ResourceState resource) {
    Logger.debug(TAG, ": getPurchaseSubCreditVerificationUIObservable:");
    if (resource != null) {
      Logger.debug(TAG, ": getPurchaseSubCreditVerificationUIObservable: status = " + resource.getStatus());
      switch (resource.getStatus()) {
        case SUCCESS:
          showProgress(false);
          handleCheckNafathStatus(true);
          break;
        case ERROR:
          GcPreferenceStore.getInstance().setTrustSocialStatus(4);
          showProgress(false);
          showError(resource.getError(), false);
          cancelLoan();
          break;
        case IN_PROGRESS:
          showProgress(true);
          break;
        case IDLE:
          showProgress(false);
          break;
      }
    }
  }

  private void onSubmitClicked(View view) {
    checkNafathVerification();
  }

  /**
   * Runs in onCreateView before initData, so every model is reset before any observer from this
   * fragment is attached. Missing models are skipped, and a missing cancel model is logged.
   */
  private void resetState() {
    if (mTrustingSocialViewModel != null)
      mTrustingSocialViewModel.reset();
    if (mAadhaarKYCViewModel != null)
      mAadhaarKYCViewModel.reset();
    if (mCancelOrderViewModel == null) {
      Logger.error(TAG, ": resetData:failed");
      return;
    }
    mCancelOrderViewModel.reset();
  }

  private void setAadhaarKYCViewModel(AadhaarKycViewModel aadhaarKycViewModel) {
    this.mAadhaarKYCViewModel = aadhaarKycViewModel;
  }

  private void setCancelOrderViewModel(CancelOrderViewModel cancelOrderViewModel) {
    this.mCancelOrderViewModel = cancelOrderViewModel;
  }

  private void setTrustingSocialViewModel(TrustingSocialViewModel trustingSocialViewModel) {
    this.mTrustingSocialViewModel = trustingSocialViewModel;
  }

  /**
   * CountDownTimer runs for 120000 ms with ticks every 1000 ms. The single-element array lets the
   * anonymous class change a captured local, which must be effectively final. The timer is kept in
   * mCountDownTimer so onFinish can reach it.
   */
  private void startOTPTimer() {
    Integer[] count = {0};
    mCountDownTimer = new CountDownTimer(120000, 1000) {

      public void onTick(long millis) {
        count[0] += 1;
      }

      public void onFinish() {
        count[(0)] += 1;
        mCountDownTimer.cancel();
      }

    }.start();
  }

  public void onAttach(Context context) {
    super.onAttach(context);
  }

  /**
   * The view models come from ViewModelFactory2 using the host activity, and they must be set here
   * because onCreateView resets them and observes them.
   */
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    setTrustingSocialViewModel(ViewModelFactory2.getTrustingSocialViewModel((BaseActivity)getActivity()));
    setAadhaarKYCViewModel(ViewModelFactory2.getAadhaarKycViewModel((BaseActivity)getActivity()));
    setCancelOrderViewModel(ViewModelFactory2.getCancelOrderViewModel((BaseActivity)getActivity()));
  }

  /**
   * The casts require the host activity to be SamsungSureCustomerEnrollmentActivity; any other
   * host throws ClassCastException. The progress header marks step 2 of the flow.
   */
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.nafath_fragment, container, false);
    ((BaseActivity)getActivity()).getSupportActionBar().setTitle(R.string.register_title);
    ((SamsungSureCustomerEnrollmentActivity)getActivity()).toolbar2.setVisibility(View.VISIBLE);
    ((SamsungSureCustomerEnrollmentActivity)getActivity()).showTopProgress();
    ((SamsungSureCustomerEnrollmentActivity)getActivity()).updateProspectId();
    ((SamsungSureCustomerEnrollmentActivity)getActivity()).updateProgress(2, getActivity()
            .getString(R.string.kyc_passcode_screen), getActivity().getString(R.string.nafath));
    // The order matters: views must exist before the observers can update them, and resetState
    // must run before initData attaches observers.
    initView(view);
    resetState();
    initData();

    return view;
  }

  /**
   * Shows only the plain cancel item and hides the cancel-loan item, so both IDs must exist in the
   * menu the activity inflates.
   */
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    menu.findItem(R.id.only_cancel_menu).setVisible(true);
    menu.findItem(R.id.cancel_loan_menu).setVisible(false);
  }

  /**
   * onScreenVisible is also called from onViewCreated, and onStop and handleCheckNafathStatus both
   * pair it with onScreenHidden.
   */
  public void onResume() {
    super.onResume();
    OfferUtils.onScreenVisible(getActivity());
    ScreenTracker.trackScreen(getActivity(),"NafathCodeSaudiFragment");
  }

  public void onStop() {
    super.onStop();
    OfferUtils.onScreenHidden(getActivity());
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    OfferUtils.onScreenVisible(getActivity());
  }
}
