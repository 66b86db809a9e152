/*
 * Shows one tab of warehouse orders in a RecyclerView. newInstance stores the tab position in the
 * arguments, and onCreate reads it back. onCreateView builds the view model and list, resets the
 * model, requests the tab's orders and then observes the orders state. Each state update toggles
 * progress, shows an error, or refills the list and switches between the list and an empty view.
 * Adding a serial number to an item replaces the screen with AssignSerialNumberFragment.
 */
package unnamed;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Warehouse Order Tab Fragment, fragment implementation for warehouse
 * order tab.
 */
public class WarehouseOrdersFragment extends BaseFragment implements WarehouseOrdersAdapter.Listener {
    private static final String TAG = "WarehouseOrdersFragment";
    public OrdersViewModel viewModel;

    /**
     * handleResult refills this list in place and notifies the adapter, which was constructed with
     * it.
     */
    public List orders = new ArrayList<>();
    public WarehouseOrdersAdapter adapter;

    private static final String KEY_POS = "position";
    /**
     * Taken from the arguments in onCreate; stays 0 when there are no arguments.
     */
    public int position;

    public TextView emptyView;
    public RecyclerView recyclerView;

    public WarehouseOrdersFragment() {
        // Required empty public constructor
    }

    public void loadOrders() {
        // Only positions 0 and 1 fetch orders; any other position loads nothing.
        switch (position) {
            case 0:
                viewModel.fetchOrdersForFirstTab();
                break;
            case 1:
                viewModel.fetchOrdersForSecondTab();
                break;
            default:
        }
    }

    public static Fragment newInstance(int pos) {
        final Bundle args = new Bundle();
        args.putInt(KEY_POS, pos);
        Fragment fragment = new WarehouseOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt(KEY_POS, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_app_orders, container,
                false);
        // initView must run before initData, because it creates the view model that initData
        // observes; initData returns early if it is null.
        initView(rootView);
        initData();
        return rootView;
    }

    public void initView(View rootView) {
        // The same purchase repository is passed for all three repository parameters.
        viewModel = new OrdersViewModel(
                RepositoryProvider.getPurchaseRepository(),
                RepositoryProvider.getPurchaseRepository(),
                RepositoryProvider.getPurchaseRepository(),
                new PurchaseFullMapper(),
                new ResourceLiveData(),
                new ResourceLiveData()
        );
        emptyView = rootView.findViewById(R.id.no_pending_list_view);
        adapter = new WarehouseOrdersAdapter(getActivity(), orders, this);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // The model is reset before the fetch so the new tab's load starts from a cleared state.
        resetData();
        loadOrders();
    }

    private void initData() {
        if (viewModel == null)  return;
        // The observer is registered with this fragment as owner, after loadOrders has already
        // been called in initView.
        viewModel.getOrdersState().observe(this, orderState -> onOrdersState((ResourceState) orderState));
    }

    private void onOrdersState(ResourceState state) {
        // A null state is ignored; on success the data is applied before progress is hidden, and
        // on error the message is shown and progress is hidden.
        if (state == null) return;
        switch (state.getStatus()) {
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                handleResult((List) state.getData());
                showProgress(false);
                break;
            case ERROR:
                showError(state.getMessage(), true);
                showProgress(false);
                break;
            default:
        }
    }

    private void resetData() {
        if (viewModel == null)  return;
        viewModel.reset();
    }

    @Override
    public void onAddSerialNumber(PurchaseUIModelBase data) {
        Logger.debug(TAG, "addSerialNumberHandler");
        AssignSerialNumberFragment assignSerialNumberFragment =
                AssignSerialNumberFragment.newInstance(data);
        ((BaseActivity)getActivity()).replaceFragment(assignSerialNumberFragment, R.id.frame_content);
    }

    private void handleResult(List values) {
        // A null or empty result hides the list and shows the empty view, leaving the previous
        // orders in the list.
        if (values != null && !values.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            orders.clear();
            // Reverses the caller's list in place before copying it, so [a, b, c] is shown as c,
            // b, a.
            Collections.reverse(values);
            orders.addAll(values);
            adapter.notifyDataSetChanged();
            if (emptyView.isShown()) {
                emptyView.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            if (!emptyView.isShown()) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
