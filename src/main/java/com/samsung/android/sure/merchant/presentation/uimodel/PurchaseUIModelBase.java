/*
 * Declares the read-only contract for a purchase's display values: 24 getters, a Builder interface
 * with one setter per value plus build, and two static factories. newBuilder hands out
 * PurchaseUIModel.BuilderImpl, whose build returns AutoValue_PurchaseUIModel. gsonTypeAdapter
 * returns that class's Gson adapter, so code that depends only on this type still gets those
 * implementations.
 */
package com.samsung.android.sure.merchant.presentation.uimodel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.offers.Loan;
import com.samsung.android.sure.merchant.domain.model.offers.Offer;
import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.domain.model.purchase.Bank;
import com.samsung.android.sure.merchant.domain.model.purchase.User;

import java.util.Map;

public abstract class PurchaseUIModelBase {

  public abstract String getPurchaseId();

  public abstract String getOrderId();

  public abstract String getReason();

  public abstract String getState();

  public abstract Long getStateValue();

  public abstract Long getFlagValue();

  public abstract String getPromoterCode();

  public abstract NbfcTagEnum getNbfcTag();

  public abstract Offer getOffer();

  public abstract Loan getTotalLoan();

  public abstract String getCreatedAt();

  public abstract User getUser();

  public abstract Address getAddress();

  public abstract Bank getBank();

  public abstract Map getDemographics();

  public abstract String getContactId();

  public abstract Boolean getUpdateAddressRequired();

  public abstract Boolean getCreditUpDone();

  public abstract String getPurchaseType();

  public abstract Boolean getSkipNach();

  public abstract Boolean getAcGatorStatus();

  public abstract Integer getInstaPullStatus();

  public abstract String getSelectedImei();

  public abstract String getLoanAgreementUrl();

  /**
   * Each setter returns the builder itself so calls can chain. build produces the finished model,
   * typed as this base class.
   */
  public interface Builder {
    Builder purchaseId(final String purchaseId);

    Builder orderId(final String orderId);

    Builder reason(final String reason);

    Builder state(final String state);

    Builder stateValue(final Long stateValue);

    Builder flagValue(final Long flagValue);

    Builder setPromoterCode(final String promoterCode);

    Builder nbfcTag(final NbfcTagEnum nbfcTag);

    Builder offer(final Offer offer);

    Builder totalLoan(final Loan totalLoan);

    Builder createdAt(final String createdAt);

    Builder user(final User user);

    Builder address(final Address address);

    Builder bank(final Bank bank);

    Builder demographics(final Map<String, String> demographics);

    Builder contactId(final String contactId);

    Builder setUpdateAddressRequired(final Boolean isUpdateAddressRequired);

    Builder setCreditUpDone(final Boolean isCreditUpDone);

    Builder purchaseType(final String purchaseType);

    Builder skipNach(final Boolean skipNach);

    Builder acGatorStatus(final Boolean acGatorStatus);

    Builder instaPullStatus(final Integer instaPullStatus);

    Builder setSelectedImei(final String selectedImei);

    Builder loanAgreementUrl(final String loanAgreementUrl);

    PurchaseUIModelBase build();
  }

  /**
   * Returns a new builder on each call with every value unset (null), so callers never share
   * builder state.
   */
  public static Builder newBuilder() {
    return new PurchaseUIModel.BuilderImpl();
  }

  /**
   * Gives Gson a TypeAdapter for this abstract type, which Gson cannot instantiate by itself. The
   * Gson instance passed in is handed on to the adapter.
   */
  public static TypeAdapter<PurchaseUIModelBase> gsonTypeAdapter(final Gson gson) {
    return new AutoValue_PurchaseUIModel.GsonTypeAdapter(gson);
  }


}
