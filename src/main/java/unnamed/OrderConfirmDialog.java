package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;

/**
 * Asks the promoter to confirm the order for the chosen finance product before it is created.
 * Yes and No both close the dialog and then report the choice; a cancel reports nothing.
 */
public class OrderConfirmDialog extends BaseDialogFragment {

    public interface OrderConfirmListener {
        void handleOrderConfirmYes();

        void handleOrderConfirmNo();
    }

    /**
     * Kept in a static field like the other dialogs, so the latest newInstance wins; it is
     * cleared once a choice is made or the dialog is cancelled.
     */
    private static OrderConfirmListener sListener;
    private FinanceProduct mFinanceProduct;

    public static OrderConfirmDialog newInstance(OrderConfirmListener listener, FinanceProduct financeProduct) {
        sListener = listener;
        OrderConfirmDialog dialog = new OrderConfirmDialog();
        dialog.mFinanceProduct = financeProduct;
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        sListener = null;
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.order_confirm_dialog, (ViewGroup) null);
        TextView productName = view.findViewById(R.id.order_confirm_product_name);
        // A product may be absent (no selection to show); then only the question is shown.
        if (mFinanceProduct != null) {
            productName.setText(mFinanceProduct.getName());
        } else {
            productName.setVisibility(View.GONE);
        }
        ((Button) view.findViewById(R.id.order_confirm_yes)).setOnClickListener(v -> {
            dismiss();
            if (sListener != null) {
                sListener.handleOrderConfirmYes();
            }
            sListener = null;
        });
        ((Button) view.findViewById(R.id.order_confirm_no)).setOnClickListener(v -> {
            dismiss();
            if (sListener != null) {
                sListener.handleOrderConfirmNo();
            }
            sListener = null;
        });
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }
}
