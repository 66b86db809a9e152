/*
 * Shows a loading screen with an animated loader and auto-scrolling promotional banners while a
 * KYC check runs. When the view is created it obtains the activity's AadhaarKycViewModel, resets
 * its state, subscribes to two observables and requests a KYC URL. When that request succeeds it
 * starts a KYC status check. Success on the KYC observable records the completed step and replaces
 * this fragment with OffersListFragment. An error shows a message and a retry menu item that
 * re-runs the status check. A handler advances the banner pager every 3 seconds; the pager is
 * rebuilt on resume and the scrolling stops in onStop.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.KycOption;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.home.HomePromotionalFragment;

import unnamed.AadhaarKycViewModel;
import unnamed.BaseFragment;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PromotionalPagerAdapter;
import unnamed.ResourceState;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

public class OfferFetchSaudiFragment extends BaseFragment {

    private static final String TAG = "OfferFetchSaudiFragment";
    /**
     * Runs the banner auto-scroll; its pending posts are cleared in setupPromotionalScroll and in
     * onStop.
     */
    private final Handler promotionalHandler = new Handler();
    private final Handler movenext = new Handler();
    /**
     * The current auto-scroll task; advancePromotionalPage re-posts this same field, so replacing
     * it in setupPromotionalScroll changes the page count used on the next cycle.
     */
    private Runnable runnable = null;
    /**
     * Retry menu item captured in onPrepareOptionsMenu; it stays null until the menu is prepared,
     * which is why the KYC handlers check it for null.
     */
    private MenuItem mOptionsMenu;
    /**
     * Set in onViewCreated and nulled after a successful KYC, after which getKYCUrl and resetState
     * do nothing.
     */
    private AadhaarKycViewModel mAadhaarKYCViewModel;
    private ViewPager mPromotionalPager;
    private TextView nafath_code;
    private TextView fetching;
    private AadhaarKycViewModel mAadhar;
    private ImageView gif;

    private void getKYCUrl() {
        if (mAadhaarKYCViewModel != null) {
            // The result arrives through the purchase UI observable and is handled in
            // handlePurchaseUiState.
            mAadhaarKYCViewModel.requestKycUrl(KycOption.KycTypeEnum.DEFAULT, "", false);
        }
    }

    public static OfferFetchSaudiFragment getNewInstance() {
        return new OfferFetchSaudiFragment();
    }

    /**
     * Acts only on success. It detaches both observers before dropping the view model so no
     * further state events reach this fragment, records the step in preferences, then swaps in the
     * offers list in the frame_content container.
     */
    private void handleUpdateQuestionsAnswersResult(boolean success) {

        Logger.debug(TAG, ": handleUpdateQuestionsAnswersResult: =" + success);

        if (success) {


            mAadhaarKYCViewModel.getPurchaseUIObservable().removeObservers(this);
            mAadhaarKYCViewModel.getKycPurchaseUIObservable().removeObservers(this);
            mAadhaarKYCViewModel = null;

            OffersListFragment offerFragment = OffersListFragment.getNewInstance();
            GcPreferenceStore.getInstance().setCurrentKycStep(KycStep.NAFATH_SMS_COMPLETED.getValue());
            ((BaseActivity) getActivity()).replaceFragment(offerFragment, R.id.frame_content);
        }
    }

    private void initData() {
        if (mAadhaarKYCViewModel == null) {
            Logger.error(TAG, ": initData:failed");
        } else {
            // Each observer is added only when its observable has none, so running this again does
            // not stack duplicate handlers; the fragment is the lifecycle owner.
            if (!mAadhaarKYCViewModel.getPurchaseUIObservable().hasObservers()) {
                mAadhaarKYCViewModel.getPurchaseUIObservable().observe(this, uw -> handlePurchaseUiState((ResourceState) uw));
            }
            if (!mAadhaarKYCViewModel.getKycPurchaseUIObservable().hasObservers()) {
                mAadhaarKYCViewModel.getKycPurchaseUIObservable().observe(this, uw -> handleKycPurchaseUiState((ResourceState) uw));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so that onPrepareOptionsMenu runs and the retry item can be shown.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offer_fetch_fragment, container, false);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).hideTopProgress();
        initView(view);

        return view;
    }

    private void initView(View contentView) {
        nafath_code = contentView.findViewById(R.id.nafath_code);
        fetching = contentView.findViewById(R.id.fetching);
        mPromotionalPager = contentView.findViewById(R.id.pagerPromotions);
        gif = contentView.findViewById(R.id.gif);

        // Plays the raw loader animation in the image view through Glide.
        Glide.with(this).load(R.raw.gif_loader).into(gif);

        initViewData();
    }

    private void initViewData() {
        setupPromotionalPager();
    }


    /**
     * Tracks the URL request only. Its success is chained into checkKycStatus, whose outcome
     * arrives on the KYC observable instead. A null state is ignored.
     */
    private void handlePurchaseUiState(ResourceState uw) {
        Logger.debug(TAG, ": getPurchaseUIObservable:");

        if (uw != null) {
            Logger.debug(TAG, ": getPurchaseUIObservable: status = " + uw.getStatus());
            switch (uw.getStatus()) {
                case IDLE:
                    showProgress(false);
                    break;

                case IN_PROGRESS:

                    showProgress(true);
                    break;

                case SUCCESS:
                    showProgress(false);
                    Logger.error("XYZ KYC url--->", NachDocumentManager.getInstance().getApplicationIdValue());
                    mAadhaarKYCViewModel.checkKycStatus();
                    break;

                case ERROR:
                    showProgress(false);
                    showError(uw.getMessage(), false);
                    break;
                default:
                    break;
            }
        }
    }

    private void handleKycPurchaseUiState(ResourceState uw) {
        Logger.debug(TAG, ": getKycPurchaseUIObservable:");
        if (uw != null) {
            Logger.debug(TAG, ": getKycPurchaseUIObservable: status = " + uw.getStatus());
            String errorMsg;
            String[] errorMsgArr;

            switch (uw.getStatus()) {
                case IDLE:
                    showProgress(false);
                    break;

                case IN_PROGRESS:
                    showProgress(true, R.string.kyc_progress);
                    break;

                case SUCCESS:

                    // Retry is hidden once KYC succeeds, because the screen is about to be
                    // replaced.
                    if (mOptionsMenu != null) {
                        mOptionsMenu.setVisible(false);
                    }

                    showProgress(false);
                    handleUpdateQuestionsAnswersResult(true);
                    break;

                case ERROR:
                    if (mOptionsMenu != null) {
                        mOptionsMenu.setVisible(true);
                    }
                    // Shows the fetching text again; the retry action hides it.
                    fetching.setVisibility(View.VISIBLE);
                    showProgress(false);
                    // A stored error message takes priority over the message carried by the state.
                    errorMsg = GcPreferenceStore.getInstance().getErrorMessages();
                    if (errorMsg != null && !errorMsg.isEmpty()) {
                        // The stored message holds two variants separated by "##"
                        errorMsgArr = errorMsg.split("##");
                        // The secondary language uses the second part, otherwise the first; for
                        // example "A##B" shows B in the secondary language and A otherwise.
                        if (NachDocumentManager.getInstance().isSecondaryLanguage()) {
                            showError(getString(R.string.SERVER_PURCHASE_TAINTED_TITLE), errorMsgArr[1], true);
                        } else {
                            showError(getString(R.string.SERVER_PURCHASE_TAINTED_TITLE), errorMsgArr[0], true);
                        }
                    } else {
                        // With no stored message, the state's own message is shown without the
                        // tainted-purchase title.
                        showError(uw.getMessage(), false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Wraps to the first page: with 3 pages, index 2 becomes 3, which is >= 3, so it resets to 0.
     * It then re-posts itself so the cycle continues every 3000 ms until callbacks are removed.
     */
    private void advancePromotionalPage(int numPages) {
        int currentPage = mPromotionalPager.getCurrentItem();
        currentPage++;

        if (currentPage >= numPages) {
            currentPage = 0;
        }

        mPromotionalPager.setCurrentItem(currentPage, true);
        promotionalHandler.postDelayed(runnable, 3000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Retry re-runs only the status check, not the URL request, and hides the fetching
            // text until the next result arrives.
            case R.id.retry_request:
                fetching.setVisibility(View.GONE);
                mAadhaarKYCViewModel.checkKycStatus();
                return true;

            default:
                return false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Only the plain cancel action is offered on this screen; the loan-cancel action is
        // hidden.
        menu.findItem(R.id.only_cancel_menu).setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);


        mOptionsMenu = menu.findItem(R.id.retry_request);
        // The retry item is shown here only when the preference enables it; otherwise a later KYC
        // error is what makes it visible.
        if (GcPreferenceStore.getInstance().isRetryEnabled()) {
            mOptionsMenu.setVisible(true);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.setupWindow(getActivity());
        // The pager is rebuilt on every resume, and each rebuild clears earlier auto-scroll
        // callbacks on the handler before posting a new runnable.
        initViewData();

        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        OfferUtils.resetWindow(getActivity());
        // Stops the auto-scroll loop so it does not run while the fragment is stopped; onResume
        // starts it again.
        promotionalHandler.removeCallbacksAndMessages(null);
    }

    private void resetState() {
        if (mAadhaarKYCViewModel != null) {
            mAadhaarKYCViewModel.resetState();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        OfferUtils.setupWindow(getActivity());
        // Order matters: the state is reset before the observers attach, and the observers attach
        // before getKYCUrl, so the request's progress and result reach the handlers.
        mAadhaarKYCViewModel = ViewModelFactory2.obtainAadhaarKycViewModel((BaseActivity) getActivity());
        setAadhaarKYCViewModel(mAadhaarKYCViewModel);
        resetState();
        initData();
        getKYCUrl();
    }

    private void setAadhaarKYCViewModel(AadhaarKycViewModel aadhaarViewModel) {
        mAadhaarKYCViewModel = aadhaarViewModel;
    }

    /**
     * Banner names come from a comma-separated preference; for example "a,b,c" gives three
     * HomePromotionalFragment pages and a 3-page scroll loop. An empty value sets no adapter and
     * starts no scrolling.
     */
    private void setupPromotionalPager() {
        String currentPromotionalImages = GcPreferenceStore.getInstance().getStringPromotionalBanners();
        if (!TextUtils.isEmpty(currentPromotionalImages)) {
            PromotionalPagerAdapter adapter = new PromotionalPagerAdapter(getFragmentManager());
            String[] imageNames = currentPromotionalImages.split(",");
            for (String imageName : imageNames) {
                adapter.addFragment(HomePromotionalFragment.newInstance(imageName));
            }

            mPromotionalPager.setAdapter(adapter);
            setupPromotionalScroll(adapter.getCount());
        }
    }

    private void setupPromotionalScroll(final int numPages) {
        promotionalHandler.removeCallbacksAndMessages(null);
        // The page count is captured in the lambda, so the loop keeps using the count from the
        // latest setup.
        runnable = () -> advancePromotionalPage(numPages);

        // The first advance comes after 3000 ms, so the first page stays visible for 3 seconds.
        promotionalHandler.postDelayed(runnable, 3000);
    }

}
