/*
 * A dialog fragment whose layout offers an existing-customer button and a not-existing-customer
 * button, and which reports the choice to a listener kept in a static volatile field. newInstance
 * stores the callback before it builds the fragment, so a later newInstance replaces the listener
 * for every open dialog. Each button dismisses the dialog, calls the current listener once and
 * then clears it. After that, further taps only dismiss the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.samsung.android.sure.merchant.R;

public class FinancierConfirmationDialog extends DialogFragment {

   /**
    * Static, so the callback is not tied to one fragment instance and is not part of its saved
    * arguments.
    */
   public static volatile FinancierConfirmationDialog.ConfirmationListener listener = null;

   public static FinancierConfirmationDialog.ConfirmationListener getListener() {
      return listener;
   }

   /**
    * Returns its argument, so callers can assign and use the listener in one expression.
    */
   public static FinancierConfirmationDialog.ConfirmationListener setListener(FinancierConfirmationDialog.ConfirmationListener confirmationListener) {
      listener = confirmationListener;
      return confirmationListener;
   }

   public static FinancierConfirmationDialog newInstance(FinancierConfirmationDialog.ConfirmationListener callback) {
      listener = callback;
      return new FinancierConfirmationDialog();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      LayoutInflater inflater = this.getActivity().getLayoutInflater();
      AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
      View view = inflater.inflate(R.layout.financier_confirmation_dialog_fragment, null);
      Button btnNotExisingCustomer = (Button)view.findViewById(R.id.Not_existing_customer);
      ((Button)view.findViewById(R.id.existing_customer)).setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // The dialog is dismissed before the listener is notified. Clearing the listener
            // afterwards makes later taps skip the callback, because of the null check.
            FinancierConfirmationDialog.this.dismiss();
            if (FinancierConfirmationDialog.getListener() != null) {
               FinancierConfirmationDialog.getListener().handleConfirm();
               FinancierConfirmationDialog.setListener((FinancierConfirmationDialog.ConfirmationListener)null);
            }

         }
      });
      // Mirrors the confirm path but calls handleCancel.
      btnNotExisingCustomer.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            FinancierConfirmationDialog.this.dismiss();
            if (FinancierConfirmationDialog.getListener() != null) {
               FinancierConfirmationDialog.getListener().handleCancel();
               FinancierConfirmationDialog.setListener((FinancierConfirmationDialog.ConfirmationListener)null);
            }

         }
      });
      builder.setView(view);
      return builder.create();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.financier_confirmation_dialog_fragment, container, false);
      // The window is adjusted only when both the dialog and its window exist; otherwise the
      // freshly inflated view is returned unchanged.
      if (this.getDialog() != null && this.getDialog().getWindow() != null) {
         this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
         this.getDialog().getWindow().requestFeature(1);
         Window window = this.getDialog().getWindow();
         WindowManager.LayoutParams wlp = window.getAttributes();
         wlp.gravity = 80;
         // ANDing with -3 clears only the bit of value 2 in the window flags and leaves all other
         // flags as they were.
         wlp.flags &= -3;
         window.setAttributes(wlp);
      }

      return view;
   }

   /**
    * The listener that is current at click time receives handleConfirm or handleCancel.
    */
   public interface ConfirmationListener {

      void handleConfirm();

      void handleCancel();
   }
}
