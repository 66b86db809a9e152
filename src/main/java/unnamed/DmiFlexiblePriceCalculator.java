/*
 * Builds an instalment plan in which the offer's down payment is rescaled to the dealer's price,
 * then a flat yearly interest on the remaining loan is spread evenly over the tenure. The setters
 * must run before calculate, which reads them. calculate fills the inherited plan fields and the
 * three fields below. The getters only read what the last calculate left, so they return null
 * before the first call.
 */
package unnamed;

/**
 * EMI plan for a consumer-electronics offer whose device price the dealer may change ("flexible
 * price"). The offer's own amounts are scaled by the ratio of the dealer's price to the offer's
 * device price; a dealer price adjustment (with VAT on it) is added on top.
 */
public class DmiFlexiblePriceCalculator extends EmiCalculatorFactory {
    /** Dealer's price for the device; when unset the offer's device price is kept. */
    private Float basePrice;
    /** Yearly interest rate in percent. */
    private Float rate = 0f;
    /** Dealer price adjustment before VAT. */
    private Float priceAdjustment = 0f;
    /** VAT on the adjustment, in percent. */
    private Float vatRate = 0f;

    /**
     * Results of the last calculate; null until it runs.
     */
    private Float devicePrice;
    private Float flexibleMultiplier;
    private Float totalAmount;

    public void setBasePrice(Float basePrice) {
        this.basePrice = basePrice;
    }

    public void setRate(Float rate) {
        this.rate = rate;
    }

    public void setAdjustment(float adjustment) {
        this.priceAdjustment = adjustment;
    }

    public void setVatRate(Float vatRate) {
        this.vatRate = vatRate;
    }

    /**
     * Works out the plan for an offer of offerPrice with offerDownPayment, over tenure months.
     * extraDownPayment and extraAmount are added to the down payment and the total as they are;
     * fee is the processing fee, paid with the down payment.
     * Example: offer price 10000, down payment 2000, tenure 10, dealer price 11000, no
     * adjustment, rate 0, fee 100: multiplier 1.1, device price 11000, down payment 2200,
     * loan 8800, EMI 880, total 11100.
     */
    public EmiCalculatorFactory calculate(Float offerPrice, Float offerDownPayment, Integer tenure,
                                          Float interestRate, Float extraDownPayment, Float extraAmount,
                                          Float fee) {
        // Clamping to at least one month keeps the later divisions by tenure from dividing by
        // zero.
        this.tenure = tenure < 1 ? 1 : tenure;
        // Example: adjustment 500 with VAT 15 gives 500 + 75 = 575.
        float adjustmentWithVat = priceAdjustment + priceAdjustment * vatRate / 100f;
        float dealerPrice = (basePrice != null ? basePrice : offerPrice) + adjustmentWithVat;
        // An offer price of zero or less would divide by zero, so the multiplier falls back to 1
        // and the offer's down payment is kept unscaled.
        flexibleMultiplier = offerPrice > 0 ? dealerPrice / offerPrice : 1f;

        devicePrice = (float) Math.round(dealerPrice);
        // The extra down payment is added after scaling, so it is not multiplied.
        downpayment = (float) Math.round(offerDownPayment * flexibleMultiplier + extraDownPayment);
        loan = devicePrice - downpayment;
        // The offer rate wins over the passed one when it was set.
        float yearlyRate = rate != null && rate > 0 ? rate : interestRate;
        // Flat interest for the whole tenure: loan 8800 at 12% over 10 months gives 8800 * 0.12 *
        // 10 / 12 = 880, and the EMI becomes round(9680 / 10) = 968.
        interest = (float) Math.round(loan * yearlyRate / 100f * this.tenure / 12f);
        emi = (float) Math.round((loan + interest) / this.tenure);
        processingFee = fee;
        totalAmount = devicePrice + interest + processingFee + extraAmount;
        // principal is the full device price, not the financed loan.
        principal = devicePrice;
        return this;
    }

    public Float getFlexibleMultiplier() {
        return flexibleMultiplier;
    }

    public Float getDevicePrice() {
        return devicePrice;
    }

    public Float getDownPayment() {
        return downpayment;
    }

    public Float getMonthlyEmi() {
        return emi;
    }

    public Float getProcessingFee() {
        return processingFee;
    }

    public Float getTotalAmount() {
        return totalAmount;
    }
}
