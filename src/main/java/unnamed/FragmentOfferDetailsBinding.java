/*
 * Holds typed references to the views of an offer-details screen, so callers reach them without
 * repeated id lookups. inflate builds the view tree from a layout resource, optionally attaches it
 * to a parent, and hands it to bind. bind walks the tree once: it resolves ids with
 * ViewBindings.findChildViewById, calls the nested bind of four included layouts, and passes all
 * results to the constructor, which only stores them in final fields. A missing required view
 * makes bind throw a NullPointerException naming that id, so a returned instance holds found views
 * for every id bind null-checks. getRootView returns the LinearLayout the tree was bound from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.samsung.android.sure.merchant.R;

/**
 * Final holder of the screen's views. Every field is final and the class has no setters, so no
 * reference can be reassigned after construction, although the views themselves stay mutable.
 */
public final class FragmentOfferDetailsBinding 
{


    /**
     * Wrapper returned by CartLayout.bind for the view with id layoutCart. bind throws before
     * construction if that id is absent, so the view behind this wrapper was found.
     */
    public final CartLayout cartLayout;

    /**
     * Returned by CreditShieldLayout.bind for the view that bind looks up under the exact id
     * layoutCreditShiled, so the layout must keep that name for bind to succeed.
     */
    public final CreditShieldLayout creditShieldLayout;

    /**
     * Returned by LineOfCreditLayout.bind for the included view with id layoutLineOfCredit. It is
     * the third of the four nested bindings, which bind resolves one after another.
     */
    public final LineOfCreditLayout lineOfCreditLayout;

    /**
     * Typed as DeviceDetailBinding although the field is named for offer details. It comes from
     * DeviceDetailBinding.bind applied to the view with id layoutOfferDetails, the last nested
     * binding bind resolves.
     */
    public final DeviceDetailBinding offerDetailsLayout;

    /**
     * The first view bind resolves, from id applyButton. i starts with this id, so a missing
     * button is reported by name before any other lookup runs.
     */
    public final AppCompatButton applyButton;

    /**
     * Looked up under apply_button, which is a different id from applyButton above. bind passes
     * the result through as it is, so this field can be null and callers must test it before use.
     */
    public final Button applyButtonPlain;

    /**
     * Bound from id applyButtonTradeInDiscount and received as appCompatButton2. The two
     * AppCompatButton arguments share a type, so swapping them at the call site would still
     * compile but cross the fields.
     */
    public final AppCompatButton applyTradeInDiscountButton;

    /**
     * Bound from care_plus_addon_parent. The constructor receives it as linearLayout2 while bind's
     * local is named linearLayout, one of many places where local and parameter numbers differ by
     * one.
     */
    public final LinearLayout carePlusAddonParent;

    /**
     * Bound from ivCarePlusImg. It is the second ImageView argument, imageView2, and is looked up
     * just before the four included layouts.
     */
    public final ImageView carePlusImage;

    /**
     * Bound from care_plus_linear_layout. That id is distinct from linearLayout_care_plus, which
     * fills carePlusSection instead, so the two must be kept apart when editing the layout.
     */
    public final LinearLayout carePlusLinearLayout;

    /**
     * Bound from linearLayout_care_plus. bind's local linearLayout6 lands in constructor slot
     * linearLayout7, the first of the section containers looked up after the nested layouts.
     */
    public final LinearLayout carePlusSection;

    /**
     * Bound from the id creditShield, not from linearLayout_credit_shield, which fills
     * creditShieldSection. bind's local linearLayout3 arrives as parameter linearLayout4.
     */
    public final LinearLayout creditShieldContainer;

    /**
     * Bound from credit_shield_deselection_radio_button. It is the first RadioButton argument
     * (radioButton); its selection partner comes later as radioButton2, with four TextViews
     * between them in both lookup and parameter order.
     */
    public final RadioButton creditShieldDeselectionButton;

    /**
     * Bound from credit_shield_downpayment. It is the first plain TextView argument, textView, and
     * the first of four credit-shield text lookups done back to back.
     */
    public final TextView creditShieldDownpaymentText;

    /**
     * Bound from credit_shield_emi and passed as textView2. If this id is missing, bind stops here
     * before the insurance amount views are searched.
     */
    public final TextView creditShieldEmiText;

    /**
     * Bound from credit_shield_insurance_emi_amount_view and passed as textView3.
     */
    public final TextView creditShieldInsuranceEmiAmountText;

    /**
     * Bound from credit_shield_insurance_total_amount_view and passed as textView4. It is the last
     * TextView before the selection RadioButton in both lookup and parameter order.
     */
    public final TextView creditShieldInsuranceTotalAmountText;

    /**
     * Bound from creditShield_selection_radio_button. Its mixed-case id differs in form from its
     * deselection partner, and bind searches for this exact spelling.
     */
    public final RadioButton creditShieldSelectionButton;

    /**
     * Bound from linearLayout_credit_shield. bind's local linearLayout7 is passed into constructor
     * slot linearLayout8.
     */
    public final LinearLayout creditShieldSection;

    /**
     * Bound from credit_shield_tenure and passed as textView5.
     */
    public final TextView creditShieldTenureText;

    /**
     * Bound from credit_shield_terms_condition and passed as textView6. It is the last
     * credit-shield view looked up before the trade-in card.
     */
    public final TextView creditShieldTermsText;

    /**
     * Bound from linearLayout_dmi_credit_shield, a container separate from creditShieldSection.
     * Local linearLayout8 maps to parameter linearLayout9.
     */
    public final LinearLayout dmiCreditShieldSection;

    /**
     * Bound from tv_care_plus_description. It is looked up late, after the four RecyclerViews, and
     * reaches the constructor as textView24 from local textView23.
     */
    public final TextView carePlusDescriptionText;

    /**
     * Bound from editText_flexi_down_payment_amount as the first EditText argument. The five
     * EditText parameters share one type, so only their order in bind's constructor call decides
     * which field gets which input.
     */
    public final EditText flexiDownPaymentAmountInput;

    /**
     * Bound from linear_layout_flexi_down_payment. Local linearLayout9 becomes parameter
     * linearLayout10.
     */
    public final LinearLayout flexiDownPaymentSection;

