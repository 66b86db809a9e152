/*
 * Builds view-model instances on demand from a requested Class. Each is wired to collaborators
 * fetched from Dependencies, plus freshly created ResourceLiveData holders and helpers. The single
 * method a walks one long if/else chain, testing the requested class against each supported type
 * in turn and constructing the first that fits. Nothing is cached in the factory, and every call
 * allocates a new object and new holders. A class matching no branch ends in an
 * IllegalArgumentException, so supporting another view model means adding a branch here.
 */
package unnamed;

import androidx.lifecycle.p;

/**
 * Has no fields, so one instance can serve any number of calls.
 */
public class ViewModelFactory implements p.b {
    /**
     * Returns a new BaseViewModel for aClazz. The raw Class parameter means callers get no
     * compile-time check that the requested type and the returned type agree. A null aClazz throws
     * NullPointerException at the first isAssignableFrom call.
     */
    @Override
    public BaseViewModel a(Class aClazz) {
        // isAssignableFrom is asked of the requested class, so a branch matches when aClazz is
        // that exact type or one of its supertypes. A subclass of a listed type does not match and
        // falls through to the exception. Because the first match wins, requesting Object.class
        // returns a PurchaseViewModel from this branch, which makes branch order significant.
        if (aClazz.isAssignableFrom(PurchaseViewModel.class)) {
            // Each ResourceLiveData passed here is new and belongs to this instance alone; two
            // calls never share holders.
            return new PurchaseViewModel(Dependencies.repository(), new ResourceLiveData<>(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(LoginViewModel.class)) {
            return new LoginViewModel(Dependencies.apiService(), new ResourceLiveData<>(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(HomeViewModel.class)) {
            // Arguments are positional, so their order must follow the constructor: HomeViewModel
            // takes the API service before preferences, then three holders.
            return new HomeViewModel(Dependencies.apiService(), Dependencies.preferences(), new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>()
            );
        } else if (aClazz.isAssignableFrom(ProfileViewModel.class)) {
            // ProfileViewModel receives seven separate holders, one per constructor slot after the
            // database and API service.
            return new ProfileViewModel(Dependencies.database(), Dependencies.apiService(), new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>(),
                    new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>()
            );
        } else if (aClazz.isAssignableFrom(SettingsViewModel.class)) {
            return new SettingsViewModel(Dependencies.preferences(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(OfferCountCallback.class)) {
            // OfferCountCallback is returned as a BaseViewModel, so it must extend it for this
            // line to compile; it gets its own new ErrorMapper.
            return new OfferCountCallback(Dependencies.networkMonitor(), new ErrorMapper(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(OfferDetailsViewModel.class)) {
            // Holders and the ErrorMapper are interleaved here, so swapping two adjacent holder
            // arguments would still compile yet wire the wrong holder.
            return new OfferDetailsViewModel(Dependencies.networkMonitor(), Dependencies.repository(), Dependencies.analytics(), new ResourceLiveData<>(), new ErrorMapper(), new ResourceLiveData<>(),
                    new ResourceLiveData<>()
            );
        } else if (aClazz.isAssignableFrom(CartViewModel.class)) {
            return new CartViewModel(Dependencies.networkMonitor(), new ErrorMapper(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(WalletViewModel.class)) {
            return new WalletViewModel(Dependencies.repository(), Dependencies.analytics(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(QuestionAnswersViewModel.class)) {
            return new QuestionAnswersViewModel(Dependencies.repository(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(PurchaseFlowPresenter.class)) {
            // PurchaseFlowPresenter must likewise be a BaseViewModel subtype; its four holders
            // come before a new ResultMapper.
            return new PurchaseFlowPresenter(Dependencies.repository(), new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>(),
                    new ResultMapper()
            );
        } else if (aClazz.isAssignableFrom(ReferralViewModel.class)) {
            return new ReferralViewModel(Dependencies.repository(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(TrustingSocialViewModel.class)) {
            return new TrustingSocialViewModel(Dependencies.repository(), new ResourceLiveData<>(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(ChatViewModel.class)) {
            return new ChatViewModel(Dependencies.repository(), new ResourceLiveData<>(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(KycStatusViewModel.class)) {
            return new KycStatusViewModel(Dependencies.repository(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(OrderViewModel.class)) {
            return new OrderViewModel(Dependencies.analytics(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(PaymentViewModel.class)) {
            return new PaymentViewModel(Dependencies.analytics(), new ResourceLiveData<>(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(AddressViewModel.class)) {
            return new AddressViewModel(Dependencies.analytics(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(PreDoViewModel.class)) {
            return new PreDoViewModel(Dependencies.analytics(), new DateFormatter(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(LoanAgreementViewModel.class)) {
            return new LoanAgreementViewModel(Dependencies.analytics(), new FormValidator(), new ResourceLiveData<>(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(AppInstallCodeVerifyViewModel.class)) {
            return new AppInstallCodeVerifyViewModel(Dependencies.analytics(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(PostDOViewModel.class)) {
            // The repository sits after three holders rather than first, unlike most branches, so
            // keep that position when editing.
            return new PostDOViewModel(Dependencies.analytics(), new DateFormatter(), new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>(),
                    Dependencies.repository(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(DocumentViewModel.class)) {
            return new DocumentViewModel(Dependencies.repository(), new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(ScoreViewModel.class)) {
            return new ScoreViewModel(Dependencies.repository(), new ResourceLiveData<>(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(NotificationViewModel.class)) {
            return new NotificationViewModel(Dependencies.repository(), new ResourceLiveData<>(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(CouponViewModel.class)) {
            return new CouponViewModel(Dependencies.repository(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(BankViewModel.class)) {
            // BankViewModel takes analytics between its two holders, not next to the repository.
            return new BankViewModel(Dependencies.repository(), new ResourceLiveData<>(), Dependencies.analytics(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(EmploymentViewModel.class)) {
            return new EmploymentViewModel(Dependencies.repository(), Dependencies.analytics(), new ResourceLiveData<>(), new ResourceLiveData<>(),
                    new ResourceLiveData<>()
            );
        } else if (aClazz.isAssignableFrom(ProfileStepViewModel.class)) {
            return new ProfileStepViewModel(Dependencies.repository(), new ResultMapper(), new ResourceLiveData<>(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(ReportViewModel.class)) {
            return new ReportViewModel(Dependencies.repository(), new ResourceLiveData<>(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(AadhaarKycViewModel.class)) {
            return new AadhaarKycViewModel(Dependencies.repository(), Dependencies.analytics(), new ResourceLiveData<>(), new ResourceLiveData<>(),
                    new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>()
            );
        } else if (aClazz.isAssignableFrom(BusinessViewModel.class)) {
            // BusinessViewModel is the only branch that pulls config and session from
            // Dependencies.
            return new BusinessViewModel(Dependencies.repository(), Dependencies.config(), Dependencies.session(), new ResultMapper(), new ResourceLiveData<>(),
                    new ResourceLiveData<>()
            );
        } else if (aClazz.isAssignableFrom(ContactViewModel.class)) {
            // ContactViewModel places the ResultMapper and analytics between its two holders.
            return new ContactViewModel(Dependencies.repository(), new ResourceLiveData<>(), new ResultMapper(), Dependencies.analytics(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(SearchViewModel.class)) {
            return new SearchViewModel(Dependencies.repository(), new ResourceLiveData<>(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(FilterViewModel.class)) {
            return new FilterViewModel(Dependencies.repository(), Dependencies.analytics(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(ListViewModel.class)) {
            return new ListViewModel(Dependencies.analytics(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(DetailViewModel.class)) {
            return new DetailViewModel(Dependencies.analytics(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(SurveyViewModel.class)) {
            // Each SurveyViewModel gets its own new RetryPolicy alongside its two holders.
            return new SurveyViewModel(Dependencies.analytics(), new RetryPolicy(), new ResourceLiveData<>(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(ConsentViewModel.class)) {
            return new ConsentViewModel(Dependencies.repository(), new ResourceLiveData<>(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(SessionViewModel.class)) {
            return new SessionViewModel(Dependencies.repository(), new ResourceLiveData<>(), new ResourceLiveData<>(), new ResourceLiveData<>());
        } else if (aClazz.isAssignableFrom(TimelineViewModel.class)) {
            // TimelineViewModel gets four holders after the repository.
            return new TimelineViewModel(Dependencies.repository(), new ResourceLiveData<>(), new ResourceLiveData<>(),
                    new ResourceLiveData<>(), new ResourceLiveData<>()
            );
        } else if (aClazz.isAssignableFrom(HelpViewModel.class)) {
            // Last supported type. A branch added after this one is reached only by classes that
            // no earlier branch matches.
            return new HelpViewModel(Dependencies.repository(), new ResourceLiveData<>(), new ResourceLiveData<>());
        } else {
            // Reached for any class matching no branch. The message embeds aClazz through
            // Class.toString, so String.class yields "unexpected viewModel class class
            // java.lang.String".
            throw new IllegalArgumentException("unexpected viewModel class " + aClazz);
        }
    }
}
