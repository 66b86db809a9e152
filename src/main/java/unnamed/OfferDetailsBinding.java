/*
 * Holds typed references to the child views of one inflated layout, so callers reach them without
 * repeating id lookups. inflate inflates the layout against an optional parent, attaches it only
 * when asked, and passes the new view to bind. bind looks up each child by resource id through
 * ViewLookup.findChildViewById in a fixed order and casts it to the declared widget class. Four
 * included sub-layouts are wrapped by their own bind methods. Only when every lookup is non-null
 * does bind call the constructor, which stores the references in final fields; the first null
 * lookup ends in a NullPointerException naming that id.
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

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;

/**
 * Instances never change after construction: every field is public final and set once in the
 * constructor. A different inflated view therefore needs a new binding, because nothing here
 * rebinds or resets the references.
 */
public final class OfferDetailsBinding {
    /**
     * The view given to bind, cast to LinearLayout only in the final constructor call, after all
     * child lookups have passed. getRoot returns it. When inflate attaches it, this same object is
     * also a child of the parent passed to inflate.
     */
    public final LinearLayout rootView;

    /**
     * Found by care_plus_addon_parent, the first id bind checks. A layout that lacks it is
     * reported under that name even if views checked later are missing too.
     */
    public final LinearLayout carePlusAddonParent;

    /**
     * Found by care_plus_linear_layout. This field, carePlusAddonParent and linearLayoutCarePlus
     * are three distinct required LinearLayouts, each looked up by its own id.
     */
    public final LinearLayout carePlusLinearLayout;

    /**
     * A plain LinearLayout found by the id creditShield. It is a different object from
     * creditShieldBinding, which is the binding built for the view with id layoutCreditShiled.
     */
    public final LinearLayout creditShieldLayout;

    /**
     * A required view separate from creditShieldSelectionRadioButton. bind checks this deselection
     * button before the credit shield amount, tenure and terms text views, and before the
     * selection button.
     */
    public final RadioButton creditShieldDeselectionRadioButton;

    /**
     * Found by credit_shield_downpayment. Like every TextView field here, the view with this id
     * only has to be a TextView or a subclass of it for the cast in bind to pass.
     */
    public final TextView creditShieldDownpayment;

    public final TextView creditShieldEmi;

    /**
     * Found by credit_shield_insurance_emi_amount_view. The total-amount view below is a separate
     * required id, checked right after this one.
     */
    public final TextView creditShieldInsuranceEmiAmountView;

    public final TextView creditShieldInsuranceTotalAmountView;

    /**
     * Found by creditShield_selection_radio_button, an id that mixes camel case and underscores,
     * unlike its deselection partner. Renaming the XML id means changing the constant used in
     * bind; the field name here does not need to follow it.
     */
    public final RadioButton creditShieldSelectionRadioButton;

    public final TextView creditShieldTenure;

    /**
     * Found by credit_shield_terms_condition, the last of the credit shield text views that bind
     * checks before it moves on to the default EMI group.
     */
    public final TextView creditShieldTermsCondition;

    /**
     * Starts the default EMI group. bind checks this group in the order amount, interest amount,
     * layout, radio button, tenure, view, so the first absent one in that order is the one named
     * in the exception.
     */
    public final TextView defaultEmiAmount;

    public final TextView defaultEmiInterestAmount;

    /**
     * A RelativeLayout, while most containers here are LinearLayouts. If the XML element for
     * default_emi_layout becomes another layout class, the cast in bind throws ClassCastException
     * rather than the missing-view NullPointerException.
     */
    public final RelativeLayout defaultEmiLayout;

    /**
     * Found by default_emi_radio_button. Its checked state is not set by bind, so it starts as the
     * inflated XML leaves it.
     */
    public final RadioButton defaultEmiRadioButton;

    public final TextView defaultEmiTenure;

    /**
     * A LinearLayout found by default_emi_view. It is distinct from defaultEmiLayout, which is a
     * RelativeLayout with its own id.
     */
    public final LinearLayout defaultEmiView;

    /**
     * Declared as EditText, so the XML element with editText_flexi_down_payment_amount must be an
     * EditText or a subclass. A plain TextView under that id would fail the cast in bind.
     */
    public final EditText editTextFlexiDownPaymentAmount;

    /**
     * Found by editText_upgrade_bonus_amount. Like the flexi down payment field, it must be an
     * EditText for the cast in bind to succeed.
     */
    public final EditText editTextUpgradeBonusAmount;

    /**
     * A LinearLayout found by emi_addon. It is checked after both EditText fields and before the
     * fixed text views.
     */
    public final LinearLayout emiAddon;

    /**
     * Found by fixed_gfe_txt. Together with fixedUpgradeBenefitTxt, it is checked just before the
     * amount, image and radio buttons that follow.
     */
    public final TextView fixedGfeTxt;

    public final TextView fixedUpgradeBenefitTxt;

    public final TextView galaxyForeverAmount;

    /**
     * The deselection and selection radio buttons of this group are two independent required
     * views. bind checks the deselection one first, then the image, then the selection one.
     */
    public final RadioButton galaxyForeverDeselectionRadioButton;

    /**
     * Declared as ImageView, so the view with this id must be an ImageView or a subclass for the
     * cast in bind to pass.
     */
    public final ImageView galaxyForeverImg;

    public final RadioButton galaxyForeverSelectionRadioButton;

    /**
     * A LinearLayout container found by gfe_calculation_details. bind checks it first in the run
     * of gfe ids, before any of the gfe text views.
     */
    public final LinearLayout gfeCalculationDetails;

    /**
     * Begins the gfe text views. bind checks the careplus pair, the device pair, the plain pair,
     * then the after-11-month EMI, the details layout, the interest trio and the totals, in that
     * order.
     */
    public final TextView gfeCareplusDownpayment;

    public final TextView gfeCareplusEmi;

    public final TextView gfeDeviceDownpayment;

    public final TextView gfeDeviceEmi;

    public final TextView gfeDownpayment;

    public final TextView gfeEmi;

    /**
     * Found by gfe_emi_after_11month, with "month" in lower case in the id. Only gfeEmiDetails, a
     * LinearLayout, sits between it and gfeInterestAfter11Month in the lookup order.
     */
    public final TextView gfeEmiAfter11Month;

