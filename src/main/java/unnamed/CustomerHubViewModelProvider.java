/*
 * Static lookups of per-activity view models: each method asks ViewModelFactory2.of for the
 * activity's instance of one class and passes a supplier that builds it. The offers and
 * financier-selection models get a service created from a promoter Retrofit, and the Customer Hub
 * model is built with no arguments.
 */
package unnamed;

import com.samsung.android.sure.merchant.customerhub.viewmodel.CustomerHubViewModel;
import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.IOffersRetrofit;
import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.IPurchaseRetrofit;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

/**
 * View models of the financing-partner screen, kept per activity (ViewModelFactory2.of).
 */
public final class CustomerHubViewModelProvider {
    private CustomerHubViewModelProvider() {
    }

    public static OffersViewModel getOffersViewModel(BaseActivity activity) {
        // Each run of the supplier creates a new promoter Retrofit and a new IOffersRetrofit
        // service instead of sharing one.
        return ViewModelFactory2.of(activity, OffersViewModel.class,
                () -> new OffersViewModel(RetrofitFactory.createPromoterRetrofit(true).create(IOffersRetrofit.class)));
    }

    public static FinancierSelectionViewModel getFinancierSelectionViewModel(BaseActivity activity) {
        // Built the same way as the offers model, but with the IPurchaseRetrofit service.
        return ViewModelFactory2.of(activity, FinancierSelectionViewModel.class,
                () -> new FinancierSelectionViewModel(RetrofitFactory.createPromoterRetrofit(true).create(IPurchaseRetrofit.class)));
    }

    /** The Customer Hub view model of the screen (sales summary, contact notes, contact updates). */
    public static CustomerHubViewModel provideCustomerHubViewModel(BaseActivity activity) {
        return ViewModelFactory2.of(activity, CustomerHubViewModel.class, CustomerHubViewModel::new);
    }
}
