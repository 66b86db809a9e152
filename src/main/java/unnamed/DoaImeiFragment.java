/*
 * Validates a typed IMEI and moves the swap flow forward by replacing the fragment in the DOA
 * container. On the old-device step the lookup runs through the presenter, and its answer comes
 * back through onPurchasesState, which forwards the first purchase found to the letter step. On
 * the new-device step navigation is immediate. The step values are held in plain fields set by
 * create, not in the arguments Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.ImeiLookupActivity;

import java.io.File;
import java.util.List;

/**
 * An IMEI step of the swap screen. For "oldDevice" the typed IMEI is looked up on the server
 * (SwapDevicePresenter.loadPurchases) and the purchase found leads to the DOA letter step; for
 * "newDevice" the typed IMEI is the replacement and leads to ConfirmSwapFinalFragment.
 */
public class DoaImeiFragment extends BaseFragment {
    /**
     * Step name; anything other than "oldDevice" is handled as the new-device step.
     */
    public String step;
    public String oldImei;
    public File doaLetter;
    public PurchaseUIModelBase purchase;
    public SwapDevicePresenter viewModel;
    public EditText imeiInput;

    public static DoaImeiFragment create(String step, String oldImei, File doaLetter, PurchaseUIModelBase purchase) {
        DoaImeiFragment fragment = new DoaImeiFragment();
        fragment.step = step;
        fragment.oldImei = oldImei;
        fragment.doaLetter = doaLetter;
        fragment.purchase = purchase;
        return fragment;
    }

    public boolean isOldDevice() {
        return "oldDevice".equals(step);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One presenter per fragment instance, put into the idle state before any view observes
        // it.
        viewModel = new SwapDevicePresenter(RepositoryProvider.getPurchaseRepository(), RepositoryProvider.getPurchaseRepository(), new ResultMapper(), new ResourceLiveData(), new ResourceLiveData());
        viewModel.setIdle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.doa_imei_fragment, container, false);
        // Observed for each view, as the screen's lifecycle ends with its view (back from the letter step).
        viewModel.getPurchasesObserver().observe(this, state -> onPurchasesState((ResourceState) state));
        // The host must be an ImeiLookupActivity, or this cast fails.
        ImeiLookupActivity activity = (ImeiLookupActivity) getActivity();
        activity.setSubtitle(getString(isOldDevice() ? R.string.enter_old_device_imei : R.string.enter_new_device_imei));
        // The DOA header shows only on the new-device step.
        activity.setDoaHeaderVisible(!isOldDevice());
        imeiInput = view.findViewById(R.id.imei_input);
        Button next = view.findViewById(R.id.imei_next_button);
        next.setOnClickListener(v -> submit());
        return view;
    }

    /**
     * Checks run in order: empty, then format, then the step; only the first failing check sets an
     * error on the field.
     */
    public void submit() {
        String imei = imeiInput.getText().toString().trim();
        if (imei.isEmpty()) {
            imeiInput.setError(getString(R.string.error_field_required_imei));
            return;
        }
        if (OfferUtils.isInvalidImei(imei)) {
            imeiInput.setError(getString(R.string.imei_number_not_valid));
            return;
        }
        // The old-device step only starts the lookup, and navigation waits for its result. On the
        // new-device step the replacement must differ from the IMEI brought back.
        if (isOldDevice()) {
            viewModel.loadPurchases(imei);
        } else if (imei.equals(oldImei)) {
            imeiInput.setError(getString(R.string.new_imei_same_as_old));
        } else {
            ((BaseActivity) getActivity()).replaceFragment(
                    ConfirmSwapFinalFragment.create(oldImei, imei, doaLetter, purchase), R.id.doa_frag_container);
        }
    }

    private void onPurchasesState(ResourceState state) {
        if (state == null) {
            return;
        }
        switch (state.getStatus()) {
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                showProgress(false);
                // Unchecked cast: the SUCCESS data of the purchase lookup is taken to be a list of
                // purchases.
                List<PurchaseUIModelBase> found = (List<PurchaseUIModelBase>) state.getData();
                if (found == null || found.isEmpty()) {
                    showError(getString(R.string.imei_lookup_no_purchase_title), getString(R.string.imei_lookup_no_purchase), false);
                } else {
                    // The IMEI is read again from the field because the state carries only the
                    // purchases; it becomes the old IMEI of the later steps. No letter exists yet,
                    // hence null.
                    String imei = imeiInput.getText().toString().trim();
                    ((BaseActivity) getActivity()).replaceFragment(
                            DoaFragmentFactory.newInstance("doaLetter", imei, null, found.get(0)), R.id.doa_frag_container);
                }
                // Back to idle once the result is handled, so the state left behind is one the
                // switch ignores when a new view observes it again.
                viewModel.setIdle();
                break;
            case ERROR:
                showProgress(false);
                showError(state.getError(), false);
                viewModel.setIdle();
                break;
            default:
                break;
        }
    }
}