    /**
     * A LinearLayout found by gfe_emi_details. It is checked in the middle of the gfe text views,
     * so a missing container here is reported before any missing interest or total view.
     */
    public final LinearLayout gfeEmiDetails;

    public final TextView gfeInterestAfter11Month;

    public final TextView gfeInterestDownpayment;

    public final TextView gfeInterestEmi;

    public final TextView gfeTotalDownpayment;

    /**
     * Found by gfe_total_emi, the last gfe id that bind checks. The care plus image follows it.
     */
    public final TextView gfeTotalEmi;

    /**
     * The field name drops the iv prefix of its id, ivCarePlusImg, so a search of the layout XML
     * for carePlusImg finds nothing. The view must be an ImageView for the cast to pass.
     */
    public final ImageView carePlusImg;

    /**
     * Not a view but the binding that CartLayout.bind returns for the view with id layoutCart.
     * Children of that included layout are reached through this object, not through fields of this
     * class.
     */
    public final CartLayout cartLayout;

    /**
     * The binding that CreditShieldLayout.bind returns for the view with id layoutCreditShiled,
     * spelled that way in the constant bind uses. It is separate from the creditShieldLayout
     * field.
     */
    public final CreditShieldLayout creditShieldBinding;

    /**
     * The binding that LineOfCreditLayout.bind returns for the view with id layoutLineOfCredit. It
     * is distinct from linearLayoutLineOfCredit, which is a LinearLayout looked up by its own id.
     */
    public final LineOfCreditLayout lineOfCreditLayout;

    /**
     * A DeviceDetailBinding, built by DeviceDetailBinding.bind from the view with id
     * layoutOfferDetails. The field name matches neither the binding class nor the id, so follow
     * the id when you trace it in XML.
     */
    public final DeviceDetailBinding offerDetailsLayout;

    /**
     * Starts a run of LinearLayouts whose ids mostly begin with linearLayout_. bind checks them
     * right after the four included layouts, in the field order shown here.
     */
    public final LinearLayout linearLayoutCarePlus;

    public final LinearLayout linearLayoutCreditShield;

    /**
     * Found by linearLayout_dmi_credit_shield. It is a third credit shield container, distinct
     * from creditShieldLayout and linearLayoutCreditShield.
     */
    public final LinearLayout linearLayoutDmiCreditShield;

    /**
     * Its id is linear_layout_flexi_down_payment, all underscores, unlike the neighbouring
     * linearLayout_ ids. Keep this in mind when you rename ids in bulk.
     */
    public final LinearLayout linearLayoutFlexiDownPayment;

    public final LinearLayout linearLayoutGalaxyForever;

    public final LinearLayout linearLayoutLineOfCredit;

    public final LinearLayout linearLayoutMultiTenureSchemeAddon;

    /**
     * Found by linearLayout_upgrade_benefit. It is the last of the linearLayout_ containers, and
     * the ll_ containers follow it.
     */
    public final LinearLayout linearLayoutUpgradeBenefit;

    /**
     * Found by ll_accessories_chargers. It is paired with rvAccessoriesChargers, but bind only
     * looks both up; it does not connect them.
     */
    public final LinearLayout llAccessoriesChargers;

    public final LinearLayout llAccessoriesHeadsets;

    /**
     * Found by ll_multi_tenure. This LinearLayout precedes the multi tenure text views, the layout
     * and the radio button in bind's order.
     */
    public final LinearLayout llMultiTenure;

    /**
     * Begins the multi tenure "other EMI" group: amount, interest and tenure text views, then a
     * RelativeLayout and a RadioButton, all required.
     */
    public final TextView multiTenureAddonOtherEmiAmount;

    public final TextView multiTenureAddonOtherEmiInterest;

    public final TextView multiTenureAddonOtherEmiTenure;

    /**
     * A RelativeLayout, like defaultEmiLayout. The XML element with multi_tenure_other_emi_layout
     * must be a RelativeLayout or a subclass for the cast in bind to succeed.
     */
    public final RelativeLayout multiTenureOtherEmiLayout;

    public final RadioButton multiTenureOtherEmiRadioButton;

    /**
     * A TextView found by no_offer_details_view. It is required together with offersDetailsView,
     * so both must exist in the layout even if only one is meant to show at a time.
     */
    public final TextView noOfferDetailsView;

    /**
     * A RelativeLayout found by offers_details_view. The field name adds no prefix, so it reads
     * like a plain view but is cast to RelativeLayout.
     */
    public final RelativeLayout offersDetailsView;

    public final TextView payDefaultEmiInterestTextview;

    /**
     * Found by pay_multi_tenure_addon_other_emi_interest_textview. It is the last TextView checked
     * before the Button and the four RecyclerViews.
     */
    public final TextView payMultiTenureAddonOtherEmiInterestTextview;

    /**
     * Declared as Button, so the view with recommended_button must be a Button or a subclass. A
     * TextView with click handling would fail the cast.
     */
    public final Button recommendedButton;

    /**
     * bind only finds the RecyclerViews. It sets no adapter or layout manager on them, so callers
     * must supply both before items can appear.
     */
    public final RecyclerView rvAccessoriesChargers;

    public final RecyclerView rvAccessoriesHeadsets;

    public final RecyclerView rvMultiTenure;

    /**
     * Looked up by a resource id whose name differs from the field name. It is the last
     * RecyclerView checked, and it comes right before supgradeInterestPerMonth.
     */
    public final RecyclerView rvCarePlans;

    public final TextView supgradeInterestPerMonth;

    /**
     * Found by tv_care_plus_description. The flexi text views that follow are checked in the order
     * header, min max, multiples.
     */
    public final TextView tvCarePlusDescription;

    public final TextView tvFlexiHeader;

    public final TextView tvFlexiMinMax;


    /**
     * Found by tv_flexi_multiples. It is the last of the three flexi text views checked before the
     * more-information and payment options views.
     */
    public final TextView tvFlexiMultiples;

    public final TextView tvMoreInformation;

    /**
     * Found by the camel case id tvPaymentOptions, unlike the tv_ underscore ids around it.
     */
    public final TextView tvPaymentOptions;

    /**
     * A TextView inside this layout, found by the camel case id tvToastMsg. It is part of the view
     * tree like any other field, not a separate window.
     */
    public final TextView tvToastMsg;

