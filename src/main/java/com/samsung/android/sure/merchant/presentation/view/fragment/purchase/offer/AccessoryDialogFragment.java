/*
 * Builds an alert dialog from the dialog_accessories layout and gives its colour RecyclerView a
 * horizontal LinearLayoutManager. getNewInstance must be called first: it puts the context, add-on
 * and handler into static fields shared by every instance, then returns a new fragment.
 * onCreateDialog reads mContext from those fields, while inflation and the builder use the
 * fragment's activity.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;

import unnamed.BaseDialogFragment;

public class AccessoryDialogFragment extends BaseDialogFragment {
    private static final String TAG = "KycOptionDialogFragment";

    /**
     * Static, so each getNewInstance call replaces the handler for every instance of this dialog.
     */
    private static volatile AccessoryDialogFragment.IResumeAccessoryDialogHandler iResumeAccessoryDialogHandler;
    private static Context mContext;
    private static AddOn mAddOn;
    public static AccessoryDialogFragment getNewInstance(final Context context, AddOn addOn, final AccessoryDialogFragment.IResumeAccessoryDialogHandler iResumeDocumentHandler)
    {
        AccessoryDialogFragment.iResumeAccessoryDialogHandler = iResumeDocumentHandler;
        mAddOn = addOn;
        mContext = context;
        return new AccessoryDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = inflater.inflate(R.layout.dialog_accessories, null);
        RecyclerView rcvAccessoriesColor = view.findViewById(R.id.rcvAccessoriesColor);
        // Uses the static context stored by getNewInstance rather than the fragment's activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rcvAccessoriesColor.setLayoutManager(layoutManager);

        builder.setView(view);
        return builder.create();
    }

    /**
     * Single no-argument callback that callers pass into getNewInstance.
     */
    public interface IResumeAccessoryDialogHandler  {
        void handleAccessoryDialogResume();
    }

}
