/*
 * Asks for an initial place search text in a full-width dialog and passes the trimmed text to an
 * IPlaceSearchQueryHandler. The handler is used at most once: it is nulled after a query is
 * delivered and when the dialog is cancelled, and each delivery first checks it for null.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.samsung.android.sure.merchant.R;

import unnamed.AppContextProvider;
import unnamed.AppLogger;
import unnamed.BaseDialogFragment;

public class InitialPlaceSearchQueryFragment extends BaseDialogFragment {
    /**
     * Held by this instance and set by getNewInstance.
     */
    private IPlaceSearchQueryHandler mPlaceSearchQueryHandler;
    private static final String TAG = InitialPlaceSearchQueryFragment.class.getSimpleName();

    /**
     * The handler may be null; a valid tap then dismisses without delivering anything.
     */
    public static InitialPlaceSearchQueryFragment getNewInstance(IPlaceSearchQueryHandler handler) {
        AppLogger.debug(TAG, ": getNewInstance");
        InitialPlaceSearchQueryFragment dialogFragment = new InitialPlaceSearchQueryFragment();
        // The handler is stored in a field, not in arguments, so it is lost if the fragment is
        // recreated.
        dialogFragment.mPlaceSearchQueryHandler = handler;
        return dialogFragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dropping the handler here means a cancelled dialog never reports a query.
        mPlaceSearchQueryHandler = null;
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View personDialogView = inflater.inflate(R.layout.places_initialquery_fragment, null);
        final EditText searchedittext = (EditText) personDialogView.findViewById(R.id.location_initial_query);
        Button searchButton = (Button) personDialogView.findViewById(R.id.search_initial_query);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty query only shows a toast and keeps the dialog open; any other tap
                // dismisses it.
                String query = searchedittext.getText().toString().trim();
                if(TextUtils.isEmpty(query)) {
                    // The toast uses the application context from AppContextProvider and the
                    // prompt string from this fragment's resources.
                    Toast.makeText(AppContextProvider.getContext(), getString(R.string.enter_initial_query), Toast.LENGTH_LONG).show();
                }else {
                    dismiss();
                    if(mPlaceSearchQueryHandler == null)return;
                    mPlaceSearchQueryHandler.handleSearch(query);
                    // Cleared after delivery, so a second tap before the dialog closes cannot
                    // deliver twice.
                    mPlaceSearchQueryHandler = null;
                }
            }
        });
        builder.setView(personDialogView);

        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set the dialog width to match parent
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Height wraps the content; both values are applied again on every resume.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Receives the non-empty trimmed query, at most once per dialog.
     */
    public interface IPlaceSearchQueryHandler {
        void handleSearch(String query);
    }
}