    /**
     * The upgrade benefit deselection button, selection button and terms text are the last three
     * lookups in bind. A layout missing only one of them still fails the whole bind.
     */
    public final RadioButton upgradeBenefitDeselectionRadioButton;

    public final RadioButton upgradeBenefitSelectionRadioButton;

    public final TextView upgradeBenefitTermsConditions;

    /**
     * Stores each argument in the field of the same name, with no null or type checks. bind is the
     * path that makes every argument non-null. Many parameters share a type, so a call that swaps
     * two TextViews still compiles and silently binds the wrong views.
     */
    public OfferDetailsBinding(LinearLayout rootView,
                               LinearLayout carePlusAddonParent,
                               LinearLayout carePlusLinearLayout,
                               LinearLayout creditShieldLayout,
                               RadioButton creditShieldDeselectionRadioButton,
                               TextView creditShieldDownpayment,
                               TextView creditShieldEmi,
                               TextView creditShieldInsuranceEmiAmountView,
                               TextView creditShieldInsuranceTotalAmountView,
                               RadioButton creditShieldSelectionRadioButton,
                               TextView creditShieldTenure,
                               TextView creditShieldTermsCondition,
                               TextView defaultEmiAmount,
                               TextView defaultEmiInterestAmount,
                               RelativeLayout defaultEmiLayout,
                               RadioButton defaultEmiRadioButton,
                               TextView defaultEmiTenure,
                               LinearLayout defaultEmiView,
                               EditText editTextFlexiDownPaymentAmount,
                               EditText editTextUpgradeBonusAmount,
                               LinearLayout emiAddon,
                               TextView fixedGfeTxt,
                               TextView fixedUpgradeBenefitTxt,
                               TextView galaxyForeverAmount,
                               RadioButton galaxyForeverDeselectionRadioButton,
                               ImageView galaxyForeverImg,
                               RadioButton galaxyForeverSelectionRadioButton,
                               LinearLayout gfeCalculationDetails,
                               TextView gfeCareplusDownpayment,
                               TextView gfeCareplusEmi,
                               TextView gfeDeviceDownpayment,
                               TextView gfeDeviceEmi,
                               TextView gfeDownpayment,
                               TextView gfeEmi,
                               TextView gfeEmiAfter11Month,
                               LinearLayout gfeEmiDetails,
                               TextView gfeInterestAfter11Month,
                               TextView gfeInterestDownpayment,
                               TextView gfeInterestEmi,
                               TextView gfeTotalDownpayment,
                               TextView gfeTotalEmi,
                               ImageView carePlusImg,
                               CartLayout cartLayout,
                               CreditShieldLayout creditShieldBinding,
                               LineOfCreditLayout lineOfCreditLayout,
                               DeviceDetailBinding offerDetailsLayout,
                               LinearLayout linearLayoutCarePlus,
                               LinearLayout linearLayoutCreditShield,
                               LinearLayout linearLayoutDmiCreditShield,
                               LinearLayout linearLayoutFlexiDownPayment,
                               LinearLayout linearLayoutGalaxyForever,
                               LinearLayout linearLayoutLineOfCredit,
                               LinearLayout linearLayoutMultiTenureSchemeAddon,
                               LinearLayout linearLayoutUpgradeBenefit,
                               LinearLayout llAccessoriesChargers,
                               LinearLayout llAccessoriesHeadsets,
                               LinearLayout llMultiTenure,
                               TextView multiTenureAddonOtherEmiAmount,
                               TextView multiTenureAddonOtherEmiInterest,
                               TextView multiTenureAddonOtherEmiTenure,
                               RelativeLayout multiTenureOtherEmiLayout,
                               RadioButton multiTenureOtherEmiRadioButton,
                               TextView noOfferDetailsView,
                               RelativeLayout offersDetailsView,
                               TextView payDefaultEmiInterestTextview,
                               TextView payMultiTenureAddonOtherEmiInterestTextview,
                               Button recommendedButton,
                               RecyclerView rvAccessoriesChargers,
                               RecyclerView rvAccessoriesHeadsets,
                               RecyclerView rvMultiTenure,
                               RecyclerView rvCarePlans,
                               TextView supgradeInterestPerMonth,
                               TextView tvCarePlusDescription,
                               TextView tvFlexiHeader,
                               TextView tvFlexiMinMax,
                               TextView tvFlexiMultiples,
                               TextView tvMoreInformation,
                               TextView tvPaymentOptions,
                               TextView tvToastMsg,
                               RadioButton upgradeBenefitDeselectionRadioButton,
                               RadioButton upgradeBenefitSelectionRadioButton,
                               TextView upgradeBenefitTermsConditions) {
        // Each field is written exactly once here and, being final, never again, so the order of
        // these assignments has no effect.
        this.rootView = rootView;
        this.carePlusAddonParent = carePlusAddonParent;
        this.carePlusLinearLayout = carePlusLinearLayout;
        this.creditShieldLayout = creditShieldLayout;
        this.creditShieldDeselectionRadioButton = creditShieldDeselectionRadioButton;
        this.creditShieldDownpayment = creditShieldDownpayment;
        this.creditShieldEmi = creditShieldEmi;
        this.creditShieldInsuranceEmiAmountView = creditShieldInsuranceEmiAmountView;
        this.creditShieldInsuranceTotalAmountView = creditShieldInsuranceTotalAmountView;
        this.creditShieldSelectionRadioButton = creditShieldSelectionRadioButton;
        this.creditShieldTenure = creditShieldTenure;
        this.creditShieldTermsCondition = creditShieldTermsCondition;
        this.defaultEmiAmount = defaultEmiAmount;
        this.defaultEmiInterestAmount = defaultEmiInterestAmount;
        this.defaultEmiLayout = defaultEmiLayout;
        this.defaultEmiRadioButton = defaultEmiRadioButton;
        this.defaultEmiTenure = defaultEmiTenure;
        this.defaultEmiView = defaultEmiView;
        this.editTextFlexiDownPaymentAmount = editTextFlexiDownPaymentAmount;
        this.editTextUpgradeBonusAmount = editTextUpgradeBonusAmount;
        this.emiAddon = emiAddon;
        this.fixedGfeTxt = fixedGfeTxt;
        this.fixedUpgradeBenefitTxt = fixedUpgradeBenefitTxt;
        this.galaxyForeverAmount = galaxyForeverAmount;
        this.galaxyForeverDeselectionRadioButton = galaxyForeverDeselectionRadioButton;
        this.galaxyForeverImg = galaxyForeverImg;
        this.galaxyForeverSelectionRadioButton = galaxyForeverSelectionRadioButton;
        this.gfeCalculationDetails = gfeCalculationDetails;
        this.gfeCareplusDownpayment = gfeCareplusDownpayment;
        this.gfeCareplusEmi = gfeCareplusEmi;
        this.gfeDeviceDownpayment = gfeDeviceDownpayment;
        this.gfeDeviceEmi = gfeDeviceEmi;
        this.gfeDownpayment = gfeDownpayment;
        this.gfeEmi = gfeEmi;
        this.gfeEmiAfter11Month = gfeEmiAfter11Month;
        this.gfeEmiDetails = gfeEmiDetails;
        this.gfeInterestAfter11Month = gfeInterestAfter11Month;
        this.gfeInterestDownpayment = gfeInterestDownpayment;
        this.gfeInterestEmi = gfeInterestEmi;
        this.gfeTotalDownpayment = gfeTotalDownpayment;
        this.gfeTotalEmi = gfeTotalEmi;
        this.carePlusImg = carePlusImg;
        this.cartLayout = cartLayout;
        this.creditShieldBinding = creditShieldBinding;
        this.lineOfCreditLayout = lineOfCreditLayout;
        this.offerDetailsLayout = offerDetailsLayout;
        this.linearLayoutCarePlus = linearLayoutCarePlus;
        this.linearLayoutCreditShield = linearLayoutCreditShield;
        this.linearLayoutDmiCreditShield = linearLayoutDmiCreditShield;
        this.linearLayoutFlexiDownPayment = linearLayoutFlexiDownPayment;
        this.linearLayoutGalaxyForever = linearLayoutGalaxyForever;
        this.linearLayoutLineOfCredit = linearLayoutLineOfCredit;
        this.linearLayoutMultiTenureSchemeAddon = linearLayoutMultiTenureSchemeAddon;
        this.linearLayoutUpgradeBenefit = linearLayoutUpgradeBenefit;
        this.llAccessoriesChargers = llAccessoriesChargers;
        this.llAccessoriesHeadsets = llAccessoriesHeadsets;
        this.llMultiTenure = llMultiTenure;
        this.multiTenureAddonOtherEmiAmount = multiTenureAddonOtherEmiAmount;
        this.multiTenureAddonOtherEmiInterest = multiTenureAddonOtherEmiInterest;
        this.multiTenureAddonOtherEmiTenure = multiTenureAddonOtherEmiTenure;
        this.multiTenureOtherEmiLayout = multiTenureOtherEmiLayout;
        this.multiTenureOtherEmiRadioButton = multiTenureOtherEmiRadioButton;
        this.noOfferDetailsView = noOfferDetailsView;
        this.offersDetailsView = offersDetailsView;
        this.payDefaultEmiInterestTextview = payDefaultEmiInterestTextview;
        this.payMultiTenureAddonOtherEmiInterestTextview = payMultiTenureAddonOtherEmiInterestTextview;
        this.recommendedButton = recommendedButton;
        this.rvAccessoriesChargers = rvAccessoriesChargers;
        this.rvAccessoriesHeadsets = rvAccessoriesHeadsets;
        this.rvMultiTenure = rvMultiTenure;
        this.rvCarePlans = rvCarePlans;
        this.supgradeInterestPerMonth = supgradeInterestPerMonth;
        this.tvCarePlusDescription = tvCarePlusDescription;
        this.tvFlexiHeader = tvFlexiHeader;
        this.tvFlexiMinMax = tvFlexiMinMax;
        this.tvFlexiMultiples = tvFlexiMultiples;
        this.tvMoreInformation = tvMoreInformation;
        this.tvPaymentOptions = tvPaymentOptions;
        this.tvToastMsg = tvToastMsg;
        this.upgradeBenefitDeselectionRadioButton = upgradeBenefitDeselectionRadioButton;
        this.upgradeBenefitSelectionRadioButton = upgradeBenefitSelectionRadioButton;
        this.upgradeBenefitTermsConditions = upgradeBenefitTermsConditions;
    }

