package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

public class KredivoEmiCalculator extends LoanCalculation {
  public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.00");
  /**
   * Static, so every computeEmiPlan call on any instance overwrites the rate last used.
   */
  public static float interestRate = 0;
  public static float interestRateMonthly = 0;
  public Float dpRate = 0f;
  public BigDecimal discount = new BigDecimal(0);
  public Float downPaymentOverride = null;
  /** Extra down payment the customer chose to pay on top of the required one; null means none. */
  public Float flexiDownPayment = null;
  /** Flat monthly interest of the upgrade (and multi-tenure) add-on loans, added to each instalment. */
  public Float upgradeInterest = null;

  /**
   * Calculates Annuity(EMI) Payment for a loan
   *
   * @param interest The interest rate until end of the period
   * @param npers The number of compound periods according the interest rate.
   * @param initialAmount the initial amount
   * @param future the required future value of the loan (final value)
   * @param when When are the payments 0-end,1-start
   * @return The annuity (EMI) payment amount.
   */
  public static BigDecimal annuityPayment(
      final double interest,
      final int npers,
      final BigDecimal initialAmount,
      final double future,
      final int when) {
    // Year growth coefficient
    final double yearGrowth = Math.pow(1 + interest, npers);
    double annuityCoefficient;
    // With zero interest the coefficient is just npers, so the payment is principal divided
    // evenly.
    if (interest != 0.0) {
      annuityCoefficient = (yearGrowth - 1) * (1 + interest * when) / interest;
    } else {
      annuityCoefficient = npers;
    }
    // This is the result rate that puts the loan to 0 at term or at least close to 0.
    final BigDecimal termLoan =
        initialAmount
            .multiply(new BigDecimal(yearGrowth))
            .add(new BigDecimal(future))
            .divide(new BigDecimal(annuityCoefficient), -1, BigDecimal.ROUND_UP);
    return termLoan;
  }