    /**
     * Bound from tv_flexi_header. Local textView24 becomes parameter textView25.
     */
    public final TextView flexiHeaderText;

    /**
     * Bound from tv_flexi_min_max. Local textView25 becomes parameter textView26.
     */
    public final TextView flexiMinMaxText;

    /**
     * Bound from tv_flexi_multiples. Local textView26 becomes parameter textView27.
     */
    public final TextView flexiMultiplesText;

    
    /**
     * Bound from fixed_gfe_txt as local textView7 and parameter textView7, the last TextView whose
     * local and parameter numbers agree. The next lookup uses a named local, which moves every
     * later TextView local one number behind its parameter.
     */
    public final TextView gfeFixedText;

    /**
     * Filled from bind's local textView8 through constructor parameter textView9, the first case
     * of the one-step shift in TextView numbering.
     */
    public final TextView galaxyForeverAmountText;

    /**
     * Filled from bind's local linearLayout10 through parameter linearLayout11. This container is
     * looked up after the flexi down-payment section and before the line-of-credit section.
     */
    public final LinearLayout galaxyForeverSection;

    /**
     * The first RadioButton of this section's pair, local radioButton3. bind requires it before it
     * looks up the section image.
     */
    public final RadioButton galaxyForeverDeselectionButton;

    /**
     * The first ImageView argument, imageView. It is looked up between this section's two radio
     * buttons, so all three are required as a group.
     */
    public final ImageView galaxyForeverImage;

    /**
     * Local radioButton4. After it, bind moves on to gfe_calculation_details.
     */
    public final RadioButton galaxyForeverSelectionButton;

    
    /**
     * Bound from gfe_calculation_details. Local linearLayout4 is passed as parameter
     * linearLayout5.
     */
    public final LinearLayout gfeCalculationDetails;

    /**
     * Bound from gfe_careplus_downpayment. Local textView9 goes to parameter textView10.
     */
    public final TextView gfeCarePlusDownpaymentText;

    /**
     * Bound from gfe_careplus_emi. Local textView10 becomes parameter textView11.
     */
    public final TextView gfeCarePlusEmiText;

    /**
     * Bound from gfe_device_downpayment. Local textView11 becomes parameter textView12.
     */
    public final TextView gfeDeviceDownpaymentText;

    /**
     * Bound from gfe_device_emi. Local textView12 becomes parameter textView13.
     */
    public final TextView gfeDeviceEmiText;

    /**
     * Bound from gfe_downpayment. Local textView13 becomes parameter textView14.
     */
    public final TextView gfeDownpaymentText;

    /**
     * Bound from gfe_emi. Local textView14 becomes parameter textView15.
     */
    public final TextView gfeEmiText;

    /**
     * Bound from gfe_emi_after_11month. Local textView15 becomes parameter textView16.
     */
    public final TextView gfeEmiAfter11MonthText;

    /**
     * Bound from gfe_emi_details, which is looked up in the middle of the gfe text views. Local
     * linearLayout5 becomes parameter linearLayout6.
     */
    public final LinearLayout gfeEmiDetails;

    /**
     * Bound from gfe_interest_after_11month. Local textView16 becomes parameter textView17.
     */
    public final TextView gfeInterestAfter11MonthText;

    /**
     * Bound from gfe_interest_downpayment. Local textView17 becomes parameter textView18.
     */
    public final TextView gfeInterestDownpaymentText;

    /**
     * Bound from gfe_interest_emi. Local textView18 becomes parameter textView19.
     */
    public final TextView gfeInterestEmiText;

    /**
     * Bound from gfe_total_downpayment. Local textView19 becomes parameter textView20.
     */
    public final TextView gfeTotalDownpaymentText;

    /**
     * Bound from gfe_total_emi, the last gfe lookup. Local textView20 becomes parameter
     * textView21, and the next lookup is the care-plus image.
     */
    public final TextView gfeTotalEmiText;

    /**
     * Bound from editText_upgrade_bonus_amount and required. The lookup for
     * upgradeBonusAmountSection is unchecked, so this input can be non-null while its section
     * field is null.
     */
    public final EditText upgradeBonusAmountInput;

    /**
     * Bound from linearLayout_line_of_credit; local linearLayout11 becomes parameter
     * linearLayout12. It is a different view from the one lineOfCreditLayout wraps, which comes
     * from layoutLineOfCredit.
     */
    public final LinearLayout lineOfCreditSection;

    /**
     * Bound from tvMerchantDiscount. Local textView27 becomes parameter textView28.
     */
    public final TextView merchantDiscountText;

    /**
     * Bound from etMerchantDiscount as the third EditText argument.
     */
    public final EditText merchantDiscountInput;

    /**
     * Bound from llMerchantDiscount, the first of two LinearLayoutCompat arguments. The element
     * with this id must be a LinearLayoutCompat or a subclass, or the cast in bind throws
     * ClassCastException.
     */
    public final LinearLayoutCompat merchantDiscountLayout;

    /**
     * Bound from linear_layout_merchant_discount, which is separate from llMerchantDiscount. Local
     * linearLayout12 becomes parameter linearLayout13.
     */
    public final LinearLayout merchantDiscountSection;

    /**
     * Bound from ll_multi_tenure. Local linearLayout17 becomes parameter linearLayout18.
     */
    public final LinearLayout multiTenureSection;

    /**
     * Bound from no_offer_details_view; local textView21 becomes parameter textView22. It is the
     * first required lookup after the unchecked upgrade-bonus container.
     */
    public final TextView noOfferDetailsText;

    /**
     * Bound from offers_details_view as the only RelativeLayout argument. The similarly named
     * offerDetailsLayout instead holds the included DeviceDetailBinding.
     */
    public final RelativeLayout offersDetailsLayout;

    /**
     * Bound from rv_accessories_chargers, the first of four RecyclerViews looked up one after
     * another.
     */
    public final RecyclerView accessoriesChargersList;

    /**
     * Bound from rv_accessories_headsets as the second RecyclerView argument.
     */
    public final RecyclerView accessoriesHeadsetsList;

    /**
     * Bound from rv_multi_tenure as the third RecyclerView argument, recyclerView3.
     */
    public final RecyclerView multiTenureList;

    /**
     * The fourth RecyclerView argument, and the last list bind requires before it moves on to the
     * trailing text views.
     */
    public final RecyclerView samsungCareList;

