/*
 * Turns a purchase flow into a PurchaseMapper keyed by state-code strings. The flow comes either
 * from a ClientStateChart or from another PurchaseMapper whose keys are KycStepWrapper objects.
 * Each constructor copies its source's entries, in the source's iteration order, into a fresh
 * LinkedHashMap and installs it. Every query then branches on whether chart is null, and exactly
 * one of chart and steps is ever set.
 */
package unnamed;

import com.samsung.android.sure.merchant.common.state.ClientState;
import com.samsung.android.sure.merchant.common.state.ClientStateChart;
import com.samsung.android.sure.merchant.common.state.MerchantAppStates;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The flow of one purchase as FlowNavigator runs it: the state chart PurchaseStateManager picks
 * for the purchase (by partner, purchase type or offer type). The chart maps each client state
 * the purchase reaches to the screen shown next; its mappings are keyed by the state name, the
 * code the screens store as the purchase state.
 */
public class FlowStep extends PurchaseMapper {
    /**
     * Non-null only for chart-backed flows; each method tests it to choose between the chart and
     * steps.
     */
    private final ClientStateChart chart;
    /** The step table of a flow that has no state chart (Thailand's KBJ flows), else null. */
    private final PurchaseMapper steps;

    public FlowStep(ClientStateChart chart) {
        this.chart = chart;
        this.steps = null;
        Map mappings = new LinkedHashMap();
        for (Map.Entry<ClientState, Class> entry : chart.getChart().entrySet()) {
            // Keys become state-name strings, so two client states sharing a name would leave only
            // the later entry's screen.
            mappings.put(entry.getKey().getClientState().getPurchaseStateName(), entry.getValue());
        }
        // Replaces the empty map from createMappings with the copied entries.
        setMappings(mappings);
    }

    /**
     * A flow whose steps a PurchaseMapper gives (PurchaseFlowNavigator, PurchaseFlowConfig): its
     * mappings are keyed by the code of each step, as the chart flows' are.
     */
    public FlowStep(PurchaseMapper steps) {
        this.chart = null;
        this.steps = steps;
        Map mappings = new LinkedHashMap();
        for (Object entry : steps.getMappings().entrySet()) {
            Map.Entry step = (Map.Entry) entry;
            // Every key of the wrapped mapper must be a KycStepWrapper; any other key throws
            // ClassCastException here.
            mappings.put(((KycStepWrapper) step.getKey()).getStep().getCode(), step.getValue());
        }
        setMappings(mappings);
    }

    /** The flow's state chart; null for a flow a PurchaseMapper gives. */
    public ClientStateChart getChart() {
        return chart;
    }

    /** Filled from the chart once it is set (the base constructor runs before that). */
    @Override
    public Map createMappings() {
        return new LinkedHashMap();
    }

    /** The step a purchase from the server has reached, as its chart reads the server flags. */
    @Override
    public KycStep createItem(PurchaseFullRes purchase) {
        if (chart == null) {
            return steps.createItem(purchase);
        }
        // The server flags go through the chart to a ClientState, and that state's name is looked
        // up as a KycStep code.
        return KycStep.fromCode(chart.convertToClientState(purchase).getPurchaseStateName());
    }

    /** The state a purchase from the server has reached, as the flow's chart or step table names it. */
    public String reachedState(PurchaseFullRes purchase) {
        if (chart == null) {
            KycStep step = steps.createItem(purchase);
            // A purchase the step table cannot place yields null instead of a
            // NullPointerException.
            return step != null ? step.getCode() : null;
        }
        return chart.convertToClientState(purchase).getPurchaseStateName();
    }

    /** The screens of the flow that count as its stages. */
    @Override
    public List getItems() {
        if (chart == null) {
            return steps.getItems();
        }
        return chart.getStagedViewNames();
    }

    @Override
    public Integer getPriority(KycStep step) {
        // Ranks steps by their own order value; a null step throws NullPointerException.
        return step.getOrder();
    }

    /** The screen that follows the stored state code, or null when the chart has none. */
    public Class fragmentFor(String stateCode) {
        if (chart == null) {
            // Reads the map copied at construction, so it holds the wrapped mapper's entries as
            // they were then.
            return (Class) getMappings().get(stateCode);
        }
        // Goes back to the chart itself rather than the copied mappings, rebuilding a ClientState
        // from the code to use as the key.
        return chart.getChart().get(new ClientState(MerchantAppStates.ClientStates.getState(stateCode)));
    }
}
