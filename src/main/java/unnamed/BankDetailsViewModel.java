/*
 * View model of the bank details step. It turns the form fields into a bank record, sends it as a
 * purchase user update and exposes two status streams to the screen. Both streams come in through
 * the constructor and are not created here.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.purchase.Bank;
import com.samsung.android.sure.merchant.domain.model.purchase.UserReq;

/**
 * Customer bank details.
 */
public class BankDetailsViewModel extends BaseViewModel {
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> purchaseState;
    public ResourceLiveData<ResourceState> purchaseDetailState;

    public BankDetailsViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> purchaseState, ResourceLiveData<ResourceState> purchaseDetailState) {
        this.repository = repository;
        this.purchaseState = purchaseState;
        this.purchaseDetailState = purchaseDetailState;
    }

    /**
     * Saves the customer's bank account (name as per bank, bank, account number, IFSC) on the
     * purchase user; published on the purchase state.
     */
    public void submitBankDetails(String nameAsPerBank, String bankName, String accountNumber, String ifscCode) {
        Bank bank = Bank.builder()
                .bankingName(nameAsPerBank)
                .bankName(bankName)
                .accountNumber(accountNumber)
                .IFSC(ifscCode)
                .build();
        // The update carries only the bank; its progress and outcome are tracked on purchaseState,
        // which the screen observes through getPurchaseUIObservable.
        ResourceRequests.track(this, purchaseState, repository.updatePurchaseUser(UserReq.builder().bank(bank).build()));
    }

    public ResourceLiveData<ResourceState> getPurchaseUIObservable() {
        return purchaseState;
    }

    public ResourceLiveData<ResourceState> getPurchaseDetailUIObservable() {
        return purchaseDetailState;
    }

    /**
     * Puts both streams back to idle; purchaseDetailState is never fed by this class, only exposed
     * and reset.
     */
    public void resetData() {
        ResourceRequests.idle(purchaseState);
        ResourceRequests.idle(purchaseDetailState);
    }
}