  public LoanCalculation computeEmiPlan(
      BigDecimal assetCost,
      Float dpRate,
      Integer tenure,
      BigDecimal interestRate,
      Float dsRate,
      Float msRate,
      BigDecimal processingFee,
      Float adminFeeRate) {
    Logger.log(
        "EmiKredivoUpgrade",
        String.format(
            "assetcost=%f, dpRate=%f, tenure=%d, intRate=%f, dsRate=%f, msRate=%f, procFee=%f, adminFeeRate=%f",
            assetCost, dpRate, tenure, interestRate, dsRate, msRate, processingFee, adminFeeRate));
    this.actualDpRate = dpRate;
    originalDpRate = dpRate;
    // Tenure below 1 becomes 1 so the annuity never divides by zero periods; a null tenure throws
    // on unboxing.
    final Integer tenorUsed = tenure < 1 ? 1 : tenure;
    this.processingFee = processingFee;

    BigDecimal totalCost = assetCost.subtract(this.discount).add(this.additionalCost);

    // Going through toString gives BigDecimal the float's short decimal form instead of its full
    // binary expansion.
    BigDecimal downPayment = totalCost.multiply(new BigDecimal(dpRate.toString()));
    if (null != downPaymentOverride) {
      downPayment = BigDecimal.valueOf(downPaymentOverride);
    }
    if (null != flexiDownPayment) {
      downPayment = downPayment.add(new BigDecimal(flexiDownPayment.toString()));
    }
    Logger.log("EmiKredivoUpgrade", "DP initial::" + downPayment);
    this.principal = totalCost;
    this.tenure = tenorUsed;
    loanAmount = totalCost.subtract(downPayment);

    // Loans above the cap move the excess into the down payment
    if (null != maxDiscount && loanAmount.compareTo(maxDiscount) > 0) {
      BigDecimal extraDP = loanAmount.subtract(maxDiscount);
      Logger.log("EmiKredivoUpgrade", "Extra DP::" + extraDP);
      loanAmount = maxDiscount;
      downPayment = extraDP.add(downPayment);
    }
    // After the cap branch this equals maxDiscount, since the down payment grew by exactly the
    // excess.
    loanAmount = totalCost.subtract(downPayment);
    Logger.log("EmiKredivoUpgrade", "Total loan amount: " + loanAmount);

    // adminFeeRate is a percentage; rounding mode 0 rounds away from zero to whole units.
    BigDecimal adminFee = loanAmount.multiply(new BigDecimal(adminFeeRate / 100)).setScale(0, 0);
    Logger.log("EmiKredivoUpgrade", "Admin fee: " + adminFee);
    this.adminFee = adminFee;

    final double term;

    final Locale currentLocale = Locale.getDefault();
    // Under id-ID the format uses a comma decimal separator, which parseFloat rejects, so it is
    // swapped for a dot. The rate is also rounded to two decimals; 12 over 12 months gives 0.01
    // per period.
    if (currentLocale.equals(new Locale("id", "ID"))) {
      term =
          (KredivoEmiCalculator.interestRate = Float.parseFloat(DECIMAL_FORMAT.format(interestRate).replace(",", ".")))
              / 100
              / tenorUsed;
    } else {
      term = (KredivoEmiCalculator.interestRate = Float.parseFloat(DECIMAL_FORMAT.format(interestRate).replace(",", "."))) / 100 / tenorUsed;
    }

    BigDecimal emiAmount =
        annuityPayment(
                term, tenorUsed, loanAmount, 0, 0) // BegEnd: Type of payment start=1 or end=0. The
            // default is end=0
            .setScale(0, RoundingMode.CEILING);

    // For six months the yearly rate is split over 12 rather than over the tenure: 12 becomes
    // 0.01, not 0.02.
    if (tenorUsed.equals(6)) {
      final double term2;
      if (currentLocale.equals(new Locale("id", "ID"))) {
        term2 =
            (KredivoEmiCalculator.interestRateMonthly = Float.parseFloat(DECIMAL_FORMAT.format(interestRate).replace(",", ".")))
                / 100
                / 12;
      } else {
        term2 = (KredivoEmiCalculator.interestRateMonthly = Float.parseFloat(DECIMAL_FORMAT.format(interestRate).replace(",", "."))) / 100 / 12;
      }
      emiAmount = annuityPayment(term2, tenorUsed, loanAmount, 0, 0).setScale(0, RoundingMode.CEILING);
    }

    Logger.log(
        "EmiKredivoUpgrade",
        "EmiKredivo -- tenure - " + tenorUsed + ", emiAmount - " + emiAmount);

    if (null != upgradeInterest) {
      emiAmount = emiAmount.add(new BigDecimal(upgradeInterest.toString())).setScale(0, RoundingMode.CEILING);
    }

    totalEmi = emiAmount;
    Logger.log("EmiKredivoUpgrade", "Total EMI: " + totalEmi);

    String stringLoanAmount = DECIMAL_FORMAT.format(loanAmount);
    // Under id-ID splitting at the comma drops the fraction; other locales keep two decimals.
    String disbursement = currentLocale.equals(new Locale("id", "ID"))
              ? stringLoanAmount.split(",")[0]
              : stringLoanAmount.replace(",", ".");
    this.disbursement =
        new BigDecimal(disbursement);
    Logger.log("EmiKredivoUpgrade", "Disbursement amount: {}" +  this.disbursement);

    String stringTotalDownPayment = DECIMAL_FORMAT.format(downPayment);
    String totalDownPayment = currentLocale.equals(new Locale("id", "ID"))
            ? stringTotalDownPayment.split(",")[0]
            : stringTotalDownPayment.replace(",", ".");
    this.totalDownPayment = new BigDecimal(totalDownPayment);
    Logger.log("EmiKredivoUpgrade", "Total downpayment: {}" + this.totalDownPayment);

    String stringLoanAmount2 = DECIMAL_FORMAT.format(loanAmount);
    String loanAmountString = currentLocale.equals(new Locale("id", "ID"))
            ? stringLoanAmount2.split(",")[0]
            : stringLoanAmount2.replace(",", ".");
    this.roundedLoanAmount = new BigDecimal(loanAmountString);

    // The sum equals the local totalCost, since loanAmount was derived from it.
    String stringTotalCost = currentLocale.equals(new Locale("id", "ID"))
            ? DECIMAL_FORMAT.format(loanAmount.add(downPayment)).split(",")[0]
            : DECIMAL_FORMAT.format(loanAmount.add(downPayment)).replace(",", ".");
    this.totalCost = new BigDecimal(stringTotalCost);
    Logger.log("EmiKredivoUpgrade", "Total cost: {}" + this.totalCost);

    // These run after every field above is assigned.
    this.installments = computeInstallments(0);
    totalInterest = computeTotalInterest();
    // Effective share after the cap and any override, using the unrounded local totalCost; a zero
    // total gives Infinity or NaN.
    this.actualDpRate = downPayment.floatValue() / totalCost.floatValue();
    Logger.log("EmiKredivoUpgrade", "actual DpRate " + actualDpRate + ", Original dpRate " + originalDpRate);
    Logger.log("EmiKredivoUpgrade", "calc: {}" + this);
    return this;
  }

  public void setDownPaymentOverride(Float downPaymentOverride) {
    this.downPaymentOverride = downPaymentOverride;
  }

  /** Cost financed on top of the asset's price (the Care+ insurance). */
  public void setAdditionalCost(BigDecimal additionalCost) {
    this.additionalCost = additionalCost;
  }

  /** Largest loan granted; a larger loan moves the excess into the down payment. */
  public void setMaxDiscount(BigDecimal maxDiscount) {
    this.maxDiscount = maxDiscount;
  }

  public void setFlexiDownPayment(Float flexiDownPayment) {
    this.flexiDownPayment = flexiDownPayment;
  }

  public void setUpgradeInterest(Float upgradeInterest) {
    this.upgradeInterest = upgradeInterest;
  }

  public void setDiscount(BigDecimal discount) {
    this.discount = discount;
  }

  public void setDpRate(Float dpRate) {
    this.dpRate = dpRate;
  }
}
