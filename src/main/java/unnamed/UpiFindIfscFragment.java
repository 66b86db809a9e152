/*
 * Form screen in which the user picks a bank, then a state, city and branch, each by launching a
 * selection activity, and finally returns the chosen bank name and IFSC code to the host activity.
 * The string fields hold the last selection and are filled only by onActivityResult; updateViews
 * copies them into the widgets right after a result and on every onResume, so the values survive
 * view recreation. onCreateView and every toast rely on the host stored in onAttach, which the
 * framework calls first.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.findifsc.BankDetails;
import com.samsung.android.sure.merchant.presentation.view.ifscfinder.UPIFindIFSCActivity;
import com.samsung.android.sure.merchant.presentation.view.ifscfinder.UPISelectBranchDetailsActivity;

public class UpiFindIfscFragment extends Fragment {
    private static final String TAG = "UPIFindIFSCFragment";
    /**
     * Widget references are assigned in onCreateView and are null before it runs.
     */
    public EditText bankNameInput;
    public UPIFindIFSCActivity activity;
    public EditText stateInput;
    public EditText cityInput;
    public EditText branchAddressInput;
    public LinearLayout ifscCodeLayout;
    public TextView ifscValueView;
    public TextView submitButton;
    /**
     * Selection state, null until the first selection result arrives; each result overwrites all
     * of it.
     */
    public String bankName;
    public String bankCode;
    public String stateName;
    public String cityName;
    public String branchName;
    public String ifscCode;
    /**
     * Set only when a result carries both a bank name and a bank code; otherwise the earlier value
     * stays.
     */
    public BankDetails bankDetails;

    /**
     * Empty hook, called as the last step of onCreateView.
     */
    public final void onViewReady() {}

    public final void updateViews() {
        // Only non-empty values are written, so an empty or missing value never clears what a
        // field already shows; the bank name is shown only when the bank code is also present.
        if (!TextUtils.isEmpty(bankCode) && !TextUtils.isEmpty(bankName)) {
            bankNameInput.setText(bankName);
        }
        if (!TextUtils.isEmpty(stateName)) {
            stateInput.setText(stateName);
        }
        if (!TextUtils.isEmpty(cityName)) {
            cityInput.setText(cityName);
        }
        if (!TextUtils.isEmpty(branchName)) {
            branchAddressInput.setText(branchName);
        }
        // An IFSC code reveals the code row, enables the submit button and switches its text to
        // the stronger color; nothing in this class hides or disables them again.
        if (!TextUtils.isEmpty(ifscCode)) {
            ifscCodeLayout.setVisibility(View.VISIBLE);
            ifscValueView.setText(ifscCode);
            submitButton.setEnabled(true);
            submitButton.setTextColor(activity.getResources().getColor(R.color.button_text_black_color_opacity_70));
        }
    }

    public final void onBankClick(View view) {
        // Each field's click handler passes its own mode: 100 for bank, 101 for state, 102 for
        // city and 103 for branch.
        launchSelection(100);
    }

    public final void onStateClick(View view) {
        launchSelection(101);
    }

    public final void onCityClick(View view) {
        launchSelection(102);
    }

    public final void onBranchClick(View view) {
        launchSelection(103);
    }

    /**
     * Starts the picker only when validation passes; the current bank name and code go along with
     * the mode, and the answer comes back through onActivityResult under request code 10006.
     */
    public final void launchSelection(int mode) {
        if (validateInputs(mode)) {
            Intent intent = new Intent(activity, UPISelectBranchDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("launchMode", mode);
            bundle.putString("selectedBankName", bankName);
            bundle.putString("selectedBankCode", bankCode);
            intent.putExtras(bundle);
            startActivityForResult(intent, 10006);
        }
    }

    /**
     * Checks the text shown in the fields rather than the stored selection strings, stops at the
     * first empty field with a long toast naming that field, and returns true for mode 100 or any
     * unknown mode.
     */
    public final boolean validateInputs(int mode) {
        switch (mode) {
            case 101:
                if (TextUtils.isEmpty(bankNameInput.getText().toString())) {
                    Toast.makeText(activity, String.format(getResources().getString(R.string.find_ifsc_fragment_select_to_proceed_toast), getResources().getString(R.string.find_ifsc_bank_title)), Toast.LENGTH_LONG).show();
                    return false;
                }
                // falls through
            case 102:
                if (TextUtils.isEmpty(bankNameInput.getText().toString())) {
                    Toast.makeText(activity, String.format(getResources().getString(R.string.find_ifsc_fragment_select_to_proceed_toast), getResources().getString(R.string.find_ifsc_bank_title)), Toast.LENGTH_LONG).show();
                    return false;
                }
                if (TextUtils.isEmpty(stateInput.getText().toString())) {
                    Toast.makeText(activity, String.format(getResources().getString(R.string.find_ifsc_fragment_select_to_proceed_toast), getResources().getString(R.string.find_ifsc_state_title)), Toast.LENGTH_LONG).show();
                    return false;
                }
                // falls through
            case 103:
                if (TextUtils.isEmpty(bankNameInput.getText().toString())) {
                    Toast.makeText(activity, String.format(getResources().getString(R.string.find_ifsc_fragment_select_to_proceed_toast), getResources().getString(R.string.find_ifsc_bank_title)), Toast.LENGTH_LONG).show();
                    return false;
                }
                if (TextUtils.isEmpty(stateInput.getText().toString())) {
                    Toast.makeText(activity, String.format(getResources().getString(R.string.find_ifsc_fragment_select_to_proceed_toast), getResources().getString(R.string.find_ifsc_state_title)), Toast.LENGTH_LONG).show();
                    return false;
                }
                if (TextUtils.isEmpty(cityInput.getText().toString())) {
                    Toast.makeText(activity, String.format(getResources().getString(R.string.find_ifsc_fragment_select_to_proceed_toast), getResources().getString(R.string.find_ifsc_city_title)), Toast.LENGTH_LONG).show();
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Hands the bank name and IFSC code back under the same extra keys onActivityResult reads,
     * marks the result OK and closes the host activity, so this fragment goes away with it.
     */
    public final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("selectedBankName", bankName);
        intent.putExtra("selectedIFSCCode", ifscCode);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity.
        activity = (UPIFindIFSCActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log(TAG, "onCreateView");
        activity.getSupportActionBar().setHomeAsUpIndicator(null);
        View view = inflater.inflate(R.layout.fragment_find_ifsc, container, false);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.find_ifsc_fragment_actionbar_title));

        bankNameInput = view.findViewById(R.id.bank_name);
        stateInput = view.findViewById(R.id.state_name);
        cityInput = view.findViewById(R.id.city_name);
        branchAddressInput = view.findViewById(R.id.branch_address);
        ifscCodeLayout = view.findViewById(R.id.ifsc_code_layout);
        ifscValueView = view.findViewById(R.id.ifsc_value);
        submitButton = view.findViewById(R.id.submitButton);

        // Each new view starts empty; onResume then refills the fields from the stored selection.
        bankNameInput.setText("");
        bankNameInput.setOnClickListener(this::onBankClick);

        stateInput.setText("");
        stateInput.setOnClickListener(this::onStateClick);

        cityInput.setText("");
        cityInput.setOnClickListener(this::onCityClick);

        branchAddressInput.setText("");
        branchAddressInput.setOnClickListener(this::onBranchClick);

        ifscValueView.setText("");
        // The code row stays hidden until updateViews sees an IFSC code; both the row and the
        // submit button return the result.
        ifscCodeLayout.setVisibility(View.GONE);
        ifscCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitSelection(UpiFindIfscFragment.this);
            }
        });

        // Disabled, with dimmed text, until an IFSC code is known.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitSelection(UpiFindIfscFragment.this);
            }
        });
        submitButton.setText(activity.getResources().getString(R.string.done));
        submitButton.setTextColor(activity.getResources().getColor(R.color.button_text_black_color_opacity_28));

        onViewReady();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gated on request code 10006 and non-null data; resultCode is not read.
        if (requestCode == 10006 && data != null) {
            // getStringExtra gives null for any missing extra, so a result without a key clears
            // that stored value while its field keeps the old text.
            bankCode = data.getStringExtra("selectedBankCode");
            bankName = data.getStringExtra("selectedBankName");
            branchName = data.getStringExtra("selectedBranch");
            stateName = data.getStringExtra("selectedState");
            cityName = data.getStringExtra("selectedCity");
            ifscCode = data.getStringExtra("selectedIFSCCode");

            if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(bankCode)) {
                bankDetails = BankDetails.getInstance(bankName, bankCode);
            }
            updateViews();
        }
    }

    /**
     * Shared by the code row and submit button listeners.
     */
    public static void submitSelection(UpiFindIfscFragment fragment) {
        fragment.returnResult();
    }
}