    /**
     * Bound from ll_accessories_chargers. Local linearLayout15 becomes parameter linearLayout16.
     */
    public final LinearLayout accessoriesChargersSection;

    /**
     * Bound from ll_accessories_headsets. Local linearLayout16 becomes parameter linearLayout17.
     */
    public final LinearLayout accessoriesHeadsetsSection;

    /**
     * Bound from tv_more_information. Local textView28 becomes parameter textView29.
     */
    public final TextView moreInformationText;

    /**
     * Bound from tvPaymentOptions. Local textView29 becomes parameter textView30.
     */
    public final TextView paymentOptionsText;

    /**
     * Bound from tvToastMsg; local textView30 becomes parameter textView31. It is typed as an
     * ordinary TextView inside the layout.
     */
    public final TextView toastMessageText;
    /**
     * Bound from upgrade_benefit_deselection_radio_button and passed as radioButton5. This and the
     * selection button are the last two RadioButton arguments and share a type, so a swap at the
     * call site would go unnoticed by the compiler.
     */
    public final RadioButton upgradeBenefitDeselectionButton;

    /**
     * Bound from linearLayout_upgrade_benefit. Local linearLayout14 becomes parameter
     * linearLayout15.
     */
    public final LinearLayout upgradeBenefitSection;
    /**
     * Bound from upgrade_benefit_selection_radio_button and passed as radioButton6.
     */
    public final RadioButton upgradeBenefitSelectionButton;
    /**
     * Bound from tvTradeInDiscountNew. Local textView31 becomes parameter textView32, the last of
     * the shifted TextViews.
     */
    public final TextView tradeInDiscountNewText;
    /**
     * Bound from etTradeInDiscount as the fourth EditText. The separate tradeInDiscountNewInput
     * comes from etTradeInDiscountNew.
     */
    public final EditText tradeInDiscountInput;
    /**
     * Bound from linear_layout_trade_in_discount_new; local linearLayout13 becomes parameter
     * linearLayout14. It is not the view in tradeInDiscountNewLayout, which comes from
     * llTradeInDiscountNew.
     */
    public final LinearLayout tradeInDiscountNewSection;

    /**
     * Bound from llTradeInDiscount. Local linearLayout18 becomes parameter linearLayout19.
     */
    public final LinearLayout tradeInDiscountSection;

    /**
     * Bound from llTradeInDiscountNew as the second LinearLayoutCompat argument. bind requires it
     * before the unchecked upgrade-bonus lookup.
     */
    public final LinearLayoutCompat tradeInDiscountNewLayout;

    /**
     * Bound from cvTradeInDiscount. CardView appears once in the parameter list, so here the
     * compiler would catch a misplaced argument, unlike with the many TextView slots.
     */
    public final CardView tradeInDiscountCard;

    /**
     * Comes from ll_upgrade_bonus_amount, which bind neither null-checks nor records in i. This
     * field holds null when the layout lacks that id, so callers must check it before use.
     */
    public final LinearLayout upgradeBonusAmountSection;
    /**
     * Bound from etTradeInDiscountNew as the fifth and last EditText argument.
     */
    public final EditText tradeInDiscountNewInput;

    /**
     * Bound from the id supgrade_interest_per_month, which bind searches for under that exact
     * spelling. Local textView22 becomes parameter textView23.
     */
    public final TextView upgradeInterestPerMonthText;
    /**
     * Bound from upgrade_benefit_terms_conditions, the final lookup. Once it is found bind
     * constructs the instance, so this is the last id whose absence can still make bind throw.
     */
    public final TextView upgradeBenefitTermsText;
    /**
     * Bound from fixed_upgrade_benefit_txt through a local named after the field. It takes
     * parameter slot textView8, which puts later TextView locals one number behind their
     * parameters.
     */
    public final TextView upgradeBenefitFixedText;

    /**
     * The view passed to bind, cast to LinearLayout there. A root of another ViewGroup type fails
     * that cast with ClassCastException only after all required children were found, because the
     * cast sits in the final constructor call.
     */
    public final LinearLayout rootView;

