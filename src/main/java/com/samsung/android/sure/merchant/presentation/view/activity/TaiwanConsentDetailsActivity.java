/*
 * Shows the text of one consent document, chosen by the CONSENT_CODE intent extra and read from a
 * text asset, and lets the user accept it. setupViews picks the title and asset for the code and
 * sets the agree button from the stored preference through updateAgreeButton. It also shows the
 * current prospect id. Accepting stores a true flag for that code in GcPreferenceStore, then
 * returns result code -1 (Activity.RESULT_OK) with an empty intent and finishes.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import kotlin.text.StringsKt;

import unnamed.GcPreferenceStore;
import unnamed.TaiwanConsentDetailsBinding;

public final class TaiwanConsentDetailsActivity extends BaseActivity {

    /**
     * Holds no members, and its private constructor allows only this single static instance.
     */
    public static final Companion Companion = new Companion();

    public TaiwanConsentDetailsBinding mBinding;
    public String consentCode;
    /**
     * Starts empty, so the toolbar title stays blank when the code is missing or unknown;
     * consentCode itself stays null when the extra is absent or empty.
     */
    public String consentTitle = "";

    private void setupViews() {
        setupToolbar();
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        setSupportActionBar(mBinding.toolbar);
        Intent intent = getIntent();

        // Comparisons are case-sensitive (ignoreCase false); an unrecognised code leaves the
        // content text as laid out and the title empty.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("CONSENT_CODE"))) {
            consentCode = intent.getStringExtra("CONSENT_CODE");
            if (StringsKt.equals(consentCode, "AFTEE_MEMBERSHIP_TERMS", false)) {
                consentTitle = getString(R.string.aftee_membership_terms);
                mBinding.tvConsentContent.setText(readAssetText("TwAfteeMemberTerms"));
            } else if (StringsKt.equals(consentCode, "SAMSUNG_MEMBERSHIP_TERMS", false)) {
                consentTitle = getString(R.string.samsung_membership_terms);
                mBinding.tvConsentContent.setText(readAssetText("TwSamsungMemberTerms"));
            } else if (StringsKt.equals(consentCode, "DATA_PRIVACY_STATEMENT", false)) {
                consentTitle = getString(R.string.data_privacy_statement);
                mBinding.tvConsentContent.setText(readAssetText("TwDataPrivacy"));
            } else if (StringsKt.equals(consentCode, "APP_PRIVACY_TERMS", false)) {
                consentTitle = getString(R.string.app_privacy_terms);
                mBinding.tvConsentContent.setText(readAssetText("TwAfteeAppPrivacy"));
            }
        }

        mBinding.toolbar.setTitleTextColor(getColor(R.color.text_color));
        mBinding.toolbar.setTitle(consentTitle);

        updateAgreeButton();
        // The lambda passes this activity to the static handler, which reads its consentCode.
        mBinding.btnAgree.setOnClickListener(view -> onAgreeClick(this, view));

        // On tablets the phone-only section is hidden; on phones its visibility is left as laid
        // out.
        if (DeviceProperties.isTablet(this)) {
            mBinding.phoneOnlyView.setVisibility(View.GONE);
        }

        showProspectId();
    }

    /**
     * Only a matching code stores a flag. A null or unknown code still returns -1 and finishes, so
     * the caller gets the same result whether or not anything was recorded.
     */
    public static final void onAgreeClick(TaiwanConsentDetailsActivity caller, View view) {
        if (StringsKt.equals(caller.consentCode, "AFTEE_MEMBERSHIP_TERMS", false)) {
            GcPreferenceStore.getInstance().setAfteeMembershipTerms(true);
        } else if (StringsKt.equals(caller.consentCode, "SAMSUNG_MEMBERSHIP_TERMS", false)) {
            GcPreferenceStore.getInstance().setSamsungMembershipTerms(true);
        } else if (StringsKt.equals(caller.consentCode, "DATA_PRIVACY_STATEMENT", false)) {
            GcPreferenceStore.getInstance().setDataPrivacyStatement(true);
        } else if (StringsKt.equals(caller.consentCode, "APP_PRIVACY_TERMS", false)) {
            GcPreferenceStore.getInstance().setAppPrivacyTerms(true);
        }
        caller.setResult(-1, new Intent());
        caller.finish();
    }

    public static final class Companion {

        private Companion() {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_taiwan_consent_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = TaiwanConsentDetailsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setupViews();
    }

    /**
     * Reads the asset named str plus ".txt" one byte at a time and decodes the collected bytes
     * with the platform default charset. If opening or reading fails, it returns the asset name
     * itself, e.g. "TwDataPrivacy", which then appears as the displayed content.
     */
    public final String readAssetText(String str) {
        try {
            InputStream open = getAssets().open(str + ".txt");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            for (int read = open.read(); read != -1; read = open.read()) {
                byteArrayOutputStream.write(read);
            }
            open.close();
            String byteArrayOutputStream2 = byteArrayOutputStream.toString();
            return byteArrayOutputStream2;
        } catch (IOException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * A null or empty prospect id hides the whole prospect layout; otherwise the id fills the
     * single placeholder of the prospectid_indication string.
     */
    public final void showProspectId() {
        String t = GcPreferenceStore.getInstance().getCurrentProspectId();
        if (!TextUtils.isEmpty(t)) {
            TextView textView = mBinding.tvProspectId;
            String string = getResources().getString(R.string.prospectid_indication);
            String format = String.format(string, Arrays.copyOf(new Object[]{t}, 1));
            textView.setText(format);
            return;
        }
        mBinding.prospectIdLayout.setVisibility(View.GONE);
    }

    /**
     * The four checks are independent, and at most one can match because consentCode equals a
     * single constant. A stored acceptance gives the agreed background, the agreed text and a
     * disabled button. Otherwise the button shows i_agree and is enabled, and a null or unknown
     * code leaves it as laid out.
     */
    public final void updateAgreeButton() {
        if (StringsKt.equals(consentCode, "SAMSUNG_MEMBERSHIP_TERMS", false)) {
            if (GcPreferenceStore.getInstance().getSamsungMembershipTerms()) {
                mBinding.btnAgree.setBackgroundResource(R.drawable.consent_details_button_bg);
                mBinding.btnAgree.setText(getString(R.string.agreed));
                mBinding.btnAgree.setEnabled(false);
            } else {
                mBinding.btnAgree.setText(getString(R.string.i_agree));
                mBinding.btnAgree.setEnabled(true);
            }
        }
        if (StringsKt.equals(consentCode, "AFTEE_MEMBERSHIP_TERMS", false)) {
            if (GcPreferenceStore.getInstance().getAfteeMembershipTerms()) {
                mBinding.btnAgree.setBackgroundResource(R.drawable.consent_details_button_bg);
                mBinding.btnAgree.setText(getString(R.string.agreed));
                mBinding.btnAgree.setEnabled(false);
            } else {
                mBinding.btnAgree.setText(getString(R.string.i_agree));
                mBinding.btnAgree.setEnabled(true);
            }
        }
        if (StringsKt.equals(consentCode, "DATA_PRIVACY_STATEMENT", false)) {
            if (GcPreferenceStore.getInstance().getDataPrivacyStatement()) {
                mBinding.btnAgree.setBackgroundResource(R.drawable.consent_details_button_bg);
                mBinding.btnAgree.setText(getString(R.string.agreed));
                mBinding.btnAgree.setEnabled(false);
            } else {
                mBinding.btnAgree.setText(getString(R.string.i_agree));
                mBinding.btnAgree.setEnabled(true);
            }
        }
        if (StringsKt.equals(consentCode, "APP_PRIVACY_TERMS", false)) {
            if (GcPreferenceStore.getInstance().getAppPrivacyTerms()) {
                mBinding.btnAgree.setBackgroundResource(R.drawable.consent_details_button_bg);
                mBinding.btnAgree.setText(getString(R.string.agreed));
                mBinding.btnAgree.setEnabled(false);
                return;
            }
            mBinding.btnAgree.setText(getString(R.string.i_agree));
            mBinding.btnAgree.setEnabled(true);
        }
    }
}
