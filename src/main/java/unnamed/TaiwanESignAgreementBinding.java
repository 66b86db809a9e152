/*
 * Holds the e-sign agreement screen's views. inflate builds the taiwan_e_sign_agreement layout,
 * and bind takes its ten child views by id. bind fills each field with whatever findViewById
 * returns, so a view absent from the layout leaves its field null instead of throwing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.sure.merchant.R;

/**
 * View binding for res/layout/taiwan_e_sign_agreement.xml. Taiwan e-sign agreement: consent and OTP sent to the customer's phone
 */
public final class TaiwanESignAgreementBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView logoImage;

    /**
     * Typed as View, so only View methods apply without a cast.
     */
    public final View phoneOnlyView;

    public final TextView prospectIdText;

    public final CheckBox consentCheckBox;

    public final TextView otpSentText;

    public final EditText otpInput;

    public final LinearLayout timerLayout;

    public final TextView timerText;

    public final Button btnGetOTP;

    public final Button btnNext;

    private TaiwanESignAgreementBinding(LinearLayout rootView, ImageView logoImage, View phoneOnlyView, TextView prospectIdText, CheckBox consentCheckBox, TextView otpSentText, EditText otpInput, LinearLayout timerLayout, TextView timerText, Button btnGetOTP, Button btnNext) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.phoneOnlyView = phoneOnlyView;
        this.prospectIdText = prospectIdText;
        this.consentCheckBox = consentCheckBox;
        this.otpSentText = otpSentText;
        this.otpInput = otpInput;
        this.timerLayout = timerLayout;
        this.timerText = timerText;
        this.btnGetOTP = btnGetOTP;
        this.btnNext = btnNext;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate here, so the caller always passes parent and the attach flag. parent only
     * supplies layout params unless attachToParent is true. A null parent works only when
     * attachToParent is false.
     */
    public static TaiwanESignAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.taiwan_e_sign_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the final cast throws ClassCastException. No other check
     * is made.
     */
    public static TaiwanESignAgreementBinding bind(View rootView) {
        ImageView logoImage = rootView.findViewById(R.id.logoImage);
        View phoneOnlyView = rootView.findViewById(R.id.phoneOnlyView);
        TextView prospectIdText = rootView.findViewById(R.id.prospectIdText);
        CheckBox consentCheckBox = rootView.findViewById(R.id.consentCheckBox);
        TextView otpSentText = rootView.findViewById(R.id.otpSentText);
        EditText otpInput = rootView.findViewById(R.id.otpInput);
        LinearLayout timerLayout = rootView.findViewById(R.id.timerLayout);
        TextView timerText = rootView.findViewById(R.id.timerText);
        Button btnGetOTP = rootView.findViewById(R.id.btnGetOTP);
        Button btnNext = rootView.findViewById(R.id.btnNext);
        return new TaiwanESignAgreementBinding((LinearLayout) rootView, logoImage, phoneOnlyView, prospectIdText, consentCheckBox, otpSentText, otpInput, timerLayout, timerText, btnGetOTP, btnNext);
    }
}
