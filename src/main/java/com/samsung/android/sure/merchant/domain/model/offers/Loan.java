/*
 * Immutable loan figures for an offer: rates, fees with their VAT, financed amount, total cost,
 * down payment, term, EMI, interest totals and lists of interest and EMI values. Instances come
 * from Builder or from JSON through typeAdapter. No property is marked @Nullable, so build() needs
 * all 27 set.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.math.BigDecimal;
import java.util.List;

@AutoValue
public abstract class Loan extends Object {
  /**
   * Float keeps about seven significant digits. An amount such as 123456.78 is held as the nearest
   * float, 123456.78125, so totals summed from these fields can drift by fractions of a unit.
   */
  public abstract Float apr();

  public abstract Float assetAcquisitionFee();

  public abstract Float assetAcquisitionFeeVat();

  public abstract Float adminFeeRate();

  public abstract Float administrationFee();

  public abstract Float administrationFeeVat();

  public abstract Float rate();

  public abstract Float finance();

  public abstract Float dbd();

  public abstract Float vat();

  public abstract Float totalCost();

  /**
   * Only the down payment is BigDecimal; every other amount is Float, so combining them needs an
   * explicit conversion such as downpayment().floatValue().
   */
  public abstract BigDecimal downpayment();

  /**
   * The term is a Long here, while CartDetailsRes and CreditShieldItem keep their tenure as
   * Integer.
   */
  public abstract Long months();

  public abstract Float emi();

  public abstract Float maxLoan();

  public abstract Float dbdRate();

  public abstract Float interestRate();

  public abstract Float dpRate();

  public abstract Float originalDpRate();

  public abstract Float maxDownPaymentRate();

  public abstract String loanId();

  /**
   * interests and emis are independent lists; nothing here ties their sizes to months or to each
   * other.
   */
  public abstract List<Float> interests();

  public abstract List<Float> emis();

  public abstract Float interest();

  public abstract Float totalInterest();

  public abstract Float totalLoanAmount();

  public abstract Float processingFee();

  public static Builder builder() {
    return new AutoValue_Loan.Builder();
  }

  public static TypeAdapter<Loan> typeAdapter(Gson gson) {
    return new AutoValue_Loan.GsonTypeAdapter(gson);
  }

  /**
   * The setters are listed in a different order from the accessors; AutoValue pairs them by name,
   * so the order has no effect.
   */
  @AutoValue.Builder
  public interface Builder {
    Builder apr(Float apr);

    Builder assetAcquisitionFee(Float assetAcquisitionFee);

    Builder assetAcquisitionFeeVat(Float assetAcquisitionFeeVat);

    Builder adminFeeRate(Float adminFeeRate);

    Builder administrationFee(Float administrationFee);

    Builder administrationFeeVat(Float administrationFeeVat);

    Builder vat(Float vat);

    Builder totalCost(Float totalCost);

    Builder downpayment(BigDecimal downpayment);

    Builder months(Long months);

    Builder emi(Float emi);

    Builder maxLoan(Float maxLoan);

    Builder rate(Float rate);

    Builder finance(Float finance);

    Builder dbd(Float dbd);

    Builder dbdRate(Float dbdRate);

    Builder interestRate(Float interestRate);

    Builder dpRate(Float dpRate);

    Builder originalDpRate(Float originalDpRate);

    Builder maxDownPaymentRate(Float maxDownPaymentRate);

    Builder loanId(String loanId);

    Builder interests(List<Float> interests);

    Builder emis(List<Float> emis);

    Builder interest(Float interest);

    Builder totalInterest(Float totalInterest);

    Builder totalLoanAmount(Float totalLoanAmount);

    Builder processingFee(Float processingFee);

    Loan build();
  }
}
