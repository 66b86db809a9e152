/*
 * View binding for the down_payment_qr_fragment layout: it holds references to the root
 * LinearLayout and 24 child views so callers reach them without repeated lookups. inflate builds
 * the view tree and passes its root to bind. bind looks up each child by ID in a fixed order. It
 * either builds the binding from all of them, or throws NullPointerException naming the first ID
 * it could not find. Every field is final and non-null once bind returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.samsung.android.sure.merchant.R;

public final class DownPaymentQrBinding {
    /**
     * The view passed to bind, cast to LinearLayout rather than found by ID; getRootView returns
     * it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under R.id.textAmount, 14th in bind's lookup order.
     */
    @NonNull
    public final TextView amountText;

    /**
     * Found under R.id.cardViewMain, 2nd in bind's lookup order.
     */
    @NonNull
    public final CardView cardViewMain;

    /**
     * Found under R.id.tvCountDownTimer, 17th in bind's lookup order.
     */
    @NonNull
    public final TextView countDownTimerText;

    /**
     * Found under R.id.tvDownPaymentAmount, 18th in bind's lookup order.
     */
    @NonNull
    public final TextView downPaymentAmountText;

    /**
     * Found under R.id.llDownPaymentDetails, 5th in bind's lookup order.
     */
    @NonNull
    public final LinearLayout downPaymentDetailsLayout;

    /**
     * Found under R.id.rlDownPayment, 10th in bind's lookup order.
     */
    @NonNull
    public final RelativeLayout downPaymentLayout;

    /**
     * Found under R.id.textDownPayment, 15th in bind's lookup order.
     */
    @NonNull
    public final TextView downPaymentText;

    /**
     * Found under R.id.viewLine, the 24th and last lookup, and kept as a plain View with no cast.
     */
    @NonNull
    public final View dividerLine;

    /**
     * Found under R.id.ivPartnerType, 3rd in bind's order. A view of another class under that ID
     * fails the cast in bind with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView partnerTypeImage;

    /**
     * Found under R.id.llPoweredBy, 6th in bind's lookup order.
     */
    @NonNull
    public final LinearLayoutCompat poweredByLayout;

    /**
     * Found under R.id.llPoweredByLogo, 7th in bind's lookup order.
     */
    @NonNull
    public final LinearLayoutCompat poweredByLogoLayout;

    /**
     * Found under R.id.tvPowerBy, 21st in bind's lookup order.
     */
    @NonNull
    public final AppCompatTextView poweredByText;

    /**
     * Found under R.id.tvProcessingFeeAmount, 22nd in bind's lookup order.
     */
    @NonNull
    public final TextView processingFeeAmountText;

    /**
     * Found under R.id.rlProcessingFees, 11th in bind's lookup order.
     */
    @NonNull
    public final RelativeLayout processingFeesLayout;

    /**
     * Found under R.id.textProcessingfee, 16th in bind's lookup order.
     */
    @NonNull
    public final TextView processingFeeText;

    /**
     * Found under R.id.tvProspectId, 23rd in bind's lookup order.
     */
    @NonNull
    public final TextView prospectIdText;

    /**
     * Found under R.id.rlProspectId, 12th in bind's lookup order.
     */
    @NonNull
    public final RelativeLayout prospectIdLayout;

    /**
     * Found under R.id.rlQrDetails, 13th in bind's lookup order.
     */
    @NonNull
    public final RelativeLayout qrDetailsLayout;

    /**
     * Found under R.id.qrCodeImageView, 9th in bind's lookup order.
     */
    @NonNull
    public final ImageView qrCodeImage;

    /**
     * Found under R.id.ScrollView01, the first lookup, so a layout without it fails before any
     * other check.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Found under R.id.tvPaymentStatus, 19th in bind's lookup order.
     */
    @NonNull
    public final TextView paymentStatusText;

    /**
     * Found under R.id.tvPaymentSuccessTimer, 20th in bind's lookup order.
     */
    @NonNull
    public final TextView paymentSuccessTimerText;

    /**
     * Found under R.id.ivTick, 4th in bind's lookup order.
     */
    @NonNull
    public final ImageView tickImage;

    /**
     * Found under R.id.llUnboxInfo, 8th in bind's lookup order.
     */
    @NonNull
    public final LinearLayoutCompat unboxInfoLayout;

    /**
     * Parameters follow bind's lookup order, not the field order. Many share the TextView type, so
     * a swapped argument still compiles but binds the wrong view. The constructor only stores the
     * references.
     */
    public DownPaymentQrBinding(
            @NonNull LinearLayout rootView,
            @NonNull ScrollView scrollView,
            @NonNull CardView cardViewMain,
            @NonNull AppCompatImageView partnerTypeImage,
            @NonNull ImageView tickImage,
            @NonNull LinearLayout downPaymentDetailsLayout,
            @NonNull LinearLayoutCompat poweredByLayout,
            @NonNull LinearLayoutCompat poweredByLogoLayout,
            @NonNull LinearLayoutCompat unboxInfoLayout,
            @NonNull ImageView qrCodeImage,
            @NonNull RelativeLayout downPaymentLayout,
            @NonNull RelativeLayout processingFeesLayout,
            @NonNull RelativeLayout prospectIdLayout,
            @NonNull RelativeLayout qrDetailsLayout,
            @NonNull TextView amountText,
            @NonNull TextView downPaymentText,
            @NonNull TextView processingFeeText,
            @NonNull TextView countDownTimerText,
            @NonNull TextView downPaymentAmountText,
            @NonNull TextView paymentStatusText,
            @NonNull TextView paymentSuccessTimerText,
            @NonNull AppCompatTextView poweredByText,
            @NonNull TextView processingFeeAmountText,
            @NonNull TextView prospectIdText,
            @NonNull View dividerLine) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.cardViewMain = cardViewMain;
        this.partnerTypeImage = partnerTypeImage;
        this.tickImage = tickImage;
        this.downPaymentDetailsLayout = downPaymentDetailsLayout;
        this.poweredByLayout = poweredByLayout;
        this.poweredByLogoLayout = poweredByLogoLayout;
        this.unboxInfoLayout = unboxInfoLayout;
        this.qrCodeImage = qrCodeImage;
        this.downPaymentLayout = downPaymentLayout;
        this.processingFeesLayout = processingFeesLayout;
        this.prospectIdLayout = prospectIdLayout;
        this.qrDetailsLayout = qrDetailsLayout;
        this.amountText = amountText;
        this.downPaymentText = downPaymentText;
        this.processingFeeText = processingFeeText;
        this.countDownTimerText = countDownTimerText;
        this.downPaymentAmountText = downPaymentAmountText;
        this.paymentStatusText = paymentStatusText;
        this.paymentSuccessTimerText = paymentSuccessTimerText;
        this.poweredByText = poweredByText;
        this.processingFeeAmountText = processingFeeAmountText;
        this.prospectIdText = prospectIdText;
        this.dividerLine = dividerLine;
    }

    @NonNull
    public static DownPaymentQrBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress. A null result skips every nested
        // branch and reaches the throw below with that ID still set, so only the first missing
        // view is reported.
        int id = R.id.ScrollView01;
        // A view of another class under this ID throws ClassCastException here, not the
        // NullPointerException below.
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.ScrollView01);
        if (scrollView != null) {
            id = R.id.cardViewMain;
            // The same three steps repeat for each view below: record the ID, look the view up,
            // and go deeper only on a non-null result.
            CardView cardViewMain = (CardView) ViewBindings.findChildViewById(view, R.id.cardViewMain);
            if (cardViewMain != null) {
                id = R.id.ivPartnerType;
                AppCompatImageView partnerTypeImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivPartnerType);
                if (partnerTypeImage != null) {
                    id = R.id.ivTick;
                    ImageView tickImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTick);
                    if (tickImage != null) {
                        id = R.id.llDownPaymentDetails;
                        LinearLayout downPaymentDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llDownPaymentDetails);
                        if (downPaymentDetailsLayout != null) {
                            id = R.id.llPoweredBy;
                            LinearLayoutCompat poweredByLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llPoweredBy);
                            if (poweredByLayout != null) {
                                id = R.id.llPoweredByLogo;
                                LinearLayoutCompat poweredByLogoLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llPoweredByLogo);
                                if (poweredByLogoLayout != null) {
                                    id = R.id.llUnboxInfo;
                                    LinearLayoutCompat unboxInfoLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llUnboxInfo);
                                    if (unboxInfoLayout != null) {
                                        id = R.id.qrCodeImageView;
                                        ImageView qrCodeImage = (ImageView) ViewBindings.findChildViewById(view, R.id.qrCodeImageView);
                                        if (qrCodeImage != null) {
                                            id = R.id.rlDownPayment;
                                            RelativeLayout downPaymentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlDownPayment);
                                            if (downPaymentLayout != null) {
                                                id = R.id.rlProcessingFees;
                                                RelativeLayout processingFeesLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlProcessingFees);
                                                if (processingFeesLayout != null) {
                                                    id = R.id.rlProspectId;
                                                    RelativeLayout prospectIdLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlProspectId);
                                                    if (prospectIdLayout != null) {
                                                        id = R.id.rlQrDetails;
                                                        RelativeLayout qrDetailsLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlQrDetails);
                                                        if (qrDetailsLayout != null) {
                                                            id = R.id.textAmount;
                                                            TextView amountText = (TextView) ViewBindings.findChildViewById(view, R.id.textAmount);
                                                            if (amountText != null) {
                                                                id = R.id.textDownPayment;
                                                                TextView downPaymentText = (TextView) ViewBindings.findChildViewById(view, R.id.textDownPayment);
                                                                if (downPaymentText != null) {
                                                                    id = R.id.textProcessingfee;
                                                                    TextView processingFeeText = (TextView) ViewBindings.findChildViewById(view, R.id.textProcessingfee);
                                                                    if (processingFeeText != null) {
                                                                        id = R.id.tvCountDownTimer;
                                                                        TextView countDownTimerText = (TextView) ViewBindings.findChildViewById(view, R.id.tvCountDownTimer);
                                                                        if (countDownTimerText != null) {
                                                                            id = R.id.tvDownPaymentAmount;
                                                                            TextView downPaymentAmountText = (TextView) ViewBindings.findChildViewById(view, R.id.tvDownPaymentAmount);
                                                                            if (downPaymentAmountText != null) {
                                                                                id = R.id.tvPaymentStatus;
                                                                                TextView paymentStatusText = (TextView) ViewBindings.findChildViewById(view, R.id.tvPaymentStatus);
                                                                                if (paymentStatusText != null) {
                                                                                    id = R.id.tvPaymentSuccessTimer;
                                                                                    TextView paymentSuccessTimerText = (TextView) ViewBindings.findChildViewById(view, R.id.tvPaymentSuccessTimer);
                                                                                    if (paymentSuccessTimerText != null) {
                                                                                        id = R.id.tvPowerBy;
                                                                                        AppCompatTextView poweredByText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvPowerBy);
                                                                                        if (poweredByText != null) {
                                                                                            id = R.id.tvProcessingFeeAmount;
                                                                                            TextView processingFeeAmountText = (TextView) ViewBindings.findChildViewById(view, R.id.tvProcessingFeeAmount);
                                                                                            if (processingFeeAmountText != null) {
                                                                                                id = R.id.tvProspectId;
                                                                                                TextView prospectIdText = (TextView) ViewBindings.findChildViewById(view, R.id.tvProspectId);
                                                                                                if (prospectIdText != null) {
                                                                                                    id = R.id.viewLine;
                                                                                                    View dividerLine = ViewBindings.findChildViewById(view, R.id.viewLine);
                                                                                                    if (dividerLine != null) {
                                                                                                        // Reached only when all 24 lookups succeeded. The
                                                                                                        // root itself is cast to LinearLayout, so a root of
                                                                                                        // another class throws ClassCastException.
                                                                                                        return new DownPaymentQrBinding((LinearLayout) view, scrollView, cardViewMain, partnerTypeImage, tickImage, downPaymentDetailsLayout, poweredByLayout, poweredByLogoLayout, unboxInfoLayout, qrCodeImage, downPaymentLayout, processingFeesLayout, prospectIdLayout, qrDetailsLayout, amountText, downPaymentText, processingFeeText, countDownTimerText, downPaymentAmountText, paymentStatusText, paymentSuccessTimerText, poweredByText, processingFeeAmountText, prospectIdText, dividerLine);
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
        // For example, if R.id.ivTick is absent, the first three lookups succeed, id equals
        // R.id.ivTick, and the message ends with that ID's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DownPaymentQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root is returned rather than parent. Passing
        // parent still lets the inflater create layout params suited to that parent.
        View root = inflater.inflate(R.layout.down_payment_qr_fragment, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException. The view is attached before bind checks it, so a failing bind
        // leaves it in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }
}
