/*
 * Shows a searchable bank list and, for a chosen bank, fetches its data before moving on to state
 * selection. onAttach must run first, because later steps use the stored host activity.
 * onCreateView wires the search box and an adapter over activity.getBanks2(), then filters it with
 * filterString. The query listener changes filterString and refilters, and filterString is saved
 * and restored under the bundle key "filterString". loadBranches stores the bank in the activity,
 * shows progress and requests data by bank code. On success it saves the returned states and opens
 * UpiStateFragment, or shows a toast when there are none.
 */
package unnamed;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.findifsc.BankDetails;
import com.samsung.android.sure.merchant.domain.model.findifsc.BankInfo;
import com.samsung.android.sure.merchant.domain.model.findifsc.SureIFSCDetail;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.ifscfinder.UPISelectBranchDetailsActivity;

import java.util.List;

public class UPISelectBankFragment extends Fragment {

    public SearchView searchView;
    public RecyclerView recyclerView;
    public BankListAdapter adapter;
    public TextView noResultsText;
    /**
     * Holds the current search filter. It starts empty, is trimmed when set from a query, and is
     * reapplied whenever the view is created.
     */
    public CharSequence filterString = "";
    public ProgressDialog progressDialog;
    /**
     * Set in onAttach; null before attach, so every method that uses it needs the fragment
     * attached.
     */
    public UPISelectBranchDetailsActivity activity;


    public SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String newText) {
            Logger.debug("UPISelectBankFragment", "onQueryTextChange");
            // An empty query resets the filter so the adapter shows every bank again.
            if (newText.length() == 0) {
                filterString = "";
                Logger.debug("UPISelectBankFragment", " not in search mode ");
            } else {
                filterString = newText.trim();
                Logger.debug("UPISelectBankFragment", " in search mode " + newText);
            }
            adapter.getFilter().filter(filterString);
            // Returning false in both callbacks leaves default search view handling in place.
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            Logger.debug("UPISelectBankFragment", "onQueryTextSubmit");
            return false;
        }
    };


    /**
     * Stores the chosen bank in the activity first, because the request below reads the bank code
     * back from there.
     */
    public void loadBranches(BankInfo bankInfo) {
        BankDetails bankDetails = BankDetails.getInstance(bankInfo.getBankName(),  bankInfo.getBankCode());
        activity.setBankDetails(bankDetails);
        ((BaseActivity) getActivity()).showProgress(getActivity(), true);

        IfscApiHelper apiHelper = IfscApiHelper.getInstance();

        // Both outcomes hide the progress indicator. A failure does nothing else, so the list
        // stays as it was.
        apiHelper.fetchBankIfsc(new IfscApiHelper.IfscCallback() {
                                    @Override
                                    public void onFail(Throwable throwable) {
                                        ((BaseActivity) getActivity()).showProgress(getActivity(), false);
                                    }

                                    @Override
                                    public void onSuccess(SureIFSCDetail ifscDetail) {
                                        ((BaseActivity) getActivity()).showProgress(getActivity(), false);
                                        // The state list is stored even when null or empty, before
                                        // the check decides whether to open the next screen.
                                        List<String> stateList = ifscDetail.bankData();
                                        activity.getBankDetails().setStates(stateList);
                                        if (stateList != null && !stateList.isEmpty()) {
                                            //SELECTBANK -> SELECT STATE
                                            activity.showFragment(new UpiStateFragment());
                                        } else {
                                            Toast.makeText(activity,
                                                    activity.getResources().getString(R.string.select_bank_fragment_no_branches_found_toast),
                                                    Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }, activity.getBankDetails().getBankCode(), "", "");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not UPISelectBranchDetailsActivity.
        activity = (UPISelectBranchDetailsActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        Logger.info("UPISelectBankFragment", "onCreateView");

        activity.getSupportActionBar().setHomeAsUpIndicator(null);
        View layout = inflater.inflate(R.layout.upi_select_bank_fragment, container, false);
        activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.select_bank_fragment_actionbar_title));
        activity.setCurrentPosition(100);

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity, R.style.Common_ProgressDialog);
        }
        searchView = (SearchView) layout.findViewById(R.id.layout_search);
        recyclerView = (RecyclerView) layout.findViewById(R.id.bank_list);

        SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        searchView.setOnQueryTextListener(queryTextListener);

        noResultsText = (TextView) layout.findViewById(R.id.no_results_text);


        searchView.setQueryHint(activity.getApplicationContext().getString(R.string.upi_saved_recipients_list_fragment_search));
        // Finds the platform's inner text field of the SearchView by resource name, so input
        // filters can be put on it directly.
        int searchResId = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView searchTextView = (TextView) searchView.findViewById(searchResId);
        // Limits the query to 255 characters, on top of OfferUtils.INPUT_FILTER.
        InputFilter filter = new InputFilter.LengthFilter(255);
        searchTextView.setFilters(new InputFilter[]{OfferUtils.INPUT_FILTER, filter});
        // Passes this fragment to the adapter along with the no-results view it will show or hide.
        adapter = new BankListAdapter(activity, recyclerView, activity.getBanks2(), noResultsText, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


        // Restores the saved filter, defaulting to empty, before the first filter call below
        // applies it.
        if (savedInstanceState != null) {
            filterString = savedInstanceState.getString("filterString", "");
        }

        adapter.getFilter().filter(filterString);

        return layout;
    }


    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Appending "" turns the CharSequence into a String for the bundle.
        outState.putString("filterString", filterString + "");

    }


    @Override
    public void onResume() {
        super.onResume();
        // Copies a non-empty trimmed query into filterString so a later save keeps it. This method
        // itself does not refilter the list.
        if (!TextUtils.isEmpty(searchView.getQuery())) {
            filterString = searchView.getQuery().toString().trim();
        } else {
            Logger.debug("UPISelectBankFragment", "query empty");
        }

        activity.getSupportActionBar().setHomeAsUpIndicator(null);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }


}
