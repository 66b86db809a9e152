/*
 * Collects the views of the down payment QR screen, under a LinearLayout root, into one object.
 * Only the three-argument inflate exists; it inflates detached, attaches by hand if asked, and
 * hands the root to bind. Unlike the other bindings, bind checks none of its lookups, so a view
 * whose id is absent from the inflated layout leaves its field null instead of raising an
 * exception. Callers may therefore need a null check on any field before using it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.sure.merchant.R;

/**
 * View binding for res/layout/fragment_down_payment_qr.xml. Down payment by QR code: QR, countdown, amounts and payment result
 */
public final class FragmentDownPaymentQrBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView partnerLogo;

    /**
     * Typed as plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    public final View mobileOnlyView;

    public final LinearLayout prospectIdLayout;

    public final TextView prospectIdText;

    public final LinearLayout amountDetailsLayout;

    public final TextView downPaymentAmount;

    public final LinearLayout processingFeeLayout;

    public final TextView processingFeeAmount;

    public final TextView balanceAmount;

    public final LinearLayout qrLayout;

    public final ImageView qrImage;

    public final View paymentSuccessView;

    public final TextView qrInfoText;

    public final TextView timerText;

    public final TextView proceedingText;

    /**
     * Accepts null for any view argument, since bind passes its lookups through unchecked.
     */
    private FragmentDownPaymentQrBinding(LinearLayout rootView, ImageView partnerLogo, View mobileOnlyView, LinearLayout prospectIdLayout, TextView prospectIdText, LinearLayout amountDetailsLayout, TextView downPaymentAmount, LinearLayout processingFeeLayout, TextView processingFeeAmount, TextView balanceAmount, LinearLayout qrLayout, ImageView qrImage, View paymentSuccessView, TextView qrInfoText, TextView timerText, TextView proceedingText) {
        this.rootView = rootView;
        this.partnerLogo = partnerLogo;
        this.mobileOnlyView = mobileOnlyView;
        this.prospectIdLayout = prospectIdLayout;
        this.prospectIdText = prospectIdText;
        this.amountDetailsLayout = amountDetailsLayout;
        this.downPaymentAmount = downPaymentAmount;
        this.processingFeeLayout = processingFeeLayout;
        this.processingFeeAmount = processingFeeAmount;
        this.balanceAmount = balanceAmount;
        this.qrLayout = qrLayout;
        this.qrImage = qrImage;
        this.paymentSuccessView = paymentSuccessView;
        this.qrInfoText = qrInfoText;
        this.timerText = timerText;
        this.proceedingText = proceedingText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * attachToParent true requires a non-null parent because addView is called on it; with false,
     * parent may be null and the root then gets no container layout params.
     */
    public static FragmentDownPaymentQrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_down_payment_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDownPaymentQrBinding bind(View rootView) {
        // View.findViewById also matches the root itself; each generic result is cast to its
        // declared type on assignment, so a view of another type under the same id raises
        // ClassCastException.
        ImageView partnerLogo = rootView.findViewById(R.id.partner_logo);
        View mobileOnlyView = rootView.findViewById(R.id.mobile_only_view);
        LinearLayout prospectIdLayout = rootView.findViewById(R.id.prospect_id_layout);
        TextView prospectIdText = rootView.findViewById(R.id.prospect_id_text);
        LinearLayout amountDetailsLayout = rootView.findViewById(R.id.amount_details_layout);
        TextView downPaymentAmount = rootView.findViewById(R.id.down_payment_amount);
        LinearLayout processingFeeLayout = rootView.findViewById(R.id.processing_fee_layout);
        TextView processingFeeAmount = rootView.findViewById(R.id.processing_fee_amount);
        TextView balanceAmount = rootView.findViewById(R.id.balance_amount);
        LinearLayout qrLayout = rootView.findViewById(R.id.qr_layout);
        ImageView qrImage = rootView.findViewById(R.id.qr_image);
        View paymentSuccessView = rootView.findViewById(R.id.payment_success_view);
        TextView qrInfoText = rootView.findViewById(R.id.qr_info_text);
        TextView timerText = rootView.findViewById(R.id.timer_text);
        TextView proceedingText = rootView.findViewById(R.id.proceeding_text);
        // The root cast is the only check here; a root that is not a LinearLayout fails with
        // ClassCastException.
        return new FragmentDownPaymentQrBinding((LinearLayout) rootView, partnerLogo, mobileOnlyView, prospectIdLayout, prospectIdText, amountDetailsLayout, downPaymentAmount, processingFeeLayout, processingFeeAmount, balanceAmount, qrLayout, qrImage, paymentSuccessView, qrInfoText, timerText, proceedingText);
    }
}
