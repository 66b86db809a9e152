/*
 * Hosts a chain of fragments that pick a bank, state, city and branch for an IFSC lookup, and
 * returns the chosen details to the caller. onCreate reads the launch mode and the bank name and
 * code from the intent extras, loads the bank list from the BankListForIFSC singleton and shows
 * the starting fragment for that mode. The fragments share the bank list and the BankDetails
 * object through the getters and setters, and report their screen through setCurrentPosition.
 * onBackPressed uses that position to pop one screen or close the activity, and returnSelectedBank
 * sends the selected fields back as the activity result.
 */
package com.samsung.android.sure.merchant.presentation.view.ifscfinder;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.findifsc.BankDetails;
import com.samsung.android.sure.merchant.domain.model.findifsc.BankListForIFSC;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.util.List;

import unnamed.Logger;
import unnamed.UpiCitySelectFragment;
import unnamed.UpiStateFragment;
import unnamed.UPISelectBankFragment;
import unnamed.UpiSelectBranchFragment;

/**
 * Activity hosting the screens that pick bank branch details for an IFSC query
 */
public class UPISelectBranchDetailsActivity extends BaseActivity {
    /**
     * Read once in onCreate from the singleton; fragments read it through getBanks2.
     */
    public List banks;
    public String bankName;
    public String bankCode;
    //Launch Mode selects the screen the activity starts with
    public int launchMode;
    public BankDetails bankDetails;
    /**
     * Stays 0 until a fragment calls setCurrentPosition; onBackPressed compares it with 100 and
     * with launchMode.
     */
    public int currentPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_branch_details;
    }

    public List getBanks2() {
        return banks;
    }

    public BankDetails getBankDetails() {
        return bankDetails;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Method to set/show a new fragment
     */
    public void showFragment(Fragment fragment) {
        // A null fragment is ignored and nothing changes on screen.
        if(fragment != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.select_branch_details, fragment);
            // Even the first fragment goes on the back stack, so popping at the starting screen
            // would leave an empty container; onBackPressed closes the activity at that point
            // instead.
            transaction.addToBackStack(null);
            // Commits even after the activity state is saved, so no exception is raised then, but
            // that transaction can be lost if the activity is recreated.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Method to return back the bank details
     */
    public void returnSelectedBank(){
        // bankDetails must be set by now, either in onCreate or by a fragment through
        // setBankDetails, or these calls fail on null.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("selectedBankCode", bankDetails.getBankCode());
        returnIntent.putExtra("selectedBankName", bankDetails.getBankName());
        returnIntent.putExtra("selectedState", bankDetails.getSelectedState());
        returnIntent.putExtra("selectedCity", bankDetails.getSelectedCity());
        returnIntent.putExtra("selectedBranch", bankDetails.getSelectedBranch());
        returnIntent.putExtra("selectedIFSCCode", bankDetails.getSelectedIFSC());
        // RESULT_OK with the six extras goes to the activity that started this one for a result.
        setResult(RESULT_OK,returnIntent);
        finish();
    }

    public void setBankDetails(BankDetails bankDetails) {
        this.bankDetails = bankDetails;
    }

    @Override
    public void onBackPressed() {
        Logger.info("UPISelectBranchDetailsActivity","onBackPressed");
        // Position 100 closes the activity outright. At the starting screen, the activity is
        // closed too. Anywhere else, one step is popped.
        if(currentPosition == 100){
            finish();
        } else if(currentPosition == launchMode) {
            finish();
        }else {
            // For example, launched with mode 101 and now at position 102, back pops to the
            // previous screen; at position 101 the activity closes instead.
            getFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_branch_details);

        // With no extras, launchMode stays 0, which falls to the default bank picker, and the name
        // and code stay null.
        if(getIntent().getExtras() != null){
            launchMode = getIntent().getExtras().getInt("launchMode");
            bankName = getIntent().getExtras().getString("selectedBankName");
            bankCode = getIntent().getExtras().getString("selectedBankCode");
        }

        banks= BankListForIFSC.getInstance().getBanks();
        // A null list shows a toast and no fragment, so the activity stays open with an empty
        // container.
        if (banks != null) {
            Logger.debug("UPISelectBranchDetailsActivity","BankList size:"+ banks.size());

            // Both name and code are needed; otherwise bankDetails is left null here for a
            // fragment to set later.
            if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(bankCode)) {
                bankDetails = BankDetails.getInstance(bankName, bankCode);
            }
            // 101 opens the state screen, 102 the city screen and 103 the branch screen; any other
            // value, 0 included, opens the bank list.
            switch(launchMode) {
                case 101:
                    showFragment(new UpiStateFragment());
                    break;
                case 102:
                    showFragment(new UpiCitySelectFragment());
                    break;
                case 103:
                    showFragment(new UpiSelectBranchFragment());
                    break;
                default:
                    showFragment(new UPISelectBankFragment());
                    break;
            }
        }else  {
            //Bank list is not available
            Toast.makeText(this,getString(R.string.unable_to_fetch_bank_list),Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar home button follows the same rules as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