    /**
     * Stores each argument in its field and does nothing else: no null checks and no view work.
     * Dozens of parameters share the types TextView and LinearLayout, so two same-typed arguments
     * in the wrong order would still compile. Only matching bind's call against this assignment
     * list fixes the mapping. Example: bind's local textView9, found under
     * gfe_careplus_downpayment, is the 29th argument, so it lands in parameter textView10 and then
     * in gfeCarePlusDownpaymentText.
     */
    public FragmentOfferDetailsBinding(LinearLayout linearLayout, AppCompatButton appCompatButton, Button button, AppCompatButton appCompatButton2, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, RadioButton radioButton, TextView textView, TextView textView2, TextView textView3, TextView textView4, RadioButton radioButton2, TextView textView5, TextView textView6, CardView cardView, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, TextView textView7, TextView textView8, TextView textView9, RadioButton radioButton3, ImageView imageView,
                                      RadioButton radioButton4, LinearLayout linearLayout5, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, LinearLayout linearLayout6, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, ImageView imageView2, CartLayout cartLayout, CreditShieldLayout creditShieldLayout, LineOfCreditLayout lineOfCreditLayout, DeviceDetailBinding deviceDetailBinding, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14, LinearLayout linearLayout15, LinearLayout linearLayout16, LinearLayout linearLayout17, LinearLayoutCompat linearLayoutCompat, LinearLayout linearLayout18, LinearLayout linearLayout19, LinearLayoutCompat linearLayoutCompat2, LinearLayout linearLayout20, TextView textView22, RelativeLayout relativeLayout, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4, TextView textView23, TextView textView24, TextView textView25, TextView textView26, TextView textView27, TextView textView28, TextView textView29, TextView textView30, TextView textView31, TextView textView32, RadioButton radioButton5, RadioButton radioButton6,
                                      TextView textView33) {
        // The root is the only field not resolved through findChildViewById. It is bind's own view
        // argument, cast, which is why it leads the parameter list.
        this.rootView = linearLayout;
        this.applyButton = appCompatButton;
        this.applyButtonPlain = button;
        this.applyTradeInDiscountButton = appCompatButton2;
        this.carePlusAddonParent = linearLayout2;
        this.carePlusLinearLayout = linearLayout3;
        this.creditShieldContainer = linearLayout4;
        this.creditShieldDeselectionButton = radioButton;
        this.creditShieldDownpaymentText = textView;
        this.creditShieldEmiText = textView2;
        this.creditShieldInsuranceEmiAmountText = textView3;
        this.creditShieldInsuranceTotalAmountText = textView4;
        this.creditShieldSelectionButton = radioButton2;
        this.creditShieldTenureText = textView5;
        this.creditShieldTermsText = textView6;
        // The CardView sits in slot 16, between the credit-shield texts and the five EditTexts,
        // matching the position of cardView in bind's call.
        this.tradeInDiscountCard = cardView;
        this.flexiDownPaymentAmountInput = editText;
        this.upgradeBonusAmountInput = editText2;
        this.merchantDiscountInput = editText3;
        this.tradeInDiscountInput = editText4;
        this.tradeInDiscountNewInput = editText5;
        // From here on, TextView parameter numbers run one ahead of bind's local names, because
        // bind passes a separately named local in slot 23.
        this.gfeFixedText = textView7;
        this.upgradeBenefitFixedText = textView8;
        this.galaxyForeverAmountText = textView9;
        this.galaxyForeverDeselectionButton = radioButton3;
        this.galaxyForeverImage = imageView;
        this.galaxyForeverSelectionButton = radioButton4;
        // Parameter linearLayout5 carries bind's local linearLayout4. The same one-step offset
        // holds for every LinearLayout from here to linearLayout20.
        this.gfeCalculationDetails = linearLayout5;
        this.gfeCarePlusDownpaymentText = textView10;
        this.gfeCarePlusEmiText = textView11;
        this.gfeDeviceDownpaymentText = textView12;
        this.gfeDeviceEmiText = textView13;
        this.gfeDownpaymentText = textView14;
        this.gfeEmiText = textView15;
        this.gfeEmiAfter11MonthText = textView16;
        this.gfeEmiDetails = linearLayout6;
        this.gfeInterestAfter11MonthText = textView17;
        this.gfeInterestDownpaymentText = textView18;
        this.gfeInterestEmiText = textView19;
        this.gfeTotalDownpaymentText = textView20;
        this.gfeTotalEmiText = textView21;
        this.carePlusImage = imageView2;
        // The four nested bindings are stored exactly as their own bind methods returned them.
        // This constructor does not inspect them.
        this.cartLayout = cartLayout;
        this.creditShieldLayout = creditShieldLayout;
        this.lineOfCreditLayout = lineOfCreditLayout;
        // The DeviceDetailBinding parameter feeds offerDetailsLayout, not a device-named field, so
        // a search by type leads here.
        this.offerDetailsLayout = deviceDetailBinding;
        this.carePlusSection = linearLayout7;
        this.creditShieldSection = linearLayout8;
        this.dmiCreditShieldSection = linearLayout9;
        this.flexiDownPaymentSection = linearLayout10;
        this.galaxyForeverSection = linearLayout11;
        this.lineOfCreditSection = linearLayout12;
        this.merchantDiscountSection = linearLayout13;
        this.tradeInDiscountNewSection = linearLayout14;
        this.upgradeBenefitSection = linearLayout15;
        this.accessoriesChargersSection = linearLayout16;
        this.accessoriesHeadsetsSection = linearLayout17;
        // The first LinearLayoutCompat parameter. The second one, linearLayoutCompat2, is assigned
        // three lines below to tradeInDiscountNewLayout.
        this.merchantDiscountLayout = linearLayoutCompat;
        this.multiTenureSection = linearLayout18;
        this.tradeInDiscountSection = linearLayout19;
        this.tradeInDiscountNewLayout = linearLayoutCompat2;
        // This assignment can store null, because bind passes the ll_upgrade_bonus_amount result
        // without checking it.
        this.upgradeBonusAmountSection = linearLayout20;
        this.noOfferDetailsText = textView22;
        this.offersDetailsLayout = relativeLayout;
        this.accessoriesChargersList = recyclerView;
        this.accessoriesHeadsetsList = recyclerView2;
        this.multiTenureList = recyclerView3;
        this.samsungCareList = recyclerView4;
        // The first of the trailing text parameters. textView23 through textView32 follow in
        // bind's lookup order, from supgrade_interest_per_month to tvTradeInDiscountNew.
        this.upgradeInterestPerMonthText = textView23;
        this.carePlusDescriptionText = textView24;
        this.flexiHeaderText = textView25;
        this.flexiMinMaxText = textView26;
        this.flexiMultiplesText = textView27;
        this.merchantDiscountText = textView28;
        this.moreInformationText = textView29;
        this.paymentOptionsText = textView30;
        this.toastMessageText = textView31;
        this.tradeInDiscountNewText = textView32;
        this.upgradeBenefitDeselectionButton = radioButton5;
        this.upgradeBenefitSelectionButton = radioButton6;
        this.upgradeBenefitTermsText = textView33;
    }

