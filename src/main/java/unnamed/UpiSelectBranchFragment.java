/*
 * Fragment that lists the branches of the bank held by its host activity, lets the user narrow
 * them with a search box, and reports the tapped branch back. Typed text flows through
 * queryListener into filterString and then into the adapter's filter. filterString is saved to the
 * instance-state bundle and restored from it, so the filter survives recreation. onAttach must run
 * before onCreateView, since every view step reads the host activity stored there. A click writes
 * the branch name and code into the activity's bank details and then asks the activity to return
 * the selection.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.ifscfinder.UPISelectBranchDetailsActivity;

public class UpiSelectBranchFragment extends Fragment
{
    private static final String TAG = "UPISelectStateFragment";
    public UPISelectBranchDetailsActivity activity;

    public BranchListAdapter adapter;
    public TextView noResultsText;
    public ListView listView;
    public ProgressDialog progressDialog;
    public SearchView searchView;
    /**
     * Current filter text; an empty value shows the full list.
     */
    public CharSequence filterString = "";

    public SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextSubmit(String query) {
            Logger.debug(TAG, "onQueryTextSubmit");
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            Logger.debug(TAG, "onQueryTextChange");

            // Empty text clears the filter; otherwise surrounding spaces are trimmed, so "  abc "
            // filters by "abc".
            if (newText.length() == 0) {
                filterString = "";
                Logger.debug(TAG, " not in search mode ");
            } else {
                filterString = newText.trim();
                Logger.debug(TAG, " in search mode " + newText);
            }
            // The adapter is null when the activity had no bank details, and then typing changes
            // only filterString.
            if (adapter != null) {
                adapter.getFilter().filter(filterString);
            }
            // Returning false leaves the SearchView's default handling in place.
            return false;
        }

    };

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        activity = (UPISelectBranchDetailsActivity) ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info(TAG, "on create view");

        View fragmentView = inflater.inflate(R.layout.select_branch_details_layout, container, false);
        activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.select_branch_fragment_actionbar_title));
        activity.setCurrentPosition(103);

        if (savedInstanceState != null) {
            filterString = savedInstanceState.getString("filterString", "");
        }

        // The dialog is created only once and is kept when the view is created again.
        if(progressDialog == null) {
            progressDialog = new ProgressDialog(activity, R.style.Common_ProgressDialog);
        }

        searchView = (SearchView) fragmentView.findViewById(R.id.layout_search);
        listView = (ListView) fragmentView.findViewById(R.id.list);
        SearchManager systemService = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(systemService.getSearchableInfo(activity.getComponentName()));

        searchView.setOnQueryTextListener(queryListener);

        noResultsText = (TextView) fragmentView.findViewById(R.id.no_results_text);
        searchView.setQueryHint(activity.getApplicationContext().getString(R.string.upi_saved_recipients_list_fragment_search));
        // The text field inside the SearchView, looked up by its framework id
        int search_edit_id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView1 = (TextView) searchView.findViewById(search_edit_id);
        // Input is capped at 255 characters, in addition to the shared OfferUtils filter.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(255);
        textView1.setFilters(new InputFilter[]{OfferUtils.INPUT_FILTER, lengthFilter});
        // Without bank details no adapter is set, and the list stays empty.
        if (activity.getBankDetails() != null) {
            adapter = new BranchListAdapter(activity, activity.getBankDetails().getBranchDetails(),
                    noResultsText, this);

            listView.setAdapter(adapter);
        }

        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            onBranchItemClick(adapterView, view, position, id);
        });

        searchView.requestFocus();

        // Reads the saved text again and applies it once the adapter exists, so a restored query
        // filters the list as soon as the view is built.
        if (savedInstanceState != null) {
            filterString = savedInstanceState.getString("filterString", "");
        }
        if (adapter != null) {
            adapter.getFilter().filter(filterString);
        }
        return fragmentView;
    }

    public final void onBranchItemClick(android.widget.AdapterView<?> adapterView,
    android.view.View view,
    int i,
    long l) {

        String selectedBranch = ((TextView) view.findViewById(R.id.value)).getText().toString();
        // The branch code comes from the ViewHolder that the adapter stored as the row's tag; the
        // name is read from the row's value TextView.
        String ifsc = ((BranchListAdapter.ViewHolder) view.getTag()).ifsc;
        activity.getBankDetails().setSelectedBranch(selectedBranch);
        activity.getBankDetails().setSelectedIFSC(ifsc);
        activity.returnSelectedBank();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-empty query left in the search box replaces filterString after trimming; this step
        // does not run the filter.
        if (!TextUtils.isEmpty(searchView.getQuery())) {
            this.filterString = searchView.getQuery().toString().trim();
        } else {
            Logger.debug(TAG, "query empty");
        }
        activity.getSupportActionBar().setHomeAsUpIndicator(null);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Appending an empty string turns the CharSequence into a String for the bundle.
        outState.putString("filterString", filterString + "");

    }

}
