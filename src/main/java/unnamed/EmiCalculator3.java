/*
 * Works out a flat installment plan from the asset cost and down payment rate. It takes off the
 * upgrade bonus, adds the inherited add-on amount and moves any loan above the inherited cap into
 * the down payment. Then it splits the loan evenly over the tenure and stores the amounts rounded
 * to two places in the inherited fields.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class EmiCalculator3 extends KbjCalculatorFactory {

   public float interest;
   /**
    * Locale.ROOT keeps a dot as the decimal separator, so Float.parseFloat can read the formatted
    * text back in any default locale.
    */
   public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
   public Float downPaymentRate = Float.valueOf(0.0F);
   public Float discount = Float.valueOf(0.0F);
   public Float extraCharge = null;
   public Float upgradeBonus = Float.valueOf(0.0F);
   public final float baseAmount;


   public EmiCalculator3() {
      this.baseAmount = 1500.0F;
      super.minTenure = 1;
      super.maxTenure = 10;
   }

   public Float getDownPaymentRate() {
      return this.downPaymentRate;
   }

   public Float getTotalLoan() {
      return this.loanAmount;
   }

   public void setExtraCharge(Float extraCharge) {
      this.extraCharge = extraCharge;
   }

   public void setInterest(float interest) {
      this.interest = interest;
   }

   public void setUpgradeBonus(Float upgradeBonus) {
      this.upgradeBonus = upgradeBonus;
   }

   public void setDiscount(Float discount) {
      this.discount = discount;
   }

   /**
    * For example, cost 10000, no bonus, add-on 500 and dpRate 0.2 give 10500 and a down payment of
    * 2100.00. With a cap of 8000, the remaining 8400 moves 400 into the down payment, so the loan
    * is 8000, the EMI over 10 is 800 and dpRate becomes 2500/10500.
    */
   public KbjCalculatorFactory calculate(Float assetCost, Float dpRate, Integer tenure, Float intRate, Float dsRate, Float msRate, Float procFee, Float interestRate) {
      Logger.log("EMIUnionPH", "assetcost=" + assetCost + ", dpRate=" + dpRate + ", tenure=" + tenure + ", intRate=" + intRate + ", dsRate=" + dsRate + ", msRate=" + msRate + ", procFee=" + procFee + ", InterestRate =" + interestRate);
      this.dpRate = dpRate;
      this.interestRate = interestRate;
      this.requestedDpRate = dpRate;
      // Keeps the later division by tenure from using zero or a negative count; a null tenure
      // throws on intValue.
      if(tenure.intValue() < 1) {
         tenure = Integer.valueOf(1);
      }

      this.processingFee = procFee;
      this.assetCost = assetCost;
      this.tenure = tenure;
      Logger.log("EMIUnionPH", "Upgrade Bonus : {}" + this.upgradeBonus);
      // Requires upgradeBonus to be non-null here, because floatValue is called on it.
      this.assetCost = this.assetCost.floatValue() - this.upgradeBonus.floatValue();
      this.assetCost = this.assetCost + this.addOnAmount;
      // Rounding through the formatter keeps the down payment at two decimals before the loan is
      // derived from it.
      float downPayment = Float.parseFloat(DECIMAL_FORMAT.format(this.assetCost.floatValue() * dpRate.floatValue()));
      Logger.log("EMIUnionPH", "DP initial::  {}" + downPayment);
      float remaining = this.assetCost.floatValue() - downPayment;
      Float maxLoan = this.maxLoanAmount;
      // A loan above the cap moves the excess into the down payment.
      if(maxLoan != null && remaining > maxLoan.floatValue()) {
         float extraDownPayment = remaining - this.maxLoanAmount.floatValue();
         Logger.log("EMIUnionPH", "Extra DP::  {}" + extraDownPayment);
         this.loanAmount = this.maxLoanAmount;
         downPayment += extraDownPayment;
      }

      // Recomputed from the adjusted down payment, so after capping this equals the cap.
      this.loanAmount = this.assetCost.floatValue() - downPayment;
      Logger.log("EMIUnionPH", "Total loan amount: {}" + this.loanAmount);
      // The whole loan divided by the installment count, with no interest term in this expression.
      this.emi = this.loanAmount / tenure.intValue();
      Logger.log("EMIUnionPH", "Actual EMI: {}" + this.emi);
      Logger.log("EMIUnionPH", "Final EMI: {}" + this.emi);
      this.disbursementAmount = Float.parseFloat(DECIMAL_FORMAT.format(this.loanAmount.floatValue()));
      Logger.log("EMIUnionPH", "Disbursement amount: {}" + this.disbursementAmount);
      this.totalDownPayment = Float.parseFloat(DECIMAL_FORMAT.format(downPayment));
      Logger.log("EMIUnionPH", "Total downpayment: {}" + this.totalDownPayment);
      this.netLoanAmount = Float.parseFloat(DECIMAL_FORMAT.format(this.loanAmount.floatValue()));
      this.totalCost = Float.parseFloat(DECIMAL_FORMAT.format(this.loanAmount.floatValue() + downPayment));
      Logger.log("EMIUnionPH", "Total cost: {}" + this.totalCost);
      this.installment = this.calculateInstallment(0);
      this.summary = this.calculateSummary();
      // Overwrites the requested rate with the effective one, which rises above it when the cap
      // moved money into the down payment.
      this.dpRate = downPayment / this.assetCost.floatValue();
      Logger.log("EMIUnionPH", "calc: {}" + this);
      return this;
   }
}
