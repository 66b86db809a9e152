/*
 * Shows the loan agreement step of a purchase flow and moves the purchase on once the agreement is
 * accepted. onCreateView finds the views, resets the view models, attaches observers to four
 * view-model observables, and then asks KfsAgreementViewModel to load the agreement. When
 * AppPreferences.isTvsEnabled() is true, the agreement is shown as a list of page files in a
 * RecyclerView; otherwise a redirect URL is opened in a WebView. For the HDB partner, the
 * WebView's redirection URL carries the signing result, which either unlocks the Next button,
 * switches it to retry, or offers to cancel the purchase. The purchase state kept in DeviceInfo
 * and PurchaseStateManager.launchNextFragment decide the next step, and a cancelled order clears
 * the session and returns to the home activity.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.state.MerchantAppStates;
import com.samsung.android.sure.merchant.common.state.PurchaseStateManager;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditSvcType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungFinanceHomeActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureLoginActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.ConsentAgreementFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.GlobalDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AlertUtils;
import unnamed.AppPreferences;
import unnamed.ActivityUtils;
import unnamed.CancelOrderViewModel;
import unnamed.ColorResources;
import unnamed.DeviceInfo;
import unnamed.DocumentListAdapter;
import unnamed.KfsAgreementViewModel;
import unnamed.KfsLoanAgreementUiState;
import unnamed.OrderUiState;
import unnamed.OtpDialogFragment;
import unnamed.PurchaseUiState;
import unnamed.ServiceException;
import unnamed.SessionExpiredException;
import unnamed.TrustingSocialViewModel;
import unnamed.BaseFragment;
import unnamed.Logger;
import unnamed.ViewModelFactory2;
import unnamed.ViewBindingUtils;

/**
 * The fragment passes itself to OtpDialogFragment as the consent handler, and handleAgree then
 * marks the offer verified and launches the next fragment.
 */
public class KfsAgreementFragment extends BaseFragment implements ConsentAgreementFragment.IConsentAgreementHandler{

  private static final String TAG = "KfsAgreementFragment";
  private DocumentListAdapter mListAdapter;
  /**
   * Absolute paths of the agreement page files. The adapter is built over this same list instance
   * in setupAdapter, and the list is cleared and refilled on every successful TVS load.
   */
  private List<String> mDoFilePathList = new ArrayList<>();
  private RecyclerView mAgreementView;
  private Button mNextButton;
  /**
   * Despite its name, this holds the retry_request menu item found in onPrepareOptionsMenu. It
   * stays null until the menu has been prepared, so every use checks for null first.
   */
  private MenuItem mOptionsMenu;
  private KfsAgreementViewModel mKfsAgreementViewModel;
  private TrustingSocialViewModel mTrustingSocialViewModel;
  /**
   * Shows the agreement redirect URL for non-TVS partners; its client hides progress and reads the
   * HDB redirection result.
   */
  private WebView mWebView;
  private LinearLayoutCompat llPoweredByLogo;
  private RelativeLayout rlProspectId;
  private TextView tvProspectId;
  private AppCompatImageView ivPartnerType;
  /**
   * Panel that shows the HDB signing outcome; it is hidden again when the user presses retry.
   */
  private View mLayoutKfsSigning;
  private TextView mKfsSigningMsg;
  private CancelOrderViewModel mCancelOrderViewModel;
  /**
   * Reused by every navigation path in the order observer, and each path assigns a new Intent
   * before starting it.
   */
  private Intent intent;


