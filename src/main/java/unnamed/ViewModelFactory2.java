/*
 * Every accessor goes through of, which asks the activity's ViewModelProvider for a class. The
 * accessor's creator runs only when the activity holds no instance of that class yet. Instances
 * are keyed by class alone, so accessors that return the same class under different names or
 * overloads share the first instance built, whatever creator they carry. Creators wire each view
 * model with repositories from RepositoryProvider and new ResourceLiveData, so live data is never
 * shared between view model classes.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.DocumentBasedKYCActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SFPlusSalesDeviceActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.CETVEmiActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureLoginActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.UploadDocumentsActivity;

import java.util.concurrent.Callable;

/**
 * Gives each screen its view models, scoped to the hosting activity so that the fragments of one
 * flow share them; a view model is built on first request with its repositories and live data.
 */
public abstract class ViewModelFactory2 {

    /**
     * creator runs at most once per class per activity. When an instance already exists the
     * creator is not called, so values the lambda captures, such as intent extras, take effect
     * only on the first call.
     */
    public static <T extends ViewModel> T of(BaseActivity activity, Class<T> type, Callable<T> creator) {
        // A new factory on each call is enough, because ViewModelProvider consults it only when
        // its store has no instance of the requested class.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <V extends ViewModel> V create(Class<V> modelClass) {
                try {
                    // The cast is unchecked, so the caller's type and its creator must name the
                    // same class.
                    return (V) creator.call();
                } catch (Exception e) {
                    // Checked exceptions from Callable are wrapped so create keeps its unchecked
                    // signature. The creator's exception stays attached as the cause.
                    throw new IllegalStateException("cannot create " + modelClass, e);
                }
            }
        };
        // The activity is the ViewModelStoreOwner, so instances outlive configuration changes and
        // are cleared only when the activity finishes for good.
        return new ViewModelProvider(activity, factory).get(type);
    }

    /**
     * Builds PurchaseViewModel with the purchase repository and two new live data.
     */
    public static PurchaseViewModel getPurchaseViewModel(BaseActivity activity) {
        return of(activity, PurchaseViewModel.class, () -> new PurchaseViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData(), new ResourceLiveData()));
    }

    /**
     * Builds the same class as getPurchaseViewModel and obtainVerifyIdentityViewModel, so all
     * three return one instance per activity. Whichever is called first builds it.
     */
    public static PurchaseViewModel getVerifyIdentityViewModel(BaseActivity activity) {
        return of(activity, PurchaseViewModel.class, () -> new PurchaseViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData(), new ResourceLiveData()));
    }

    public static PurchaseViewModel obtainVerifyIdentityViewModel(BaseActivity activity) {
        return of(activity, PurchaseViewModel.class, () -> new PurchaseViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData(), new ResourceLiveData()));
    }

    /**
     * PurchaseFlowPresenter gets four new live data and a new ResultMapper.
     */
    public static PurchaseFlowPresenter getPurchaseFlowPresenter(BaseActivity activity) {
        return of(activity, PurchaseFlowPresenter.class, () -> new PurchaseFlowPresenter(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData(), new ResourceLiveData(), new ResourceLiveData(), new ResourceLiveData(), new ResultMapper()));
    }

    /**
     * Despite its name, this returns the PurchaseFlowPresenter instance, shared with
     * getPurchaseFlowPresenter, getQuestionAnswersV2ViewModel and obtainQuestionAnswersViewModel.
     */
    public static PurchaseFlowPresenter getQuestionAnswersViewModel(BaseActivity activity) {
        return of(activity, PurchaseFlowPresenter.class, () -> new PurchaseFlowPresenter(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData(), new ResourceLiveData(), new ResourceLiveData(), new ResourceLiveData(), new ResultMapper()));
    }

    /**
     * V2 only in name: it shares the same PurchaseFlowPresenter instance.
     */
    public static PurchaseFlowPresenter getQuestionAnswersV2ViewModel(BaseActivity activity) {
        return of(activity, PurchaseFlowPresenter.class, () -> new PurchaseFlowPresenter(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData(), new ResourceLiveData(), new ResourceLiveData(), new ResourceLiveData(), new ResultMapper()));
    }

    public static PurchaseFlowPresenter obtainQuestionAnswersViewModel(BaseActivity activity) {
        return of(activity, PurchaseFlowPresenter.class, () -> new PurchaseFlowPresenter(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData(), new ResourceLiveData(), new ResourceLiveData(), new ResourceLiveData(), new ResultMapper()));
    }

    /**
     * Returns a QuestionAnswersViewModel instead, separate from the PurchaseFlowPresenter instance
     * and holding its own live data.
     */
    public static QuestionAnswersViewModel provideQuestionAnswersViewModel(BaseActivity activity) {
        return of(activity, QuestionAnswersViewModel.class, () -> new QuestionAnswersViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>()));
    }

    /**
     * The three TrustingSocialViewModel accessors share one instance.
     */
    public static TrustingSocialViewModel getTrustingSocialViewModel(BaseActivity activity) {
        return of(activity, TrustingSocialViewModel.class, () -> new TrustingSocialViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    public static TrustingSocialViewModel provideTrustingSocialViewModel(BaseActivity activity) {
        return of(activity, TrustingSocialViewModel.class, () -> new TrustingSocialViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    public static TrustingSocialViewModel obtainTrustingSocialViewModel(BaseActivity activity) {
        return of(activity, TrustingSocialViewModel.class, () -> new TrustingSocialViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    /**
     * Uses the order repository and a new AgreementMapper. provideLoanAgreementViewModel returns
     * the same instance.
     */
    public static LoanAgreementViewModel getLoanAgreementViewModel(BaseActivity activity) {
        return of(activity, LoanAgreementViewModel.class, () -> new LoanAgreementViewModel(RepositoryProvider.getOrderRepository(), new AgreementMapper(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    public static LoanAgreementViewModel provideLoanAgreementViewModel(BaseActivity activity) {
        return of(activity, LoanAgreementViewModel.class, () -> new LoanAgreementViewModel(RepositoryProvider.getOrderRepository(), new AgreementMapper(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    /**
     * Built with the order repository and a single live data.
     */
    public static AppInstallCodeVerifyViewModel getAppInstallCodeVerifyViewModel(BaseActivity activity) {
        return of(activity, AppInstallCodeVerifyViewModel.class, () -> new AppInstallCodeVerifyViewModel(RepositoryProvider.getOrderRepository(), new ResourceLiveData<>()));
    }

    /**
     * Yields PreDoViewModel, built with a new PreDoMapper.
     */
    public static PreDoViewModel provideDoViewModel(BaseActivity activity) {
        return of(activity, PreDoViewModel.class, () -> new PreDoViewModel(RepositoryProvider.getOrderRepository(), new PreDoMapper(), new ResourceLiveData<>()));
    }

    /**
     * PostDOViewModel takes the order repository, then the purchase repository, then four live
     * data.
     */
    public static PostDOViewModel getPostDOViewModel(BaseActivity activity) {
        return of(activity, PostDOViewModel.class, () -> new PostDOViewModel(RepositoryProvider.getOrderRepository(), RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    /**
     * getViewModel returns this same DeviceListViewModel instance.
     */
    public static DeviceListViewModel getDeviceListViewModel(BaseActivity activity) {
        return of(activity, DeviceListViewModel.class, () -> new DeviceListViewModel(RepositoryProvider.getOffersRepository(), new ResourceLiveData<>()));
    }

    public static DeviceListViewModel getViewModel(BaseActivity activity) {
        return of(activity, DeviceListViewModel.class, () -> new DeviceListViewModel(RepositoryProvider.getOffersRepository(), new ResourceLiveData<>()));
    }

    /**
     * Returns an OfferCountCallback, which the bound on of requires to be a ViewModel.
     */
    public static OfferCountCallback getOffersViewModel(BaseActivity activity) {
        return of(activity, OfferCountCallback.class, () -> new OfferCountCallback(RepositoryProvider.getOffersRepository(), new ResourceLiveData<>()));
    }

    public static OfferDetailsViewModel getOfferDetailsViewModel(BaseActivity activity) {
        return of(activity, OfferDetailsViewModel.class, () -> new OfferDetailsViewModel(RepositoryProvider.getOffersRepository(), new ResourceLiveData<>()));
    }

    /**
     * This is one of four overloads named create, and Java picks among them by the argument's
     * static type. An activity held as BaseActivity always gets CheckoutOrderViewModel here, even
     * when it is a CETVEmiActivity or another activity that has its own overload.
     */
    public static CheckoutOrderViewModel create(BaseActivity activity) {
        return of(activity, CheckoutOrderViewModel.class, () -> new CheckoutOrderViewModel(RepositoryProvider.getOrderRepository(), new ResourceLiveData<>()));
    }

    public static ImeiVerificationViewModel getImeiVerificationViewModel(BaseActivity activity) {
        return of(activity, ImeiVerificationViewModel.class, () -> new ImeiVerificationViewModel(RepositoryProvider.getOrderRepository(), new ResourceLiveData<>()));
    }

    /**
     * Takes the purchase repository, its live data and a PurchaseFullMapper, followed by the order
     * repository and its live data.
     */
    public static WearableImeiNoVerificationViewModel createWearableImeiVerificationViewModel(BaseActivity activity) {
        return of(activity, WearableImeiNoVerificationViewModel.class, () -> new WearableImeiNoVerificationViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), new PurchaseFullMapper(), RepositoryProvider.getOrderRepository(), new ResourceLiveData<>()));
    }

    /**
     * obtainAadhaarKycViewModel shares this instance.
     */
    public static AadhaarKycViewModel getAadhaarKycViewModel(BaseActivity activity) {
        return of(activity, AadhaarKycViewModel.class, () -> new AadhaarKycViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    public static AadhaarKycViewModel obtainAadhaarKycViewModel(BaseActivity activity) {
        return of(activity, AadhaarKycViewModel.class, () -> new AadhaarKycViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    public static NachFormValidator getNachFormValidator(BaseActivity activity) {
        // NachFormValidator gets both repositories and three raw ResourceLiveData.
        return of(activity, NachFormValidator.class, () -> new NachFormValidator(RepositoryProvider.getPurchaseRepository(), RepositoryProvider.getOrderRepository(), new ResourceLiveData(), new ResourceLiveData(), new ResourceLiveData()));
    }

    public static TvsKycViewModel getTvsKycViewModel(BaseActivity activity) {
        return of(activity, TvsKycViewModel.class, () -> new TvsKycViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>()));
    }

    /** The selfie step's view model, for the purchase the screen was opened with ("purchase_id"). */
    public static SelfieViewModel createViewModel(com.samsung.android.sure.merchant.presentation.view.activity.SelfieVerificationActivity activity) {
        // The purchase id is read from the activity's intent when the view model is first built,
        // so a later intent on the same activity leaves it unchanged. The retrofit service is
        // created inside the creator, so it is built only along with the view model.
        return of(activity, SelfieViewModel.class, () -> new SelfieViewModel(RepositoryProvider.getPurchaseRepository(),
                RetrofitFactory.createPromoterRetrofit(false).create(com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.IPurchaseRetrofit.class),
                activity.getIntent().getStringExtra("purchase_id")));
    }

    public static CancelRequestPresenter getCancelRequestPresenter(BaseActivity activity) {
        // CancelRequestPresenter pairs each repository with its own live data, purchase first,
        // then order.
        return of(activity, CancelRequestPresenter.class, () -> new CancelRequestPresenter(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), RepositoryProvider.getOrderRepository(), new ResourceLiveData<>()));
    }

    public static CancelOrderViewModel getCancelOrderViewModel(BaseActivity activity) {
        return of(activity, CancelOrderViewModel.class, () -> new CancelOrderViewModel(RepositoryProvider.getOrderRepository(), new ResourceLiveData<>()));
    }

    public static SalesRulesViewModel getSalesRulesViewModel(BaseActivity activity) {
        // Built from live data alone, with no repository.
        return of(activity, SalesRulesViewModel.class, () -> new SalesRulesViewModel(new ResourceLiveData<>()));
    }

    /** The category screens' purchase starter (SmartPhoneEMIActivity). */
    public static PurchaseFlowPresenter2 providePurchaseViewModel(BaseActivity activity) {
        // Takes both repositories and one raw live data. createPresenter and the CETVEmiActivity
        // overload of create delegate here, so all three share one instance.
        return of(activity, PurchaseFlowPresenter2.class, () -> new PurchaseFlowPresenter2(RepositoryProvider.getPurchaseRepository(), RepositoryProvider.getOrderRepository(), new ResourceLiveData()));
    }

    public static PurchaseFlowPresenter2 createPresenter(BaseActivity activity) {
        return providePurchaseViewModel(activity);
    }

    /**
     * Chosen over create(BaseActivity) only when the argument's static type is CETVEmiActivity.
     */
    public static PurchaseFlowPresenter2 create(CETVEmiActivity activity) {
        return providePurchaseViewModel(activity);
    }

    public static CreatePurchaseViewModel getCreatePurchaseViewModel(BaseActivity activity) {
        return of(activity, CreatePurchaseViewModel.class, () -> new CreatePurchaseViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>()));
    }

    public static OtpVerifyViewModel provideOtpVerifyViewModel(BaseActivity activity) {
        return of(activity, OtpVerifyViewModel.class, () -> new OtpVerifyViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    public static OsvOtpVerificationViewModel provideOtpViewModel(BaseActivity activity) {
        // Differs from provideOtpVerifyViewModel: this yields OsvOtpVerificationViewModel, a
        // separate instance backed by the order repository.
        return of(activity, OsvOtpVerificationViewModel.class, () -> new OsvOtpVerificationViewModel(RepositoryProvider.getOrderRepository(), new ResourceLiveData<>()));
    }

    public static AlternatePhoneNumberViewModel getAlternatePhoneNumberViewModel(BaseActivity activity) {
        // AlternatePhoneNumberViewModel gets three live data.
        return of(activity, AlternatePhoneNumberViewModel.class, () -> new AlternatePhoneNumberViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    public static BankDetailsViewModel createBankDetailsViewModel(BaseActivity activity) {
        return of(activity, BankDetailsViewModel.class, () -> new BankDetailsViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    public static CreditShieldNomineeViewModel createNomineeViewModel(BaseActivity activity) {
        return of(activity, CreditShieldNomineeViewModel.class, () -> new CreditShieldNomineeViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>()));
    }

    public static DeliveryAddressViewModel getDeliveryAddressViewModel(BaseActivity activity) {
        // The delivery and home address view models are separate classes, so each has its own
        // instance and its own live data.
        return of(activity, DeliveryAddressViewModel.class, () -> new DeliveryAddressViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    public static HomeAddressViewModel getHomeAddressViewModel(BaseActivity activity) {
        return of(activity, HomeAddressViewModel.class, () -> new HomeAddressViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    public static DownPaymentQRViewModel getDownPaymentQRViewModel(BaseActivity activity) {
        return of(activity, DownPaymentQRViewModel.class, () -> new DownPaymentQRViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    public static UploadInvoiceViewModel forActivity(BaseActivity activity) {
        // obtainViewModel builds the same class, so both return one UploadInvoiceViewModel per
        // activity. Its states persist between screens until reset is called.
        return of(activity, UploadInvoiceViewModel.class, () -> new UploadInvoiceViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    public static UploadInvoiceViewModel obtainViewModel(BaseActivity activity) {
        return of(activity, UploadInvoiceViewModel.class, () -> new UploadInvoiceViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    public static LoginViewModel create(SamsungSureLoginActivity activity) {
        // The login activity's overload uses the session API from ServiceProvider rather than a
        // repository.
        return of(activity, LoginViewModel.class, () -> new LoginViewModel(ServiceProvider.dealerSessionApi(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    public static DocumentUploadViewModel create(UploadDocumentsActivity activity) {
        // Selected only when the argument's static type is UploadDocumentsActivity.
        return of(activity, DocumentUploadViewModel.class, () -> new DocumentUploadViewModel(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    public static DocumentUploader provideDocumentUploader(DocumentBasedKYCActivity activity) {
        // Accepts only DocumentBasedKYCActivity and builds DocumentUploader with two raw live
        // data.
        return of(activity, DocumentUploader.class, () -> new DocumentUploader(RepositoryProvider.getPurchaseRepository(), new ResourceLiveData(), new ResourceLiveData()));
    }

    public static SessionViewModel createSessionViewModel(BaseActivity activity) {
        // Backed by the account repository.
        return of(activity, SessionViewModel.class, () -> new SessionViewModel(RepositoryProvider.getAccountRepository(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    public static SalesDeviceViewModel createSalesDeviceViewModel(SFPlusSalesDeviceActivity activity) {
        // Receives the activity itself, the enroll device and account repositories, and six live
        // data.
        return of(activity, SalesDeviceViewModel.class, () -> new SalesDeviceViewModel(activity, RepositoryProvider.getEnrollDeviceRepository(), RepositoryProvider.getAccountRepository(), new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }

    public static EMandateViewModel getEMandateViewModel(BaseActivity activity) {
        // EMandateViewModel, OrderConfirmationViewModel and KfsAgreementViewModel all use the
        // order repository.
        return of(activity, EMandateViewModel.class, () -> new EMandateViewModel(RepositoryProvider.getOrderRepository(), new ResourceLiveData<>()));
    }

    public static OrderConfirmationViewModel getOrderConfirmationViewModel(BaseActivity activity) {
        return of(activity, OrderConfirmationViewModel.class, () -> new OrderConfirmationViewModel(RepositoryProvider.getOrderRepository(), new ResourceLiveData<>()));
    }

    public static KfsAgreementViewModel getKfsAgreementViewModel(BaseActivity activity) {
        return of(activity, KfsAgreementViewModel.class, () -> new KfsAgreementViewModel(RepositoryProvider.getOrderRepository(), new ResourceLiveData<>(), new ResourceLiveData<>()));
    }
}
