/*
 * Shows a dialog with one text field and a button. submitQuery trims the text and, when it is
 * empty, keeps the dialog open with a toast; otherwise it dismisses the dialog and hands the text
 * to the static listener. newInstance sets that listener and a submit or a cancel clears it, so
 * each listener gets at most one call.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;

// Dialog asking for the initial place search query
public class InitialQueryDialogFragment extends BaseDialogFragment {
    /**
     * Static, so it is shared by every instance and not saved with the fragment; a later
     * newInstance replaces it.
     */
    public static QueryCallback listener;

    public interface QueryCallback {
        void onQuerySubmitted(String initialQuery);
    }

    public static InitialQueryDialogFragment newInstance(QueryCallback listener) {
        Logger.log("InitialPlaceSearchQueryFragment", ": getNewInstance");
        InitialQueryDialogFragment.listener = listener;
        return new InitialQueryDialogFragment();
    }

    public final void submitQuery(EditText queryField, View view) {
        // The query is checked before the dialog is dismissed. An empty query therefore keeps it
        // open with a toast, for the user to enter one.
        String initialQuery = queryField.getText().toString().trim();
        if (TextUtils.isEmpty(initialQuery)) {
            Toast.makeText(AppContextHolder.getContext(), getString(R.string.enter_initial_query), Toast.LENGTH_LONG).show();
            return;
        }

        dismiss();

        // After an earlier submit or a cancel the listener is null and the dialog just closes.
        if (listener == null)
            return;

        // Invoke the callback hook and then set listener to null.
        listener.onQuerySubmitted(initialQuery);
        listener = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener = null;
        super.onCancel(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = inflater.inflate(R.layout.places_initialquery_fragment, null);

        EditText queryField = (EditText) dialogView.findViewById(R.id.location_initial_query);

        Button okButton = (Button) dialogView.findViewById(R.id.search_initial_query);
        // The button is a plain view in the inflated layout, not an AlertDialog button, so a click
        // does not dismiss the dialog on its own; submitQuery decides.
        okButton.setOnClickListener(view -> submitQuery(queryField, view));

        builder.setView(dialogView);

        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Stretch the dialog to the full screen width.
        final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }
}
