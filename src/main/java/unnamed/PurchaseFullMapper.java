/*
 * Maps a PurchaseFullRes to a PurchaseUIModelBase as an RxJava Function, with apply delegating to
 * toUiModel. Top-level fields are copied through the builder. The state comes from FlowNavigator's
 * transition evaluated on the response. The flags in data are filled only when data is present.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;

import io.reactivex.functions.Function;

public class PurchaseFullMapper implements Function<PurchaseFullRes, PurchaseUIModelBase> {


    @Override
    public PurchaseUIModelBase apply(PurchaseFullRes res) {
        return toUiModel(res);
    }

    public PurchaseUIModelBase toUiModel(PurchaseFullRes res) {
        if (res == null) {
            return null;
        }
        PurchaseUIModelBase.Builder uiModelBuilder = PurchaseUIModelBase.newBuilder();
        // With no data the reason becomes an empty string while the agreement URL becomes null.
        uiModelBuilder.user(res.user())
            .createdAt(res.createdAt())
                .offer(res.offer())
                .totalLoan(res.totalLoan())
                .reason(res.data() != null ? res.data().rejectReason() : "")
                .state(FlowNavigator.getInstance().transitionFor(res).evaluate(res).getState())
                .nbfcTag(res.nbfcTag())
                .stateValue(res.stateValue())
                .flagValue(res.flagValue())
                .address(res.address())
                .bank(res.bank())
                .demographics(res.demographics())
                .purchaseId(res.purchaseId())
                .loanAgreementUrl(res.data() != null ? res.data().loanAgreementUrl() : null)
                .contactId(res.contactId())
                .orderId(res.orderId());

        if(res.data() != null){
            // An address update is required when stateConfict is true, or when it is not and
            // kycAddrInRange is false; a null in either counts as no conflict, e.g. null and false
            // gives true.
            boolean isConflicted = false;
            if(res.data().stateConfict() != null){
                isConflicted = res.data().stateConfict();
            }
            if(!isConflicted && res.data().kycAddrInRange() != null){
                isConflicted = !res.data().kycAddrInRange().booleanValue();
            }

            uiModelBuilder.setUpdateAddressRequired(isConflicted);
            // creditUpDone, skipNach and acGatorStatus default to false when null, while a null
            // instaPullStatus is never passed to the builder.
            if(res.data().creditUpDone() != null){
                uiModelBuilder.setCreditUpDone(res.data().creditUpDone());
            }else{
                uiModelBuilder.setCreditUpDone(false);
            }
            if(res.data().skipNach() != null){
                uiModelBuilder.skipNach(res.data().skipNach());
            }else{
                uiModelBuilder.skipNach(false);
            }
            if (res.data().acGatorStatus() != null) {
                uiModelBuilder.acGatorStatus(res.data().acGatorStatus());
            } else {
                uiModelBuilder.acGatorStatus(false);
            }
            if (res.data().instaPullStatus() != null) {
                uiModelBuilder.instaPullStatus(res.data().instaPullStatus());
            }
            uiModelBuilder.setSelectedImei(res.data().imei());
            uiModelBuilder.purchaseType(res.data().purchaseType());
        }
        // When data is null none of the data-based setters above run, so those fields keep
        // whatever the builder holds by default.
        return uiModelBuilder.build();
    }
}
