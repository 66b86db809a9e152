/*
 * Shows the cities from the host's bank details in a filterable list under a SearchView. Typing
 * updates filterText and reruns the adapter filter. The query survives recreation through the
 * saved-state key filterString and is reapplied at the end of onCreateView. Tapping a row stores
 * the city on the shared bank details, shows progress and asks IfscApiHelper for that bank, state
 * and city. On success the reply becomes a branch map on the same bank details, and the fragment
 * opens UpiSelectBranchFragment, or shows a toast when no branch came back.
 */
package unnamed;

import android.app.Fragment;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.findifsc.BranchInfo;
import com.samsung.android.sure.merchant.domain.model.findifsc.SureBranchIFSC;
import com.samsung.android.sure.merchant.domain.model.findifsc.SureIFSCDetail;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.ifscfinder.UPISelectBranchDetailsActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the cities of the chosen bank in the chosen state with a search box. Picking one fetches
 * that city's branches and their IFSC codes and moves on to branch selection.
 */
public class UpiCitySelectFragment extends Fragment {
    /**
     * Tag for the Logger.info call in onCreateView.
     */
    private static final String TAG = "UPISelectCityFragment";
    public UPISelectBranchDetailsActivity activity;
    public TextView noResultsText;
    public StateListAdapter adapter;
    public SearchView searchView;
    public ListView listView;
    /**
     * Starts empty and holds the query as last filtered. onSaveInstanceState writes it out, and
     * onCreateView reapplies it.
     */
    public CharSequence filterText = "";

    public SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String newText) {
            // An empty query is stored as "", and anything else is trimmed, so "  Pune " filters
            // as "Pune".
            filterText = newText.length() == 0 ? "" : newText.trim();
            adapter.getFilter().filter(filterText);
            // Returns false to leave SearchView's own handling in place, while filtering has
            // already happened here.
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returns false so SearchView runs its default submit action, which follows the
            // searchable info set in onCreateView.
            return false;
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity. onCreateView and
        // onCityClicked both depend on this field.
        activity = (UPISelectBranchDetailsActivity) context;
    }

    public final void onCityClicked(View view) {
        // Reads the city name from the clicked row's R.id.value text, so every row must contain
        // that view.
        String cityName = ((TextView) view.findViewById(R.id.value)).getText().toString();
        // The city is stored before the request, so it stays set even if the request fails.
        activity.getBankDetails().setSelectedCity(cityName);
        ((BaseActivity) getActivity()).showProgress(getActivity(), true);
        // Arguments after the callback are the bank code, the selected state and the city. Both
        // callbacks hide the progress indicator shown just above.
        IfscApiHelper.getInstance().fetchBankIfsc(new IfscApiHelper.IfscCallback() {
            @Override
            public void onSuccess(SureIFSCDetail ifscDetail) {
                ((BaseActivity) getActivity()).showProgress(getActivity(), false);
                // LinkedHashMap keeps the reply's order. A branch name that appears twice keeps
                // its first position but takes the later entry's IFSC.
                Map<String, BranchInfo> branches = new LinkedHashMap<>();
                List<SureBranchIFSC> ifscData = ifscDetail.ifscData();
                // A null list is treated like an empty one and ends in the toast below.
                if (ifscData != null) {
                    for (SureBranchIFSC branchIfsc : ifscData) {
                        BranchInfo branch = new BranchInfo();
                        branch.setBRANCH(branchIfsc.branch());
                        branch.setIFSC(branchIfsc.ifscCode());
                        // State and city come from the user's selection, not from the reply.
                        branch.setSTATE(activity.getBankDetails().getSelectedState());
                        branch.setCITY(cityName);
                        branches.put(branchIfsc.branch(), branch);
                    }
                }
                // The map is stored even when empty, replacing any branches kept from an earlier
                // city.
                activity.getBankDetails().setBranchDetails(branches);
                if (!branches.isEmpty()) {
                    activity.showFragment(new UpiSelectBranchFragment());
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.select_bank_fragment_no_branches_found_toast),
                            Toast.LENGTH_LONG).show();
                }
            }

            // On failure only the progress indicator is hidden. The selected city stays stored and
            // no message is shown.
            @Override
            public void onFail(Throwable e) {
                ((BaseActivity) getActivity()).showProgress(getActivity(), false);
            }
        }, activity.getBankDetails().getBankCode(), activity.getBankDetails().getSelectedState(), cityName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info(TAG, "on create view");
        View view = inflater.inflate(R.layout.select_branch_details_layout, container, false);
        activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.select_city_fragment_actionbar_title));
        activity.setCurrentPosition(102);
        if (savedInstanceState != null) {
            // Restores the query that onSaveInstanceState saved, with "" as the default when the
            // bundle lacks the key.
            filterText = savedInstanceState.getString("filterString", "");
        }
        searchView = view.findViewById(R.id.layout_search);
        listView = view.findViewById(R.id.list);
        SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        // Ties the SearchView to the activity's searchable configuration, which governs its
        // default submit action.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        searchView.setOnQueryTextListener(queryListener);
        noResultsText = view.findViewById(R.id.no_results_text);
        searchView.setQueryHint(activity.getApplicationContext().getString(R.string.upi_saved_recipients_list_fragment_search));
        // Finds the SearchView's internal text field by its framework id name so that input
        // filters can be attached to it.
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = searchView.findViewById(id);
        // Typed text passes OfferUtils.INPUT_FILTER first and is then capped at 255 characters.
        textView.setFilters(new InputFilter[]{OfferUtils.INPUT_FILTER, new InputFilter.LengthFilter(255)});
        // The adapter receives the city list, the no-results view and this fragment.
        adapter = new StateListAdapter(activity, activity.getBankDetails().getCities(), noResultsText, this);
        listView.setAdapter(adapter);
        // Row clicks pass the row view to onCityClicked, and the position and id are ignored.
        listView.setOnItemClickListener((parent, row, position, rowId) -> onCityClicked(row));
        searchView.requestFocus();
        // Reapplies filterText, which after recreation is the restored query, so the list opens
        // already filtered.
        adapter.getFilter().filter(filterText);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing null restores the theme's default up indicator in case a custom icon was set on
        // the action bar.
        activity.getSupportActionBar().setHomeAsUpIndicator(null);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Concatenating with "" turns the CharSequence into the String the bundle stores under
        // filterString.
        outState.putString("filterString", "" + filterText);
    }
}
