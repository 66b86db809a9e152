package unnamed;

public class CarePlusEmiCalculator extends EmiCalculatorFactory {
   public Float downpaymentPercent;
   public Float fee;
   /** Service charge in percent, taken out of price and down payment. */
   public Float serviceRate;
   public Float downpaymentAmount;
   public Float interestAmount;
   public Float feeAmount;
   /** Loan still open to the add-on after the device loan. */
   public Float addOnAmount;

   /**
    * The service rate is fixed at 7 percent. downpaymentRatio is a fraction of amount, such as
    * 0.2.
    */
   public EmiCalculatorFactory calculate(Float amount, Float downpaymentRatio, Integer months, Float interestRate, Float otherRate, Float otherFee, Float fee) {
      this.downpayment = downpaymentRatio;
      this.downpaymentPercent = downpaymentRatio;
      this.fee = fee;
      // Tenure is at least 1 month, so the divisions by tenure below never divide by zero.
      this.tenure = Math.max(months.intValue(), 1);
      this.serviceRate = 7.0F;
      this.principal = amount;
      // For example, 10000 at 0.2 gives a downpayment of 2000. The financed amount is then 9345.79
      // - 1869.16 = 7476.63.
      this.downpaymentAmount = roundTwoDecimals(this.principal * downpaymentRatio);
      // Financed amount with the service charge taken out of price and downpayment
      float financed = roundTwoDecimals(roundTwoDecimals(amount * 100.0F / (this.serviceRate + 100.0F)) - roundTwoDecimals(this.downpaymentAmount * 100.0F / (this.serviceRate + 100.0F)));
      // Total interest from the monthly annuity instalment over the tenure
      this.interestAmount = roundTwoDecimals(floorTwoDecimals(interestRate * financed / 1200.0F * (float) Math.pow(interestRate / 1200.0F + 1.0F, this.tenure.intValue()) / ((float) Math.pow(interestRate / 1200.0F + 1.0F, this.tenure.intValue()) - 1.0F)) * this.tenure.intValue() - financed);
      this.feeAmount = roundTwoDecimals((this.interestAmount + financed) * this.serviceRate / 100.0F);
      this.emi = roundTwoDecimals(roundTwoDecimals(financed / this.tenure.intValue()) + roundTwoDecimals(this.interestAmount / this.tenure.intValue()) + roundTwoDecimals(this.feeAmount / this.tenure.intValue()));
      return this;
   }

   /**
    * Rounds to cents; 7476.634 becomes 7476.63.
    */
   public float roundTwoDecimals(float value) {
      return (float) Math.round(value * 100.0F) / 100.0F;
   }

   public float floorTwoDecimals(float value) {
      return (float) Math.floor(value * 100.0F) / 100.0F;
   }

   public Float getPrice() {
      return this.principal;
   }

   public Float getDownPayment() {
      return this.downpaymentAmount;
   }

   /**
    * The amount borrowed: price less down payment, service charge included.
    */
   public Float getLoanAmount() {
      return this.principal - this.downpaymentAmount;
   }

   public void setAddOnAmount(Float addOnAmount) {
      this.addOnAmount = addOnAmount;
   }
}