  public static KfsAgreementFragment getNewInstance() {
    return new KfsAgreementFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ADJUST_RESIZE makes the window shrink when the soft keyboard opens instead of covering the
    // content.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    setHasOptionsMenu(true);
    // All three view models come from ViewModelFactory2 with the host activity, and the cast
    // requires the host to be a BaseActivity.
    BaseActivity activity = (BaseActivity) getActivity();
    mKfsAgreementViewModel = ViewModelFactory2.getKfsAgreementViewModel(activity);
    mTrustingSocialViewModel = ViewModelFactory2.getTrustingSocialViewModel(activity);
    setCancelOrderViewModel(ViewModelFactory2.getCancelOrderViewModel(activity));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_kfs_agreement, container, false);
    ViewBindingUtils.inflateBinding(inflater, container, false);
    ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.loan_aggrement_screen);
    // initView must run first, because setupAdapter inside initData uses mAgreementView and the
    // observers touch the button, WebView and signing views that initView finds. resetData runs
    // before initData, so the view models are reset before any observer attaches. Loading starts
    // last, so mListAdapter already exists when a SUCCESS state calls setDocuments.
    initView(view);
    resetData();
    initData();
    // Same choice as the retry menu item: the TVS flag selects loadTvsAgreement, and any other
    // setting uses loadAgreement.
    if (AppPreferences.isTvsEnabled()) {
      mKfsAgreementViewModel.loadTvsAgreement();
    } else {
      mKfsAgreementViewModel.loadAgreement();
    }
    return view;
  }

  /**
   * Attaches one observer per observable, with this fragment as lifecycle owner, then builds the
   * document adapter. The hasObservers guard skips any observable that already has an observer, so
   * a re-created view does not add a second handler that would react to the same state twice.
   */
  private void initData() {
    if (!mCancelOrderViewModel.getOrderUiObservable().hasObservers()) {
      mCancelOrderViewModel
              .getOrderUiObservable()
              .observe(
                      this,
                      object -> {
                        OrderUiState state = (OrderUiState) object;
                        Logger.debug(TAG, ": getOrderUIObservable:");
                        if (state != null) {
                          Logger.debug(TAG, ": getOrderUIObservable: status = " + state.getStatus());
                          switch (state.getStatus()) {
                            case IDLE:
                              showProgress(false);
                              break;
                            case IN_PROGRESS:
                              showProgress(true);
                              break;
                            // A completed cancellation clears the session and the purchase data.
                            // It then starts the home activity with CLEAR_TOP, which removes the
                            // activities above an existing home instance, passes an EXIT extra,
                            // and finishes this activity.
                            case SUCCESS:
                              showProgress(false);
                              AppPreferences.getInstance().clearSession();
                              DeviceInfo.getInstance().clearPurchase();
                              intent = new Intent(getActivity(), SamsungFinanceHomeActivity.class);
                              intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                              intent.putExtra("EXIT", true);
                              startActivity(intent);
                              getActivity().finish();
                              break;
                            case ERROR:
                              showProgress(false);
                              // An expired session opens login with isSessionExpired set to the
                              // string "true", not a boolean, and this activity stays open. Any
                              // other error ends the purchase exactly as a successful cancel does.
                              if (state.getError() instanceof SessionExpiredException) {
                                intent = new Intent(getActivity(), SamsungSureLoginActivity.class);
                                intent.putExtra("isSessionExpired", "true");
                                startActivity(intent);
                              } else {
                                AppPreferences.getInstance().clearSession();
                                DeviceInfo.getInstance().clearPurchase();
                                intent = new Intent(getActivity(), SamsungFinanceHomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("EXIT", true);
                                startActivity(intent);
                                getActivity().finish();
                              }
                              break;
                          }
                        }
                      });
    }
    if (!mKfsAgreementViewModel.getKfsLoanAgreementUiObservable().hasObservers()) {
      Logger.debug(TAG, "initData: getKfsLoanAgreementUIObservable");
        mKfsAgreementViewModel
                .getKfsLoanAgreementUiObservable()
                .observe(
                        this,
                        object -> {
                          KfsLoanAgreementUiState uiState = (KfsLoanAgreementUiState) object;
                          if (uiState != null) {
                            Logger.debug(TAG, "initData: getKfsLoanAgreementUIObservable status: " + uiState.getStatus());
                            switch (uiState.getStatus()) {
                              case IDLE:
                                showProgress(false);
                                break;
                              case IN_PROGRESS:
                                showProgress(true);
                                break;
                              case SUCCESS:
                                showProgress(false);
                                // A successful load hides the retry item. The null check covers a
                                // load that finishes before the options menu has been prepared.
                                if (null != mOptionsMenu) {
                                  mOptionsMenu.setVisible(false);
                                }
                                if (AppPreferences.isTvsEnabled()) {
                                  mWebView.setVisibility(View.GONE);
                                  mAgreementView.setVisibility(View.VISIBLE);
                                  if (null != uiState.getAgreement() && null != uiState.getAgreement().pagesCount()) {
                                    // Paths are rebuilt from the page count, one file per index,
                                    // named by that index. For example, a count of 3 gives the
                                    // page files for "0", "1" and "2", and any earlier list is
                                    // replaced.
                                    mDoFilePathList.clear();
                                    for (int index = 0; index < uiState.getAgreement().pagesCount(); index++) {
                                      File pageFile = AppPreferences.getInstance().getPageFile("" + index);
                                      mDoFilePathList.add(pageFile.getAbsolutePath());
                                    }
                                    // The adapter already holds this same list instance;
                                    // setDocuments hands it over again after the refill.
                                    mListAdapter.setDocuments(mDoFilePathList);
                                  }
                                } else if(null != uiState.getAgreement() && !(TextUtils.isEmpty(uiState.getAgreement().redirectUrl()))){
                                  // The progress shown here is cleared by the WebView client when
                                  // the page finishes loading or reports an error.
                                  showProgress(true);
                                  mWebView.setVisibility(View.VISIBLE);
                                  mWebView.loadUrl(uiState.getAgreement().redirectUrl());
                                  // For HDB the Next button is disabled and grayed again here, and
                                  // it stays that way until the redirection URL reports a result.
                                  if(AppPreferences.getInstance().getPartnerType().equalsIgnoreCase("HDB")) {
                                    mNextButton.setEnabled(false);
                                    mNextButton.setBackground(getContext().getDrawable(R.drawable.button_background_gray_color));
                                    mNextButton.setTextColor(ColorResources.getColor(getActivity(), R.color.gray));
                                  }
                                }
                                break;
                              case ERROR:
                                showProgress(false);
                                if (null != mOptionsMenu) {
                                  mOptionsMenu.setVisible(true);
                                }
                                // When isServerError matches code 400495, the agreement is fetched
                                // again with reloadAgreement instead of being reported; every
                                // other error goes to showError. The retry item is shown in both
                                // cases.
                                if (isServerError(uiState.getError(), 400495)) {
                                  mKfsAgreementViewModel.reloadAgreement();
                                } else {
                                  showError(uiState.getError(), false);
                                }
                                break;
                            }
                          }
                        });
    }
    if (!mKfsAgreementViewModel.getPurchaseUiObservable().hasObservers()) {
      mKfsAgreementViewModel
              .getPurchaseUiObservable()
              .observe(
                      this,
                      object -> {
                        PurchaseUiState uiState = (PurchaseUiState) object;
                        if (uiState != null) {
                          switch (uiState.getStatus()) {
                            case IN_PROGRESS:
                              showProgress(true);
                              break;
                            case SUCCESS:
                              // Any purchase type other than NORMAL or PREMIUM_MOBILE_SKU moves
                              // the state to DELIVERY_ADDRESS_SUBMITTED. For those two types the
                              // state becomes OFFER_VERIFIED when the offer is verified and
                              // ADDONS_VERIFIED otherwise. For example, NORMAL with
                              // isOfferVerified false gives ADDONS_VERIFIED.
                              if (!(DeviceInfo.getInstance().getPurchaseType().equals(PurchaseType.NORMAL.name())) && !(DeviceInfo.getInstance().getPurchaseType().equals(PurchaseType.PREMIUM_MOBILE_SKU.name()))) {
                                DeviceInfo.getInstance()
                                        .setPurchaseState(
                                                MerchantAppStates.ClientStates.DELIVERY_ADDRESS_SUBMITTED
                                                        .getPurchaseStateName());
                              } else {
                                if(DeviceInfo.getInstance().isOfferVerified()){
                                  DeviceInfo.getInstance()
                                          .setPurchaseState(MerchantAppStates.ClientStates.OFFER_VERIFIED
                                          .getPurchaseStateName());
                                } else {
                                  DeviceInfo.getInstance()
                                          .setPurchaseState(
                                                  MerchantAppStates.ClientStates.ADDONS_VERIFIED
                                                          .getPurchaseStateName());
                                }
                              }
                              // The new state is stored before launchNextFragment runs on the host
                              // activity.
                              PurchaseStateManager.getInstance().launchNextFragment((BaseActivity) getActivity());
                              showProgress(false);
                              break;
                            case ERROR:
                              Throwable throwable = uiState.getError();
                              // A ServiceException shows the fixed kfs_error_message dialog; any
                              // other throwable is passed to showError.
                              if (throwable instanceof ServiceException) {
                                GlobalDialogFragment.getNewInstance(getString(R.string.kfs_error_message)).show(getFragmentManager(), "error");
                              } else {
                                showError(throwable, false);
                              }
                              showProgress(false);
                              break;
                          }
                        }
                      });
    }

    if (!mTrustingSocialViewModel.getOtpVerificationUiObservable().hasObservers()) {
      Logger.debug(TAG, "initData: getOtpVerificationUIObservable");
        mTrustingSocialViewModel
                .getOtpVerificationUiObservable()
                .observe(
                        this,
                        object -> {
                          PurchaseUiState uiState = (PurchaseUiState) object;
                          if (uiState != null) {
                            Logger.debug(TAG, "initData:getOtpVerificationUIObservable = " + uiState.getStatus());
                            switch (uiState.getStatus()) {
                              case IN_PROGRESS:
                                showProgress(true);
                                break;
                              case SUCCESS:
                                showProgress(false);
                                // Opens the OTP dialog once the OTP request succeeds. It passes
                                // the stored mobile number without its first two characters, the
                                // KFS service type, and this fragment as the consent handler. The
                                // number must have at least two characters, or substring throws.
                                OtpDialogFragment.newInstance(DeviceInfo.getInstance().getMobileNumber().substring(2), SubCreditSvcType.SvcTypeEnum.KFS, this).show(getFragmentManager(), "otp");
                                break;
                              case ERROR:
                                showProgress(false);
                                showError(uiState.getError(), false);
                                break;
                            }
                          }
                        });
    }

    setupAdapter();
  }

  /**
   * Asks the order view model to cancel, passing the same KFS failure string as both text
   * arguments. The outcome arrives through the order observer in initData, which clears the
   * session and leaves for the home activity.
   */
  private void cancelPurchase() {
    mCancelOrderViewModel.cancelOrder(getString(R.string.kfs_web_transition_fail_message), getString(R.string.kfs_web_transition_fail_message), false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The cast below requires the host to be the enrollment activity class, which owns the top
    // progress bar.
    ActivityUtils.setupStatusBar(getActivity());
    ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
    // Marks step 4 under the contract details heading; only the subtitle differs between the TVS
    // flow and the others.
    if (AppPreferences.isTvsEnabled()) {
      ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(4, getActivity().getString(R.string.contract_details), getActivity().getString(R.string.loan_aggrement_kfs_tvs));
    } else {
      ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(4, getActivity().getString(R.string.contract_details), getActivity().getString(R.string.loan_aggrement_kfs));
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only retry_request is handled, and it repeats the initial load. Any other item returns
    // false, so the host activity or other fragments can handle it.
    switch (item.getItemId()) {
      case R.id.retry_request:
        if (AppPreferences.isTvsEnabled()) {
          mKfsAgreementViewModel.loadTvsAgreement();
        } else {
          mKfsAgreementViewModel.loadAgreement();
        }
        return true;
    }
    return false;
  }

  /**
   * @param menu Menu System Options Menu
   * @see Fragment#onPrepareOptionsMenu(Menu)
   */
  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Keeps the retry item so the agreement-load observer can hide it on success and show it on
    // error.
    mOptionsMenu = menu.findItem(R.id.retry_request);
    // When only cancellation is allowed, or the purchase type is PREMIUM_MOBILE_SKU, the plain
    // cancel item replaces the cancel-loan item. Otherwise both keep the visibility given by the
    // menu resource.
    if (DeviceInfo.getInstance().isOnlyCancelAllowed() || DeviceInfo.getInstance().getPurchaseType().equals((PurchaseType.PREMIUM_MOBILE_SKU.name()))) {
      menu.findItem(R.id.only_cancel_menu).setVisible(true);
      menu.findItem(R.id.cancel_loan_menu).setVisible(false);
    }

  }

  /**
   * Resets the three view models in a fixed order and stops at the first null one. A null
   * TrustingSocialViewModel therefore leaves the other two unreset, and each such case is only
   * logged.
   */
  private void resetData() {
    if (null == mTrustingSocialViewModel) {
      Logger.error(TAG, ": resetData:failed");
      return;
    }
    mTrustingSocialViewModel.resetState();
    if (null == mKfsAgreementViewModel) {
      Logger.error(TAG, ": resetData:failed");
      return;
    }
    mKfsAgreementViewModel.resetState();
    if (null == mCancelOrderViewModel) {
      Logger.error(TAG, ": resetData:failed");
      return;
    }
    mCancelOrderViewModel.resetState();
  }

  /**
   * Builds the adapter over mDoFilePathList, which stays empty until a TVS load succeeds. This
   * must run before any SUCCESS state calls setDocuments on mListAdapter.
   */
  private void setupAdapter() {
    mListAdapter = new DocumentListAdapter(getActivity(), mDoFilePathList);
    mAgreementView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mAgreementView.setAdapter(mListAdapter);
  }

  private void initView(View view) {
    mNextButton = view.findViewById(R.id.next_button_kfs);
    mAgreementView = view.findViewById(R.id.predo_recycler_view);
    llPoweredByLogo = view.findViewById(R.id.llPoweredByLogo);
    rlProspectId = view.findViewById(R.id.rlProspectId);
    tvProspectId = view.findViewById(R.id.tvProspectId);
    ivPartnerType = view.findViewById(R.id.ivPartnerType);

    if (DeviceProperties.isTablet(getContext())) {
      llPoweredByLogo.setVisibility(View.GONE);
    }
    ivPartnerType.setImageResource(AppPreferences.getInstance().getPartnerIconRes());
    // Needs rlProspectId and tvProspectId, which are found just above.
    setProspectId();

    // The button has three jobs. In TVS mode it requests an OTP for the mobile number without its
    // first two characters. For HDB it either retries the load or advances. For every other
    // partner it calls reloadAgreement.
    mNextButton.setOnClickListener(v -> {
      if (AppPreferences.isTvsEnabled()) {
        String mobileNumber = DeviceInfo.getInstance().getMobileNumber();
        mTrustingSocialViewModel.requestOtp(mobileNumber.substring(2), SubCreditSvcType.SvcTypeEnum.KFS);
      } else if("HDB".equalsIgnoreCase(AppPreferences.getInstance().getPartnerType())){
        // The label doubles as the button's mode: updateUI sets it to the retry string after a
        // failed signing, and the success branch sets it to next. The comparison ignores case.
        if(mNextButton.getText().toString().equalsIgnoreCase(getString(R.string.retry))){
          mLayoutKfsSigning.setVisibility(View.GONE);
          mKfsAgreementViewModel.loadAgreement();
        } else {
          navigateToNextScreen();
        }
      } else {
        mKfsAgreementViewModel.reloadAgreement();
      }
    });

    // The click listener reads these two views only when clicked, by which time initView has
    // assigned them.
    mLayoutKfsSigning = view.findViewById(R.id.kfsSigningLayout);
    mKfsSigningMsg = view.findViewById(R.id.kfs_signing_msg);

    // HDB starts with a disabled gray button, and only the redirection handling in the WebView
    // client enables it.
    if(AppPreferences.getInstance().getPartnerType().equalsIgnoreCase("HDB")) {
      mNextButton.setEnabled(false);
      mNextButton.setBackground(getContext().getDrawable(R.drawable.button_background_gray_color));
      mNextButton.setTextColor(ColorResources.getColor(getActivity(), R.color.gray));
    }
    mWebView = (WebView) view.findViewById(R.id.webView);
    // DOM storage and JavaScript are enabled for the web page, and MIXED_CONTENT_NEVER_ALLOW
    // blocks plain HTTP resources on a secure page.
    mWebView.getSettings().setDomStorageEnabled(true);
    mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
    mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
    mWebView.getSettings().setDisplayZoomControls(true);
    mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

    mWebView.setWebViewClient(new WebViewClient() {
      // Clears the progress that was shown when the redirect URL started loading.
      public void onPageFinished(WebView view, String url) {
        showProgress(false);
      }

      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        showProgress(false);
      }

      // Any SSL error cancels the load, so the page is not shown and no progress is cleared here.
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The HDB web journey reports its result through the query of the redirection URL.
        if("HDB".equalsIgnoreCase(AppPreferences.getInstance().getPartnerType())) {
          // Returning true stops the WebView from loading the redirection URL itself. Any other
          // URL, and every URL for partners other than HDB, returns false and loads normally.
          Uri redirectionUrl = request.getUrl();
          if (isHdbRedirectionUrl(redirectionUrl)) {
            Logger.debug(TAG, "WebViewClient shouldOverrideUrlLoading HDB_WEB_JOURNEY_REDIRECTION_URL: " +  redirectionUrl);
            mWebView.setVisibility(View.GONE);
            // A missing query parameter is null and falls through to the last branch. For example,
            // status=Fail with reattempt=true gives the retry UI and the verification-failed
            // dialog, while status=Fail with no reattempt is treated as unknown.
            String status = redirectionUrl.getQueryParameter("status");
            String reattempt = redirectionUrl.getQueryParameter("reattempt");
            // The comparisons are case-sensitive, so status=success ends up in the unknown branch.
            if ("Success".equals(status)) {
              Logger.debug(TAG, "HDB kfs status success");
              // Success enables the button with the next label, so a click then goes to
              // navigateToNextScreen instead of retrying.
              showDialog(getResources().getString(R.string.kfs_signing_success), "", getString(R.string.ok));
              mLayoutKfsSigning.setVisibility(View.VISIBLE);
              mKfsSigningMsg.setText(getString(R.string.kfs_signing_success));
              mNextButton.setText(getString(R.string.next));
              mNextButton.setEnabled(true);
              mNextButton.setBackground(getContext().getDrawable(R.drawable.home_start_button_background));
              mNextButton.setTextColor(ColorResources.getColor(getActivity(), R.color.white));
            } else if ("Fail".equals(status) && "false".equals(reattempt)) {
              Logger.debug(TAG, "HDB kfs status fail reattempt false");
              // No reattempt is allowed, so the user is only offered to cancel the whole purchase.
              showCancelPurchasePopup();
            } else if ("Fail".equals(status) && "true".equals(reattempt)) {
              Logger.debug(TAG, "HDB kfs status fail reattempt true");
              updateUI();
              showDialog(getResources().getString(R.string.verification_failed_title), getString(R.string.verification_failed_msg), getString(R.string.ok));
            } else {
              Logger.debug(TAG, "HDB kfs status not known");
              updateUI();
              showDialog(getResources().getString(R.string.trouble_loading_title), getString(R.string.trouble_loading_try_later_msg), getString(R.string.ok));
            }
            return true;
          }
          return false;
        }
        return false;
      }
    });
  }

  /**
   * Matches the redirection page by host and path, both compared ignoring case. The query string
   * and scheme play no part, and a null URL never matches.
   */
  private static boolean isHdbRedirectionUrl(Uri url) {
    return url != null
            && "stage.merchant-portal.example".equalsIgnoreCase(url.getHost())
            && "/static/success.html".equalsIgnoreCase(url.getPath());
  }

  /**
   * Puts the screen into retry mode after a failed or unknown signing result. It shows the failure
   * message and enables the button with the retry label, which the click listener checks to reload
   * the agreement.
   */
  private void updateUI() {
    mLayoutKfsSigning.setVisibility(View.VISIBLE);
    mKfsSigningMsg.setText(getString(R.string.kfs_signing_failure));
    mNextButton.setText(getString(R.string.retry));
    mNextButton.setEnabled(true);
    mNextButton.setBackground(getContext().getDrawable(R.drawable.home_start_button_background));
    mNextButton.setTextColor(ColorResources.getColor(getActivity(), R.color.white));
  }

  /**
   * Moves the state past the agreement step: NACH_RECEIVED when NACH is required,
   * BANK_DETAILS_SUBMITTED otherwise. It then launches the next fragment.
   */
  private void navigateToNextScreen() {
    if(DeviceInfo.getInstance().isNachRequired()) {
      DeviceInfo.getInstance().setPurchaseState(MerchantAppStates.ClientStates.NACH_RECEIVED.getPurchaseStateName());
    } else {
      DeviceInfo.getInstance().setPurchaseState(MerchantAppStates.ClientStates.BANK_DETAILS_SUBMITTED.getPurchaseStateName());
    }
    // Detaches this fragment's order observer and drops the view model reference before leaving,
    // so a later order state is not handled here.
    if(mCancelOrderViewModel != null && mCancelOrderViewModel.getOrderUiObservable().hasObservers()) {
      mCancelOrderViewModel.getOrderUiObservable().removeObservers(this);
      mCancelOrderViewModel = null;
    }
    PurchaseStateManager.getInstance().launchNextFragment((BaseActivity) getActivity());
  }

  private void setCancelOrderViewModel(CancelOrderViewModel viewModel) {
    this.mCancelOrderViewModel = viewModel;
  }

  @Override
  public void handleAgree() {
    DeviceInfo.getInstance().setPurchaseState(MerchantAppStates.ClientStates.OFFER_VERIFIED.getPurchaseStateName());
    PurchaseStateManager.getInstance().launchNextFragment((BaseActivity) getActivity());
  }

  @Override
  public void handleCancel() {
  }

  /**
   * Shows the prospect id through the prospectid_indication format, or hides the whole row when
   * the id is null or empty.
   */
  public void setProspectId() {
    String prospectId = DeviceInfo.getInstance().getProspectId();
    if (!TextUtils.isEmpty(prospectId)) {
      tvProspectId.setText(String.format(getResources().getString(R.string.prospectid_indication),prospectId));
    }else{
      rlProspectId.setVisibility(View.GONE);
    }
  }

  /**
   * Builds a bottom-anchored dialog from the error_dialog layout with custom heading, message and
   * button texts; it is used for the HDB signing results.
   */
  private void showDialog(String title, String message, String buttonText) {
    Logger.debug(TAG, "showDialog : ");
    LayoutInflater inflater = getActivity().getLayoutInflater();
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
    View dialogView = inflater.inflate(R.layout.error_dialog, null);
    dialogBuilder.setView(dialogView);
    TextView heading = (TextView) dialogView.findViewById(R.id.error_heading);
    TextView subHeading = (TextView) dialogView.findViewById(R.id.error_subHeading);
    Button okButton = (Button) dialogView.findViewById(R.id.error_ok_button);

    Logger.debug(TAG, "Title: " + title + " Message:" + message);

    // A null or empty argument leaves its field as an empty string, which is why callers pass ""
    // when there is no message.
    if (!TextUtils.isEmpty(title)) {
      heading.setText(title);
    } else {
      heading.setText("");
    }
    if (!TextUtils.isEmpty(message)) {
      subHeading.setText(message);
    } else {
      subHeading.setText("");
    }
    if (!TextUtils.isEmpty(buttonText)) {
      okButton.setText(buttonText);
    } else {
      okButton.setText("");
    }
    dialogBuilder.setCancelable(false);
    final AlertDialog dialog = dialogBuilder.create();
    // The transparent window background lets the layout's own shape show. The dialog sits at the
    // bottom of the screen, with dimming of the content behind it switched off.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    Window dialogWindow = dialog.getWindow();
    WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
    layoutParams.gravity = Gravity.BOTTOM;
    layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    dialogWindow.setAttributes(layoutParams);
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
    // The listener is attached after show and only dismisses the dialog, with no other effect.
    okButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });
  }

  /**
   * Confirming cancels the order through cancelPurchase. Declining does nothing, so the WebView
   * stays hidden and the Next button keeps whatever state it already had.
   */
  private void showCancelPurchasePopup() {
    AlertUtils.showConfirmDialog(getActivity(),
            getString(R.string.attempts_exhausted_msg),
            getString(R.string.attempts_exhausted_title),
            new AlertUtils.ConfirmationListener() {
              @Override
              public void onConfirm() {
                cancelPurchase();
              }

              public void onCancel() {

              }
            });
  }
}