    /**
     * Returns the same LinearLayout that bind received. It is never null, because bind constructs
     * the binding only with that view.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout and then delegates to bind, so all of bind's required-view checks also
     * apply to views created here. When attachToRoot is true, root must be non-null, because
     * root.addView is called on it.
     */
    public static OfferDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false lets LayoutInflater use root only to create layout
        // parameters for the new view, without adding it. With root null, the XML root's layout
        // attributes have no parent to turn them into parameters.
        View view = inflater.inflate(
                R.layout.samsung_sure_tv_offer_details_thailand_fragment,
                root, false);
        // Attaching is done by hand after inflation, not by the inflater, so the view joins root
        // only when the caller asks for it.
        if (attachToRoot) {
            // This runs before bind. If bind then throws for a missing view, the inflated view
            // stays added to root.
            root.addView(view);
        }
        // bind receives the inflated view itself, not root, so lookups start from the new layout
        // even after it has been attached.
        return bind(view);
    }

    // Every child view is required; the first one missing is reported by its resource name.
    public static OfferDetailsBinding bind(View rootView) {
        // Holds the id of the most recent lookup. Each step assigns it before calling
        // findChildViewById, so when a check fails and control falls out of the nested ifs, it
        // still names the view that was not found.
        int id;
        // The first of the lookups. The nesting means a lookup runs only if every earlier one
        // returned non-null, so at most one missing id is ever reported per call.
        id = R.id.care_plus_addon_parent;
        // The cast runs before the null check, which works because casting null never throws in
        // Java. A non-null view of the wrong class, though, throws ClassCastException here rather
        // than reaching the missing-view message.
        LinearLayout carePlusAddonParent = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
        // Every check has the same shape: on null it skips all deeper lookups and falls through to
        // the code after the nesting, which builds the exception from id.
        if (carePlusAddonParent != null) {
            // Example: if care_plus_addon_parent is found but this lookup returns null, id still
            // holds care_plus_linear_layout when control reaches the throw, so that is the name in
            // the message.
            id = R.id.care_plus_linear_layout;
            LinearLayout carePlusLinearLayout = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (carePlusLinearLayout != null) {
                // The id constant is creditShield, so this field and the included
                // layoutCreditShiled view are looked up separately and both are required.
                id = R.id.creditShield;
                LinearLayout creditShieldLayout = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                if (creditShieldLayout != null) {
                    id = R.id.credit_shield_deselection_radio_button;
                    RadioButton creditShieldDeselectionRadioButton = (RadioButton) ViewLookup.findChildViewById(rootView, id);
                    if (creditShieldDeselectionRadioButton != null) {
                        id = R.id.credit_shield_downpayment;
                        TextView creditShieldDownpayment = (TextView) ViewLookup.findChildViewById(rootView, id);
                        if (creditShieldDownpayment != null) {
                            id = R.id.credit_shield_emi;
                            TextView creditShieldEmi = (TextView) ViewLookup.findChildViewById(rootView, id);
                            if (creditShieldEmi != null) {
                                id = R.id.credit_shield_insurance_emi_amount_view;
                                TextView creditShieldInsuranceEmiAmountView = (TextView) ViewLookup.findChildViewById(rootView, id);
                                if (creditShieldInsuranceEmiAmountView != null) {
                                    id = R.id.credit_shield_insurance_total_amount_view;
                                    TextView creditShieldInsuranceTotalAmountView = (TextView) ViewLookup.findChildViewById(rootView, id);
                                    if (creditShieldInsuranceTotalAmountView != null) {
                                        id = R.id.creditShield_selection_radio_button;
                                        RadioButton creditShieldSelectionRadioButton = (RadioButton) ViewLookup.findChildViewById(rootView, id);
                                        if (creditShieldSelectionRadioButton != null) {
                                            id = R.id.credit_shield_tenure;
                                            TextView creditShieldTenure = (TextView) ViewLookup.findChildViewById(rootView, id);
                                            if (creditShieldTenure != null) {
                                                id = R.id.credit_shield_terms_condition;
                                                TextView creditShieldTermsCondition = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                if (creditShieldTermsCondition != null) {
                                                    id = R.id.default_emi_amount;
                                                    TextView defaultEmiAmount = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                    if (defaultEmiAmount != null) {
                                                        id = R.id.default_emi_interest_amount;
                                                        TextView defaultEmiInterestAmount = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                        if (defaultEmiInterestAmount != null) {
                                                            id = R.id.default_emi_layout;
                                                            RelativeLayout defaultEmiLayout = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
                                                            if (defaultEmiLayout != null) {
                                                                id = R.id.default_emi_radio_button;
                                                                RadioButton defaultEmiRadioButton = (RadioButton) ViewLookup.findChildViewById(rootView, id);
                                                                if (defaultEmiRadioButton != null) {
                                                                    id = R.id.default_emi_tenure;
                                                                    TextView defaultEmiTenure = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                    if (defaultEmiTenure != null) {
                                                                        id = R.id.default_emi_view;
                                                                        LinearLayout defaultEmiView = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                                                                        if (defaultEmiView != null) {
                                                                            // The cast to EditText means an id reused on a
                                                                            // TextView elsewhere in the layout would fail here.
                                                                            // It would not produce the missing-view exception.
                                                                            id = R.id.editText_flexi_down_payment_amount;
                                                                            EditText editTextFlexiDownPaymentAmount = (EditText) ViewLookup.findChildViewById(rootView, id);
                                                                            if (editTextFlexiDownPaymentAmount != null) {
                                                                                id = R.id.editText_upgrade_bonus_amount;
                                                                                EditText editTextUpgradeBonusAmount = (EditText) ViewLookup.findChildViewById(rootView, id);
                                                                                if (editTextUpgradeBonusAmount != null) {
                                                                                    id = R.id.emi_addon;
                                                                                    LinearLayout emiAddon = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                                                                                    if (emiAddon != null) {
                                                                                        id = R.id.fixed_gfe_txt;
                                                                                        TextView fixedGfeTxt = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                        if (fixedGfeTxt != null) {
                                                                                            id = R.id.fixed_upgrade_benefit_txt;
                                                                                            TextView fixedUpgradeBenefitTxt = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                            if (fixedUpgradeBenefitTxt != null) {
                                                                                                id = R.id.galaxy_forever_amount;
                                                                                                TextView galaxyForeverAmount = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                if (galaxyForeverAmount != null) {
                                                                                                    id = R.id.galaxy_forever_deselection_radio_button;
                                                                                                    RadioButton galaxyForeverDeselectionRadioButton = (RadioButton) ViewLookup.findChildViewById(rootView, id);
                                                                                                    if (galaxyForeverDeselectionRadioButton != null) {
                                                                                                        id = R.id.galaxy_forever_img;
                                                                                                        ImageView galaxyForeverImg = (ImageView) ViewLookup.findChildViewById(rootView, id);
                                                                                                        if (galaxyForeverImg != null) {
                                                                                                            id = R.id.galaxy_forever_selection_radio_button;
                                                                                                            RadioButton galaxyForeverSelectionRadioButton = (RadioButton) ViewLookup.findChildViewById(rootView, id);
                                                                                                            if (galaxyForeverSelectionRadioButton != null) {
                                                                                                                id = R.id.gfe_calculation_details;
                                                                                                                LinearLayout gfeCalculationDetails = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                                                                                                                if (gfeCalculationDetails != null) {
                                                                                                                    id = R.id.gfe_careplus_downpayment;
                                                                                                                    TextView gfeCareplusDownpayment = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                    if (gfeCareplusDownpayment != null) {
                                                                                                                        id = R.id.gfe_careplus_emi;
                                                                                                                        TextView gfeCareplusEmi = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                        if (gfeCareplusEmi != null) {
                                                                                                                            id = R.id.gfe_device_downpayment;
                                                                                                                            TextView gfeDeviceDownpayment = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                            if (gfeDeviceDownpayment != null) {
                                                                                                                                id = R.id.gfe_device_emi;
                                                                                                                                TextView gfeDeviceEmi = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                if (gfeDeviceEmi != null) {
                                                                                                                                    id = R.id.gfe_downpayment;
                                                                                                                                    TextView gfeDownpayment = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                    if (gfeDownpayment != null) {
                                                                                                                                        id = R.id.gfe_emi;
                                                                                                                                        TextView gfeEmi = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                        if (gfeEmi != null) {
                                                                                                                                            id = R.id.gfe_emi_after_11month;
                                                                                                                                            TextView gfeEmiAfter11Month = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                            if (gfeEmiAfter11Month != null) {
                                                                                                                                                id = R.id.gfe_emi_details;
                                                                                                                                                LinearLayout gfeEmiDetails = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                if (gfeEmiDetails != null) {
                                                                                                                                                    id = R.id.gfe_interest_after_11month;
                                                                                                                                                    TextView gfeInterestAfter11Month = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                    if (gfeInterestAfter11Month != null) {
                                                                                                                                                        id = R.id.gfe_interest_downpayment;
                                                                                                                                                        TextView gfeInterestDownpayment = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                        if (gfeInterestDownpayment != null) {
                                                                                                                                                            id = R.id.gfe_interest_emi;
                                                                                                                                                            TextView gfeInterestEmi = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                            if (gfeInterestEmi != null) {
                                                                                                                                                                id = R.id.gfe_total_downpayment;
                                                                                                                                                                TextView gfeTotalDownpayment = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                if (gfeTotalDownpayment != null) {
                                                                                                                                                                    id = R.id.gfe_total_emi;
                                                                                                                                                                    TextView gfeTotalEmi = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                    if (gfeTotalEmi != null) {
                                                                                                                                                                        // The id constant keeps its iv prefix while the
                                                                                                                                                                        // local variable and field drop it. Rename them
                                                                                                                                                                        // together if you rename the XML id.
                                                                                                                                                                        id = R.id.ivCarePlusImg;
                                                                                                                                                                        ImageView carePlusImg = (ImageView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                        if (carePlusImg != null) {
                                                                                                                                                                            // First of the four included layouts. Each is looked
                                                                                                                                                                            // up as a plain View, checked for null, and only
                                                                                                                                                                            // then passed to its own binding's bind method.
                                                                                                                                                                            id = R.id.layoutCart;
                                                                                                                                                                            // Kept as a plain View because the binding wrapper,
                                                                                                                                                                            // not this class, knows the types of its children.
                                                                                                                                                                            // No cast is needed at this step.
                                                                                                                                                                            View viewcartLayout = ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                            if (viewcartLayout != null) {
                                                                                                                                                                                // Runs before any later lookup. If CartLayout.bind
                                                                                                                                                                                // throws for one of its own children, that exception
                                                                                                                                                                                // reaches the caller, and later ids here are never
                                                                                                                                                                                // checked.
                                                                                                                                                                                CartLayout cartLayout = CartLayout.bind(viewcartLayout);
                                                                                                                                                                                // The constant is spelled layoutCreditShiled. It
                                                                                                                                                                                // must match the XML id exactly, so correcting the
                                                                                                                                                                                // spelling in one place alone breaks the lookup.
                                                                                                                                                                                id = R.id.layoutCreditShiled;
                                                                                                                                                                                View viewcreditShieldBinding = ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                if (viewcreditShieldBinding != null) {
                                                                                                                                                                                    // The result goes into the creditShieldBinding
                                                                                                                                                                                    // field, not creditShieldLayout. That field already
                                                                                                                                                                                    // holds the LinearLayout found by the creditShield
                                                                                                                                                                                    // id.
                                                                                                                                                                                    CreditShieldLayout creditShieldBinding = CreditShieldLayout.bind(viewcreditShieldBinding);
                                                                                                                                                                                    id = R.id.layoutLineOfCredit;
                                                                                                                                                                                    View viewlineOfCreditLayout = ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                    if (viewlineOfCreditLayout != null) {
                                                                                                                                                                                        // Wraps the included view with id
                                                                                                                                                                                        // layoutLineOfCredit. The LinearLayout with id
                                                                                                                                                                                        // linearLayout_line_of_credit is checked later and
                                                                                                                                                                                        // stored separately.
                                                                                                                                                                                        LineOfCreditLayout lineOfCreditLayout = LineOfCreditLayout.bind(viewlineOfCreditLayout);
                                                                                                                                                                                        id = R.id.layoutOfferDetails;
                                                                                                                                                                                        View viewofferDetailsLayout = ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                        if (viewofferDetailsLayout != null) {
                                                                                                                                                                                            // The included view with id layoutOfferDetails is
                                                                                                                                                                                            // bound with DeviceDetailBinding. The result is
                                                                                                                                                                                            // stored as offerDetailsLayout, so id, class and
                                                                                                                                                                                            // field all carry different names.
                                                                                                                                                                                            DeviceDetailBinding offerDetailsLayout = DeviceDetailBinding.bind(viewofferDetailsLayout);
                                                                                                                                                                                            id = R.id.linearLayout_care_plus;
                                                                                                                                                                                            LinearLayout linearLayoutCarePlus = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                            if (linearLayoutCarePlus != null) {
                                                                                                                                                                                                id = R.id.linearLayout_credit_shield;
                                                                                                                                                                                                LinearLayout linearLayoutCreditShield = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                if (linearLayoutCreditShield != null) {
                                                                                                                                                                                                    id = R.id.linearLayout_dmi_credit_shield;
                                                                                                                                                                                                    LinearLayout linearLayoutDmiCreditShield = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (linearLayoutDmiCreditShield != null) {
                                                                                                                                                                                                        // Uses the underscore-only id
                                                                                                                                                                                                        // linear_layout_flexi_down_payment, while the ids
                                                                                                                                                                                                        // around it use linearLayout_. Match this spelling
                                                                                                                                                                                                        // when editing the XML.
                                                                                                                                                                                                        id = R.id.linear_layout_flexi_down_payment;
                                                                                                                                                                                                        LinearLayout linearLayoutFlexiDownPayment = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (linearLayoutFlexiDownPayment != null) {
                                                                                                                                                                                                            id = R.id.linearLayout_galaxy_forever;
                                                                                                                                                                                                            LinearLayout linearLayoutGalaxyForever = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (linearLayoutGalaxyForever != null) {
                                                                                                                                                                                                                id = R.id.linearLayout_line_of_credit;
                                                                                                                                                                                                                LinearLayout linearLayoutLineOfCredit = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (linearLayoutLineOfCredit != null) {
                                                                                                                                                                                                                    id = R.id.linearLayout_multi_tenure_scheme_addon;
                                                                                                                                                                                                                    LinearLayout linearLayoutMultiTenureSchemeAddon = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (linearLayoutMultiTenureSchemeAddon != null) {
                                                                                                                                                                                                                        id = R.id.linearLayout_upgrade_benefit;
                                                                                                                                                                                                                        LinearLayout linearLayoutUpgradeBenefit = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (linearLayoutUpgradeBenefit != null) {
                                                                                                                                                                                                                            id = R.id.ll_accessories_chargers;
                                                                                                                                                                                                                            LinearLayout llAccessoriesChargers = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (llAccessoriesChargers != null) {
                                                                                                                                                                                                                                id = R.id.ll_accessories_headsets;
                                                                                                                                                                                                                                LinearLayout llAccessoriesHeadsets = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (llAccessoriesHeadsets != null) {
                                                                                                                                                                                                                                    id = R.id.ll_multi_tenure;
                                                                                                                                                                                                                                    LinearLayout llMultiTenure = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (llMultiTenure != null) {
                                                                                                                                                                                                                                        id = R.id.multi_tenure_addon_other_emi_amount;
                                                                                                                                                                                                                                        TextView multiTenureAddonOtherEmiAmount = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (multiTenureAddonOtherEmiAmount != null) {
                                                                                                                                                                                                                                            id = R.id.multi_tenure_addon_other_emi_interest;
                                                                                                                                                                                                                                            TextView multiTenureAddonOtherEmiInterest = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (multiTenureAddonOtherEmiInterest != null) {
                                                                                                                                                                                                                                                id = R.id.multi_tenure_addon_other_emi_tenure;
                                                                                                                                                                                                                                                TextView multiTenureAddonOtherEmiTenure = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (multiTenureAddonOtherEmiTenure != null) {
                                                                                                                                                                                                                                                    // The cast target here is RelativeLayout. Changing
                                                                                                                                                                                                                                                    // this element's class in XML means changing this
                                                                                                                                                                                                                                                    // cast, the local variable and the field together.
                                                                                                                                                                                                                                                    id = R.id.multi_tenure_other_emi_layout;
                                                                                                                                                                                                                                                    RelativeLayout multiTenureOtherEmiLayout = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (multiTenureOtherEmiLayout != null) {
                                                                                                                                                                                                                                                        id = R.id.multi_tenure_other_emi_radio_button;
                                                                                                                                                                                                                                                        RadioButton multiTenureOtherEmiRadioButton = (RadioButton) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                        if (multiTenureOtherEmiRadioButton != null) {
                                                                                                                                                                                                                                                            id = R.id.no_offer_details_view;
                                                                                                                                                                                                                                                            TextView noOfferDetailsView = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (noOfferDetailsView != null) {
                                                                                                                                                                                                                                                                id = R.id.offers_details_view;
                                                                                                                                                                                                                                                                RelativeLayout offersDetailsView = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                if (offersDetailsView != null) {
                                                                                                                                                                                                                                                                    id = R.id.pay_default_emi_interest_textview;
                                                                                                                                                                                                                                                                    TextView payDefaultEmiInterestTextview = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                    if (payDefaultEmiInterestTextview != null) {
                                                                                                                                                                                                                                                                        id = R.id.pay_multi_tenure_addon_other_emi_interest_textview;
                                                                                                                                                                                                                                                                        TextView payMultiTenureAddonOtherEmiInterestTextview = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                        if (payMultiTenureAddonOtherEmiInterestTextview != null) {
                                                                                                                                                                                                                                                                            // The cast to Button means any other view class
                                                                                                                                                                                                                                                                            // under recommended_button fails here, even one that
                                                                                                                                                                                                                                                                            // can be clicked.
                                                                                                                                                                                                                                                                            id = R.id.recommended_button;
                                                                                                                                                                                                                                                                            Button recommendedButton = (Button) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                            if (recommendedButton != null) {
                                                                                                                                                                                                                                                                                id = R.id.rv_accessories_chargers;
                                                                                                                                                                                                                                                                                RecyclerView rvAccessoriesChargers = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                if (rvAccessoriesChargers != null) {
                                                                                                                                                                                                                                                                                    id = R.id.rv_accessories_headsets;
                                                                                                                                                                                                                                                                                    RecyclerView rvAccessoriesHeadsets = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                    if (rvAccessoriesHeadsets != null) {
                                                                                                                                                                                                                                                                                        id = R.id.rv_multi_tenure;
                                                                                                                                                                                                                                                                                        RecyclerView rvMultiTenure = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                        if (rvMultiTenure != null) {
                                                                                                                                                                                                                                                                                            // The id constant and the field name differ here.
                                                                                                                                                                                                                                                                                            // The layout XML must keep the id this constant
                                                                                                                                                                                                                                                                                            // names, whatever the field is called.
                                                                                                                                                                                                                                                                                            id = R.id.rv_samsung_care;
                                                                                                                                                                                                                                                                                            RecyclerView rvCarePlans = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                            if (rvCarePlans != null) {
                                                                                                                                                                                                                                                                                                id = R.id.supgrade_interest_per_month;
                                                                                                                                                                                                                                                                                                TextView supgradeInterestPerMonth = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                if (supgradeInterestPerMonth != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.tv_care_plus_description;
                                                                                                                                                                                                                                                                                                    TextView tvCarePlusDescription = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                    if (tvCarePlusDescription != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.tv_flexi_header;
                                                                                                                                                                                                                                                                                                        TextView tvFlexiHeader = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                        if (tvFlexiHeader != null) {
                                                                                                                                                                                                                                                                                                            id = R.id.tv_flexi_min_max;
                                                                                                                                                                                                                                                                                                            TextView tvFlexiMinMax = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                            if (tvFlexiMinMax != null) {
                                                                                                                                                                                                                                                                                                                id = R.id.tv_flexi_multiples;
                                                                                                                                                                                                                                                                                                                TextView tvFlexiMultiples = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                if (tvFlexiMultiples != null) {
                                                                                                                                                                                                                                                                                                                    id = R.id.tv_more_information;
                                                                                                                                                                                                                                                                                                                    TextView tvMoreInformation = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                    if (tvMoreInformation != null) {
                                                                                                                                                                                                                                                                                                                        // One of the few camel case ids among mostly
                                                                                                                                                                                                                                                                                                                        // underscore ids, along with tvToastMsg, layoutCart
                                                                                                                                                                                                                                                                                                                        // and ivCarePlusImg.
                                                                                                                                                                                                                                                                                                                        id = R.id.tvPaymentOptions;
                                                                                                                                                                                                                                                                                                                        TextView tvPaymentOptions = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                        if (tvPaymentOptions != null) {
                                                                                                                                                                                                                                                                                                                            id = R.id.tvToastMsg;
                                                                                                                                                                                                                                                                                                                            TextView tvToastMsg = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                            if (tvToastMsg != null) {
                                                                                                                                                                                                                                                                                                                                id = R.id.upgrade_benefit_deselection_radio_button;
                                                                                                                                                                                                                                                                                                                                RadioButton upgradeBenefitDeselectionRadioButton = (RadioButton) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                if (upgradeBenefitDeselectionRadioButton != null) {
                                                                                                                                                                                                                                                                                                                                    id = R.id.upgrade_benefit_selection_radio_button;
                                                                                                                                                                                                                                                                                                                                    RadioButton upgradeBenefitSelectionRadioButton = (RadioButton) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                    if (upgradeBenefitSelectionRadioButton != null) {
                                                                                                                                                                                                                                                                                                                                        id = R.id.upgrade_benefit_terms_conditions;
                                                                                                                                                                                                                                                                                                                                        TextView upgradeBenefitTermsConditions = (TextView) ViewLookup.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                                        // The last check. Only when this view is also
                                                                                                                                                                                                                                                                                                                                        // non-null does bind construct the binding; any
                                                                                                                                                                                                                                                                                                                                        // earlier null skips construction entirely.
                                                                                                                                                                                                                                                                                                                                        if (upgradeBenefitTermsConditions != null) {
                                                                                                                                                                                                                                                                                                                                            // Arguments follow the constructor's parameter order
                                                                                                                                                                                                                                                                                                                                            // exactly. rootView is cast to LinearLayout only
                                                                                                                                                                                                                                                                                                                                            // here, so a layout with another root class passes
                                                                                                                                                                                                                                                                                                                                            // every lookup and then throws ClassCastException at
                                                                                                                                                                                                                                                                                                                                            // this point.
                                                                                                                                                                                                                                                                                                                                            return new OfferDetailsBinding((LinearLayout) rootView, carePlusAddonParent,
                                                                                                                                                                                                                                                                                                                                                    carePlusLinearLayout, creditShieldLayout, creditShieldDeselectionRadioButton,
                                                                                                                                                                                                                                                                                                                                                    creditShieldDownpayment, creditShieldEmi, creditShieldInsuranceEmiAmountView,
                                                                                                                                                                                                                                                                                                                                                    creditShieldInsuranceTotalAmountView, creditShieldSelectionRadioButton,
                                                                                                                                                                                                                                                                                                                                                    creditShieldTenure, creditShieldTermsCondition, defaultEmiAmount,
                                                                                                                                                                                                                                                                                                                                                    defaultEmiInterestAmount, defaultEmiLayout, defaultEmiRadioButton,
                                                                                                                                                                                                                                                                                                                                                    defaultEmiTenure, defaultEmiView, editTextFlexiDownPaymentAmount,
                                                                                                                                                                                                                                                                                                                                                    editTextUpgradeBonusAmount, emiAddon, fixedGfeTxt, fixedUpgradeBenefitTxt,
                                                                                                                                                                                                                                                                                                                                                    galaxyForeverAmount, galaxyForeverDeselectionRadioButton, galaxyForeverImg,
                                                                                                                                                                                                                                                                                                                                                    galaxyForeverSelectionRadioButton, gfeCalculationDetails, gfeCareplusDownpayment,
                                                                                                                                                                                                                                                                                                                                                    gfeCareplusEmi, gfeDeviceDownpayment, gfeDeviceEmi, gfeDownpayment, gfeEmi,
                                                                                                                                                                                                                                                                                                                                                    gfeEmiAfter11Month, gfeEmiDetails, gfeInterestAfter11Month,
                                                                                                                                                                                                                                                                                                                                                    gfeInterestDownpayment, gfeInterestEmi, gfeTotalDownpayment, gfeTotalEmi,
                                                                                                                                                                                                                                                                                                                                                    carePlusImg, cartLayout, creditShieldBinding, lineOfCreditLayout,
                                                                                                                                                                                                                                                                                                                                                    offerDetailsLayout, linearLayoutCarePlus, linearLayoutCreditShield,
                                                                                                                                                                                                                                                                                                                                                    linearLayoutDmiCreditShield, linearLayoutFlexiDownPayment,
                                                                                                                                                                                                                                                                                                                                                    linearLayoutGalaxyForever, linearLayoutLineOfCredit,
                                                                                                                                                                                                                                                                                                                                                    linearLayoutMultiTenureSchemeAddon, linearLayoutUpgradeBenefit,
                                                                                                                                                                                                                                                                                                                                                    llAccessoriesChargers, llAccessoriesHeadsets, llMultiTenure,
                                                                                                                                                                                                                                                                                                                                                    multiTenureAddonOtherEmiAmount, multiTenureAddonOtherEmiInterest,
                                                                                                                                                                                                                                                                                                                                                    multiTenureAddonOtherEmiTenure, multiTenureOtherEmiLayout,
                                                                                                                                                                                                                                                                                                                                                    multiTenureOtherEmiRadioButton, noOfferDetailsView, offersDetailsView,
                                                                                                                                                                                                                                                                                                                                                    payDefaultEmiInterestTextview, payMultiTenureAddonOtherEmiInterestTextview,
                                                                                                                                                                                                                                                                                                                                                    recommendedButton, rvAccessoriesChargers, rvAccessoriesHeadsets,
                                                                                                                                                                                                                                                                                                                                                    rvMultiTenure, rvCarePlans, supgradeInterestPerMonth,
                                                                                                                                                                                                                                                                                                                                                    tvCarePlusDescription, tvFlexiHeader, tvFlexiMinMax, tvFlexiMultiples,
                                                                                                                                                                                                                                                                                                                                                    tvMoreInformation, tvPaymentOptions, tvToastMsg, upgradeBenefitDeselectionRadioButton,
                                                                                                                                                                                                                                                                                                                                                    upgradeBenefitSelectionRadioButton, upgradeBenefitTermsConditions);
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
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's id.
        // getResourceName returns the full package:type/entry form, so a missing credit_shield_emi
        // appears as a name ending in id/credit_shield_emi.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so bind either returns a binding with every field
        // non-null or does not return at all.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
