/*
 * Shows the host activity's list of states with a search box that filters it as the user types,
 * and starts the IFSC lookup when a state is tapped. onAttach stores the host, which onCreateView,
 * onResume and the click handler all read, so they depend on attachment having happened first.
 * filterText is updated by the query listener and onResume, saved under filterString, and restored
 * before the first filter pass. A tap records the state in the bank details and hands the result
 * to IfscDetailCallback.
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
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.ifscfinder.UPISelectBranchDetailsActivity;

public class UpiStateFragment extends Fragment {
    /**
     * Set in onAttach by casting the context, which throws ClassCastException if the host is
     * another activity type.
     */
    public UPISelectBranchDetailsActivity activity;
    public TextView noResultsText;

    public StateListAdapter adapter;
    public SearchView searchView;
    public ListView listView;
    public CharSequence filterText = "";
    /**
     * Empty input clears filterText, and other input is trimmed, so " Goa " filters on "Goa" and
     * whitespace-only input becomes empty. Both callbacks return false, leaving SearchView's
     * default handling in place.
     */
    public SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {

        /**
         * @param newText - text to filter the contents
         */
        @Override
        public boolean onQueryTextChange(String newText) {
            Logger.debug("UPISelectStateFragment", "onQueryTextChange");
            if (newText.length() == 0) {
                filterText = "";
                Logger.debug("UPISelectStateFragment", " not in search mode ");
            } else {
                filterText = newText.trim();
                Logger.debug("UPISelectStateFragment", " in search mode " + newText);
            }
            adapter.getFilter().filter(filterText);
            return false;
        }

        /**
         * @param query - query on which filter to be applied
         */
        @Override
        public boolean onQueryTextSubmit(String query) {
            Logger.debug("UPISelectStateFragment", "onQueryTextSubmit");
            return false;
        }
    };

    public ProgressDialog progressDialog;

    public static StateListAdapter getAdapter(UpiStateFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Static access used by IfscDetailCallback to reach the host and its bank details.
     */
    public static UPISelectBranchDetailsActivity getHostActivity(UpiStateFragment fragment) {
        return fragment.activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UPISelectBranchDetailsActivity) context;
    }

    // click event for the list item
    public final void onStateClicked(AdapterView<?> parent, View view, int position, long id) {
        // The name comes from the tapped row's value TextView rather than from the adapter's data.
        String stateName = ((TextView) view.findViewById(R.id.value)).getText().toString();
        activity.getBankDetails().setSelectedState(stateName);
        ((BaseActivity) getActivity()).showProgress(getActivity(), true);
        // The request uses the stored bank code, the tapped state and an empty final argument.
        IfscApiHelper.getInstance().fetchBankIfsc(new IfscDetailCallback(this),
                activity.getBankDetails().getBankCode(), stateName, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info("UPISelectStateFragment", "on create view");

        View view = inflater.inflate(R.layout.select_branch_details_layout, container, false);

        activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.select_state_fragment_actionbar_title));
        activity.setCurrentPosition(101);

        // A saved filterString overrides the default empty filter text when the view is rebuilt.
        if (savedInstanceState != null) {
            filterText = savedInstanceState.getString("filterString", "");
        }

        if (null == progressDialog) {

            progressDialog = new ProgressDialog(activity, R.style.Common_ProgressDialog);
        }

        searchView = view.findViewById(R.id.layout_search);
        listView = view.findViewById(R.id.list);
        SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        searchView.setOnQueryTextListener(queryListener);
        noResultsText = view.findViewById(R.id.no_results_text);
        searchView.setQueryHint(activity.getApplicationContext().getString(R.string.upi_saved_recipients_list_fragment_search));
        // Looks up the SearchView's inner query field by its framework resource name so input
        // filters can be attached to it.
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = searchView.findViewById(id);
        // setFilters replaces any filters already on the field, and the length filter caps queries
        // at 255 characters.
        textView.setFilters(new InputFilter[]{OfferUtils.INPUT_FILTER, new InputFilter.LengthFilter(255)});

        adapter = new StateListAdapter(activity, activity.getBankDetails().getStates(), noResultsText, UpiStateFragment.this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener((parent, view1, position, id1) ->
                onStateClicked(parent, view1, position, id1));

        searchView.requestFocus();
        if (savedInstanceState != null) {
            filterText = savedInstanceState.getString("filterString", "");
        }

        // Runs the first filter pass so a restored query takes effect at once.
        adapter.getFilter().filter(filterText);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only refreshes filterText from the search box; the list itself is refiltered by the
        // query listener.
        if (!TextUtils.isEmpty(searchView.getQuery())) {
            filterText = searchView.getQuery().toString().trim();
        } else {
            Logger.debug("UPISelectStateFragment", "query empty");
        }
        // A null indicator makes the action bar use the theme's default up arrow.
        activity.getSupportActionBar().setHomeAsUpIndicator(null);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filterString", "" + filterText);
    }

}