    /**
     * Resolves the layout's views under the given root in a fixed order, stops at the first
     * required id that is absent, and otherwise builds the binding. The deep nesting is a chain of
     * guards: each null-checked lookup sits inside the success branch of the one before it.
     * Control reaches the constructor only when all of them succeed, and a failure drops out of
     * the enclosing blocks to the single throw. When several ids are missing, the one earliest in
     * this sequence is reported.
     */
    public static FragmentOfferDetailsBinding bind(View view) {
        // i records the id being resolved. Each null-checked lookup is preceded by an assignment
        // to i, so when a lookup fails and control reaches the throw, i still holds the id that
        // was not found.
        int i = R.id.applyButton;
        // ViewBindings.findChildViewById returns null when no descendant carries the id. A view
        // with the right id but the wrong class causes a ClassCastException at the cast instead of
        // the missing-view error.
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.applyButton);
        if (appCompatButton != null) {
            // apply_button is optional: no null check and no id recorded for the error message
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.apply_button);
            // Overwrites applyButton in i. From this point a failure reports
            // applyButtonTradeInDiscount or a later id.
            i = R.id.applyButtonTradeInDiscount;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.applyButtonTradeInDiscount);
            if (appCompatButton2 != null) {
                // care_plus_addon_parent and care_plus_linear_layout are checked back to back,
                // before any credit-shield view, so a layout missing both reports the addon
                // parent.
                i = R.id.care_plus_addon_parent;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.care_plus_addon_parent);
                if (linearLayout != null) {
                    i = R.id.care_plus_linear_layout;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.care_plus_linear_layout);
                    if (linearLayout2 != null) {
                        // The bare id creditShield is looked up here, well before
                        // linearLayout_credit_shield and layoutCreditShiled, which come after the
                        // gfe views.
                        i = R.id.creditShield;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.creditShield);
                        if (linearLayout3 != null) {
                            i = R.id.credit_shield_deselection_radio_button;
                            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.credit_shield_deselection_radio_button);
                            if (radioButton != null) {
                                i = R.id.credit_shield_downpayment;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.credit_shield_downpayment);
                                if (textView != null) {
                                    i = R.id.credit_shield_emi;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.credit_shield_emi);
                                    if (textView2 != null) {
                                        i = R.id.credit_shield_insurance_emi_amount_view;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.credit_shield_insurance_emi_amount_view);
                                        if (textView3 != null) {
                                            i = R.id.credit_shield_insurance_total_amount_view;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.credit_shield_insurance_total_amount_view);
                                            if (textView4 != null) {
                                                i = R.id.creditShield_selection_radio_button;
                                                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.creditShield_selection_radio_button);
                                                if (radioButton2 != null) {
                                                    i = R.id.credit_shield_tenure;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.credit_shield_tenure);
                                                    if (textView5 != null) {
                                                        i = R.id.credit_shield_terms_condition;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.credit_shield_terms_condition);
                                                        if (textView6 != null) {
                                                            i = R.id.cvTradeInDiscount;
                                                            // Worked case: if cvTradeInDiscount is absent, i was
                                                            // just set to its id, this branch is skipped,
                                                            // control unwinds through the enclosing blocks, and
                                                            // the throw reports a name ending in
                                                            // id/cvTradeInDiscount.
                                                            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cvTradeInDiscount);
                                                            if (cardView != null) {
                                                                i = R.id.editText_flexi_down_payment_amount;
                                                                // The five EditText lookups run consecutively, from
                                                                // the flexi amount to etTradeInDiscountNew, and
                                                                // enter the constructor in the same order as
                                                                // editText through editText5.
                                                                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.editText_flexi_down_payment_amount);
                                                                if (editText != null) {
                                                                    i = R.id.editText_upgrade_bonus_amount;
                                                                    EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.editText_upgrade_bonus_amount);
                                                                    if (editText2 != null) {
                                                                        i = R.id.etMerchantDiscount;
                                                                        EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.etMerchantDiscount);
                                                                        if (editText3 != null) {
                                                                            i = R.id.etTradeInDiscount;
                                                                            EditText editText4 = (EditText) ViewBindings.findChildViewById(view, R.id.etTradeInDiscount);
                                                                            if (editText4 != null) {
                                                                                i = R.id.etTradeInDiscountNew;
                                                                                EditText editText5 = (EditText) ViewBindings.findChildViewById(view, R.id.etTradeInDiscountNew);
                                                                                if (editText5 != null) {
                                                                                    // fixed_gfe_txt is the last TextView whose local
                                                                                    // number equals its constructor parameter number, 7.
                                                                                    i = R.id.fixed_gfe_txt;
                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.fixed_gfe_txt);
                                                                                    if (textView7 != null) {
                                                                                        i = R.id.fixed_upgrade_benefit_txt;
                                                                                        // This local is named after its field rather than
                                                                                        // numbered, which is why the next local is textView8
                                                                                        // yet fills parameter textView9.
                                                                                        TextView upgradeBenefitFixedText = (TextView) ViewBindings.findChildViewById(view, R.id.fixed_upgrade_benefit_txt);
                                                                                        if (upgradeBenefitFixedText != null) {
                                                                                            i = R.id.galaxy_forever_amount;
                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.galaxy_forever_amount);
                                                                                            if (textView8 != null) {
                                                                                                i = R.id.galaxy_forever_deselection_radio_button;
                                                                                                RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, R.id.galaxy_forever_deselection_radio_button);
                                                                                                if (radioButton3 != null) {
                                                                                                    i = R.id.galaxy_forever_img;
                                                                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.galaxy_forever_img);
                                                                                                    if (imageView != null) {
                                                                                                        i = R.id.galaxy_forever_selection_radio_button;
                                                                                                        RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(view, R.id.galaxy_forever_selection_radio_button);
                                                                                                        if (radioButton4 != null) {
                                                                                                            // The gfe container is required here, before any of
                                                                                                            // the gfe text views it precedes in this chain.
                                                                                                            i = R.id.gfe_calculation_details;
                                                                                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.gfe_calculation_details);
                                                                                                            if (linearLayout4 != null) {
                                                                                                                i = R.id.gfe_careplus_downpayment;
                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.gfe_careplus_downpayment);
                                                                                                                if (textView9 != null) {
                                                                                                                    i = R.id.gfe_careplus_emi;
                                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.gfe_careplus_emi);
                                                                                                                    if (textView10 != null) {
                                                                                                                        i = R.id.gfe_device_downpayment;
                                                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.gfe_device_downpayment);
                                                                                                                        if (textView11 != null) {
                                                                                                                            i = R.id.gfe_device_emi;
                                                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.gfe_device_emi);
                                                                                                                            if (textView12 != null) {
                                                                                                                                i = R.id.gfe_downpayment;
                                                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.gfe_downpayment);
                                                                                                                                if (textView13 != null) {
                                                                                                                                    i = R.id.gfe_emi;
                                                                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.gfe_emi);
                                                                                                                                    if (textView14 != null) {
                                                                                                                                        i = R.id.gfe_emi_after_11month;
                                                                                                                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.gfe_emi_after_11month);
                                                                                                                                        if (textView15 != null) {
                                                                                                                                            i = R.id.gfe_emi_details;
                                                                                                                                            // gfe_emi_details is checked between the
                                                                                                                                            // after-11-month emi and interest texts, so its
                                                                                                                                            // absence is reported only if the seven earlier gfe
                                                                                                                                            // texts were all found.
                                                                                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.gfe_emi_details);
                                                                                                                                            if (linearLayout5 != null) {
                                                                                                                                                i = R.id.gfe_interest_after_11month;
                                                                                                                                                TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.gfe_interest_after_11month);
                                                                                                                                                if (textView16 != null) {
                                                                                                                                                    i = R.id.gfe_interest_downpayment;
                                                                                                                                                    TextView textView17 = (TextView) ViewBindings.findChildViewById(view, R.id.gfe_interest_downpayment);
                                                                                                                                                    if (textView17 != null) {
                                                                                                                                                        i = R.id.gfe_interest_emi;
                                                                                                                                                        TextView textView18 = (TextView) ViewBindings.findChildViewById(view, R.id.gfe_interest_emi);
                                                                                                                                                        if (textView18 != null) {
                                                                                                                                                            i = R.id.gfe_total_downpayment;
                                                                                                                                                            TextView textView19 = (TextView) ViewBindings.findChildViewById(view, R.id.gfe_total_downpayment);
                                                                                                                                                            if (textView19 != null) {
                                                                                                                                                                i = R.id.gfe_total_emi;
                                                                                                                                                                TextView textView20 = (TextView) ViewBindings.findChildViewById(view, R.id.gfe_total_emi);
                                                                                                                                                                if (textView20 != null) {
                                                                                                                                                                    // The care-plus image is the last ordinary view
                                                                                                                                                                    // before the included layouts. After it, i switches
                                                                                                                                                                    // to the include ids.
                                                                                                                                                                    i = R.id.ivCarePlusImg;
                                                                                                                                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCarePlusImg);
                                                                                                                                                                    if (imageView2 != null) {
                                                                                                                                                                        i = R.id.layoutCart;
                                                                                                                                                                        // For included layouts, bind looks up the include's
                                                                                                                                                                        // root as a plain View and hands it to that layout's
                                                                                                                                                                        // own bind, so no cast to a concrete type happens
                                                                                                                                                                        // here.
                                                                                                                                                                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.layoutCart);
                                                                                                                                                                        if (findChildViewById != null) {
                                                                                                                                                                            // CartLayout.bind is called as soon as layoutCart is
                                                                                                                                                                            // found, before the later ids here are resolved, so
                                                                                                                                                                            // its work and any exception it raises come ahead of
                                                                                                                                                                            // those checks.
                                                                                                                                                                            CartLayout bind = CartLayout.bind(findChildViewById);
                                                                                                                                                                            i = R.id.layoutCreditShiled;
                                                                                                                                                                            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.layoutCreditShiled);
                                                                                                                                                                            if (findChildViewById2 != null) {
                                                                                                                                                                                // The nested binding is created only after the view
                                                                                                                                                                                // is found. i already holds layoutCreditShiled, so a
                                                                                                                                                                                // missing include reports that id.
                                                                                                                                                                                CreditShieldLayout bind2 = CreditShieldLayout.bind(findChildViewById2);
                                                                                                                                                                                i = R.id.layoutLineOfCredit;
                                                                                                                                                                                View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.layoutLineOfCredit);
                                                                                                                                                                                if (findChildViewById3 != null) {
                                                                                                                                                                                    LineOfCreditLayout bind3 = LineOfCreditLayout.bind(findChildViewById3);
                                                                                                                                                                                    i = R.id.layoutOfferDetails;
                                                                                                                                                                                    View findChildViewById4 = ViewBindings.findChildViewById(view, R.id.layoutOfferDetails);
                                                                                                                                                                                    if (findChildViewById4 != null) {
                                                                                                                                                                                        // The include under layoutOfferDetails is bound with
                                                                                                                                                                                        // DeviceDetailBinding, and the result becomes
                                                                                                                                                                                        // offerDetailsLayout.
                                                                                                                                                                                        DeviceDetailBinding bind4 = DeviceDetailBinding.bind(findChildViewById4);
                                                                                                                                                                                        i = R.id.linearLayout_care_plus;
                                                                                                                                                                                        // The section containers begin here, running from
                                                                                                                                                                                        // the care-plus section through the two accessories
                                                                                                                                                                                        // sections before the LinearLayoutCompat lookup.
                                                                                                                                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout_care_plus);
                                                                                                                                                                                        if (linearLayout6 != null) {
                                                                                                                                                                                            i = R.id.linearLayout_credit_shield;
                                                                                                                                                                                            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout_credit_shield);
                                                                                                                                                                                            if (linearLayout7 != null) {
                                                                                                                                                                                                i = R.id.linearLayout_dmi_credit_shield;
                                                                                                                                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout_dmi_credit_shield);
                                                                                                                                                                                                if (linearLayout8 != null) {
                                                                                                                                                                                                    i = R.id.linear_layout_flexi_down_payment;
                                                                                                                                                                                                    LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_layout_flexi_down_payment);
                                                                                                                                                                                                    if (linearLayout9 != null) {
                                                                                                                                                                                                        i = R.id.linearLayout_galaxy_forever;
                                                                                                                                                                                                        LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout_galaxy_forever);
                                                                                                                                                                                                        if (linearLayout10 != null) {
                                                                                                                                                                                                            i = R.id.linearLayout_line_of_credit;
                                                                                                                                                                                                            LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout_line_of_credit);
                                                                                                                                                                                                            if (linearLayout11 != null) {
                                                                                                                                                                                                                i = R.id.linear_layout_merchant_discount;
                                                                                                                                                                                                                LinearLayout linearLayout12 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_layout_merchant_discount);
                                                                                                                                                                                                                if (linearLayout12 != null) {
                                                                                                                                                                                                                    // linear_layout_trade_in_discount_new is distinct
                                                                                                                                                                                                                    // from llTradeInDiscountNew, which is looked up
                                                                                                                                                                                                                    // later under its own id and as a
                                                                                                                                                                                                                    // LinearLayoutCompat.
                                                                                                                                                                                                                    i = R.id.linear_layout_trade_in_discount_new;
                                                                                                                                                                                                                    LinearLayout linearLayout13 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_layout_trade_in_discount_new);
                                                                                                                                                                                                                    if (linearLayout13 != null) {
                                                                                                                                                                                                                        i = R.id.linearLayout_upgrade_benefit;
                                                                                                                                                                                                                        LinearLayout linearLayout14 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout_upgrade_benefit);
                                                                                                                                                                                                                        if (linearLayout14 != null) {
                                                                                                                                                                                                                            i = R.id.ll_accessories_chargers;
                                                                                                                                                                                                                            LinearLayout linearLayout15 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_accessories_chargers);
                                                                                                                                                                                                                            if (linearLayout15 != null) {
                                                                                                                                                                                                                                i = R.id.ll_accessories_headsets;
                                                                                                                                                                                                                                LinearLayout linearLayout16 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_accessories_headsets);
                                                                                                                                                                                                                                if (linearLayout16 != null) {
                                                                                                                                                                                                                                    i = R.id.llMerchantDiscount;
                                                                                                                                                                                                                                    // The element with this id must be a
                                                                                                                                                                                                                                    // LinearLayoutCompat or a subclass. A plain
                                                                                                                                                                                                                                    // LinearLayout with the same id would fail the cast
                                                                                                                                                                                                                                    // with ClassCastException.
                                                                                                                                                                                                                                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llMerchantDiscount);
                                                                                                                                                                                                                                    if (linearLayoutCompat != null) {
                                                                                                                                                                                                                                        i = R.id.ll_multi_tenure;
                                                                                                                                                                                                                                        LinearLayout linearLayout17 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_multi_tenure);
                                                                                                                                                                                                                                        if (linearLayout17 != null) {
                                                                                                                                                                                                                                            // llTradeInDiscount fills tradeInDiscountSection,
                                                                                                                                                                                                                                            // which is separate from the trade-in card found
                                                                                                                                                                                                                                            // earlier under cvTradeInDiscount.
                                                                                                                                                                                                                                            i = R.id.llTradeInDiscount;
                                                                                                                                                                                                                                            LinearLayout linearLayout18 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llTradeInDiscount);
                                                                                                                                                                                                                                            if (linearLayout18 != null) {
                                                                                                                                                                                                                                                i = R.id.llTradeInDiscountNew;
                                                                                                                                                                                                                                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llTradeInDiscountNew);
                                                                                                                                                                                                                                                if (linearLayoutCompat2 != null) {
                                                                                                                                                                                                                                                    // i is not updated here, so a missing
                                                                                                                                                                                                                                                    // ll_upgrade_bonus_amount leaves linearLayout19 null
                                                                                                                                                                                                                                                    // while bind carries on. i still holds
                                                                                                                                                                                                                                                    // llTradeInDiscountNew until the next assignment.
                                                                                                                                                                                                                                                    LinearLayout linearLayout19 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_upgrade_bonus_amount);
                                                                                                                                                                                                                                                    // i moves directly from llTradeInDiscountNew to
                                                                                                                                                                                                                                                    // no_offer_details_view, skipping the unchecked id
                                                                                                                                                                                                                                                    // above.
                                                                                                                                                                                                                                                    i = R.id.no_offer_details_view;
                                                                                                                                                                                                                                                    TextView textView21 = (TextView) ViewBindings.findChildViewById(view, R.id.no_offer_details_view);
                                                                                                                                                                                                                                                    if (textView21 != null) {
                                                                                                                                                                                                                                                        i = R.id.offers_details_view;
                                                                                                                                                                                                                                                        // The RelativeLayout found here becomes
                                                                                                                                                                                                                                                        // offersDetailsLayout. Its only check is non-null,
                                                                                                                                                                                                                                                        // after which the four lists are resolved.
                                                                                                                                                                                                                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.offers_details_view);
                                                                                                                                                                                                                                                        if (relativeLayout != null) {
                                                                                                                                                                                                                                                            i = R.id.rv_accessories_chargers;
                                                                                                                                                                                                                                                            // The four RecyclerViews are found here but not
                                                                                                                                                                                                                                                            // configured. bind attaches no adapter or layout
                                                                                                                                                                                                                                                            // manager, so any such setup happens outside this
                                                                                                                                                                                                                                                            // class.
                                                                                                                                                                                                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_accessories_chargers);
                                                                                                                                                                                                                                                            if (recyclerView != null) {
                                                                                                                                                                                                                                                                i = R.id.rv_accessories_headsets;
                                                                                                                                                                                                                                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_accessories_headsets);
                                                                                                                                                                                                                                                                if (recyclerView2 != null) {
                                                                                                                                                                                                                                                                    i = R.id.rv_multi_tenure;
                                                                                                                                                                                                                                                                    RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_multi_tenure);
                                                                                                                                                                                                                                                                    if (recyclerView3 != null) {
                                                                                                                                                                                                                                                                        // The last RecyclerView lookup. After it, the
                                                                                                                                                                                                                                                                        // remaining required views are plain TextViews and
                                                                                                                                                                                                                                                                        // RadioButtons.
                                                                                                                                                                                                                                                                        i = R.id.rv_samsung_care;
                                                                                                                                                                                                                                                                        RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_samsung_care);
                                                                                                                                                                                                                                                                        if (recyclerView4 != null) {
                                                                                                                                                                                                                                                                            i = R.id.supgrade_interest_per_month;
                                                                                                                                                                                                                                                                            TextView textView22 = (TextView) ViewBindings.findChildViewById(view, R.id.supgrade_interest_per_month);
                                                                                                                                                                                                                                                                            if (textView22 != null) {
                                                                                                                                                                                                                                                                                i = R.id.tv_care_plus_description;
                                                                                                                                                                                                                                                                                TextView textView23 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_care_plus_description);
                                                                                                                                                                                                                                                                                if (textView23 != null) {
                                                                                                                                                                                                                                                                                    i = R.id.tv_flexi_header;
                                                                                                                                                                                                                                                                                    TextView textView24 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_flexi_header);
                                                                                                                                                                                                                                                                                    if (textView24 != null) {
                                                                                                                                                                                                                                                                                        i = R.id.tv_flexi_min_max;
                                                                                                                                                                                                                                                                                        TextView textView25 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_flexi_min_max);
                                                                                                                                                                                                                                                                                        if (textView25 != null) {
                                                                                                                                                                                                                                                                                            i = R.id.tv_flexi_multiples;
                                                                                                                                                                                                                                                                                            TextView textView26 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_flexi_multiples);
                                                                                                                                                                                                                                                                                            if (textView26 != null) {
                                                                                                                                                                                                                                                                                                i = R.id.tvMerchantDiscount;
                                                                                                                                                                                                                                                                                                TextView textView27 = (TextView) ViewBindings.findChildViewById(view, R.id.tvMerchantDiscount);
                                                                                                                                                                                                                                                                                                if (textView27 != null) {
                                                                                                                                                                                                                                                                                                    i = R.id.tv_more_information;
                                                                                                                                                                                                                                                                                                    TextView textView28 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_more_information);
                                                                                                                                                                                                                                                                                                    if (textView28 != null) {
                                                                                                                                                                                                                                                                                                        i = R.id.tvPaymentOptions;
                                                                                                                                                                                                                                                                                                        TextView textView29 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPaymentOptions);
                                                                                                                                                                                                                                                                                                        if (textView29 != null) {
                                                                                                                                                                                                                                                                                                            // tvToastMsg is resolved like any other TextView and
                                                                                                                                                                                                                                                                                                            // must exist in the layout, or bind throws with this
                                                                                                                                                                                                                                                                                                            // id.
                                                                                                                                                                                                                                                                                                            i = R.id.tvToastMsg;
                                                                                                                                                                                                                                                                                                            TextView textView30 = (TextView) ViewBindings.findChildViewById(view, R.id.tvToastMsg);
                                                                                                                                                                                                                                                                                                            if (textView30 != null) {
                                                                                                                                                                                                                                                                                                                i = R.id.tvTradeInDiscountNew;
                                                                                                                                                                                                                                                                                                                TextView textView31 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTradeInDiscountNew);
                                                                                                                                                                                                                                                                                                                if (textView31 != null) {
                                                                                                                                                                                                                                                                                                                    // The upgrade-benefit radio pair is checked
                                                                                                                                                                                                                                                                                                                    // deselection first, matching the order of
                                                                                                                                                                                                                                                                                                                    // radioButton5 and radioButton6 in the constructor.
                                                                                                                                                                                                                                                                                                                    i = R.id.upgrade_benefit_deselection_radio_button;
                                                                                                                                                                                                                                                                                                                    RadioButton upgradeBenefitDeselectionButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.upgrade_benefit_deselection_radio_button);
                                                                                                                                                                                                                                                                                                                    if (upgradeBenefitDeselectionButton != null) {
                                                                                                                                                                                                                                                                                                                        i = R.id.upgrade_benefit_selection_radio_button;
                                                                                                                                                                                                                                                                                                                        RadioButton upgradeBenefitSelectionButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.upgrade_benefit_selection_radio_button);
                                                                                                                                                                                                                                                                                                                        if (upgradeBenefitSelectionButton != null) {
                                                                                                                                                                                                                                                                                                                            i = R.id.upgrade_benefit_terms_conditions;
                                                                                                                                                                                                                                                                                                                            // The last required lookup. When it succeeds, the
                                                                                                                                                                                                                                                                                                                            // return below is reached with every checked view
                                                                                                                                                                                                                                                                                                                            // found.
                                                                                                                                                                                                                                                                                                                            TextView upgradeBenefitTermsText = (TextView) ViewBindings.findChildViewById(view, R.id.upgrade_benefit_terms_conditions);
                                                                                                                                                                                                                                                                                                                            if (upgradeBenefitTermsText != null) {
                                                                                                                                                                                                                                                                                                                                // The argument order here must mirror the
                                                                                                                                                                                                                                                                                                                                // constructor's parameter list slot for slot. The
                                                                                                                                                                                                                                                                                                                                // cast of view to LinearLayout is evaluated first
                                                                                                                                                                                                                                                                                                                                // among the arguments, so a root of another type
                                                                                                                                                                                                                                                                                                                                // throws ClassCastException at this point even
                                                                                                                                                                                                                                                                                                                                // though all children were found.
                                                                                                                                                                                                                                                                                                                                return new FragmentOfferDetailsBinding((LinearLayout) view, appCompatButton, button, appCompatButton2, linearLayout, linearLayout2, linearLayout3, radioButton, textView, textView2, textView3, textView4, radioButton2, textView5, textView6, cardView, editText, editText2, editText3, editText4, editText5, textView7, upgradeBenefitFixedText, textView8, radioButton3, imageView, radioButton4, linearLayout4, textView9, textView10, textView11, textView12, textView13, textView14, textView15, linearLayout5, textView16, textView17, textView18, textView19, textView20, imageView2, bind, bind2, bind3, bind4, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14, linearLayout15, linearLayout16, linearLayoutCompat, linearLayout17, linearLayout18, linearLayoutCompat2, linearLayout19, textView21, relativeLayout, recyclerView, recyclerView2, recyclerView3, recyclerView4, textView22, textView23, textView24, textView25, textView26, textView27, textView28, textView29, textView30, textView31, upgradeBenefitDeselectionButton, upgradeBenefitSelectionButton, upgradeBenefitTermsText);
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a required lookup returned null. getResourceName turns i into a
        // package:type/entry string, so a missing cvTradeInDiscount yields a message ending in
        // id/cvTradeInDiscount. NullPointerException is unchecked, so callers of bind and inflate
        // need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates the layout resource with attachToRoot false and binds the result. Passing the
     * parent to inflate lets the root receive layout parameters generated by that parent, while
     * false stops the inflater from adding it; when z is true, addView attaches it afterwards.
     * With z true the parent must be non-null, since addView is called on it directly.
     */
    public static FragmentOfferDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflated root is the view bind later casts to LinearLayout, so the root element of
        // this layout decides whether bind can succeed.
        View inflate = layoutInflater.inflate(R.layout.samsung_sure_offer_details_thailand_fragment, viewGroup, false);
        // The view is attached before bind runs, so if bind then throws for a missing id, the
        // inflated view stays attached to the parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind throws if a required id is missing, so inflate either returns a complete binding or
        // propagates that NullPointerException to its caller.
        return bind(inflate);
    }

    /**
     * Returns the LinearLayout bind received. After inflate, this is the freshly inflated root,
     * whether or not it was attached to the parent.
     */
    public LinearLayout getRootView() {
        return this.rootView;
    }
}
