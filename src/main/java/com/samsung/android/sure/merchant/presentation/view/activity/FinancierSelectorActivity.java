/*
 * Builds the financing-partner picker. The enabled partner names kept in GcPreferenceStore become
 * FinancierData rows, which FinancierAdapter shows in a vertical RecyclerView. onCreate binds the
 * toolbar, confirm button and list, then setupList fills the adapter and wires the button. On
 * confirm, the row selected in the adapter decides the outcome. Either its name is written back to
 * GcPreferenceStore as the partner type and the activity finishes with RESULT_OK, or a toast asks
 * for a choice and the screen stays open.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.nbfcselector.AccessoriesData;
import com.samsung.android.sure.merchant.domain.model.purchase.nbfcselector.AddOnData;
import com.samsung.android.sure.merchant.domain.model.purchase.nbfcselector.FinancierData;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorResources;
import unnamed.FinancierAdapter;
import unnamed.GcPreferenceStore;

public class FinancierSelectorActivity extends BaseActivity
{

    public Toolbar toolbar3;

    public Button confirmButton;

    public RecyclerView recyclerView;

    public FinancierAdapter adapter;

    /**
     * Needs recyclerView and confirmButton already bound, so it runs only after the findViewById
     * calls in onCreate. Every partner row receives the same add-on, accessory and terms list
     * objects built here.
     */
    private void setupList()
    {
        List<FinancierData> items = new ArrayList<>();

        List<AddOnData> addPartners = new ArrayList<>();
        addPartners.add(new AddOnData(getString(R.string.samsung_care), ""));
        addPartners.add(new AddOnData(getString(R.string.kredishield), ""));

        List<AccessoriesData> accItems = new ArrayList<>();
        accItems.add(new AccessoriesData(getString(R.string.watches), ""));
        accItems.add(new AccessoriesData(getString(R.string.audio_sounds), ""));
        accItems.add(new AccessoriesData(getString(R.string.rings), ""));
        accItems.add(new AccessoriesData(getString(R.string.mobile_accessories), ""));

        List<String> tncList = new ArrayList<>();
        tncList.add(getString(R.string._10_months_payment_2_months_free));
        tncList.add(getString(R.string.buy_now_pay_after_30_days));
        tncList.add(getString(R.string._10_months_payment_2_months_free));

         // The stored value is a bracketed, comma-separated list. For example "[A, B]" loses its
         // brackets, splits into "A" and " B", and trim removes the leading space, giving two
         // rows. An empty stored value still yields one row, whose name is empty.
         String[] arraylist = GcPreferenceStore.getInstance().getEnabledNbfc().replace("[", "").replace("]", "").split(",");
         for (String partner:arraylist) {
             items.add(new FinancierData(partner.trim(), 0.89F, addPartners, accItems, tncList, false));
         }


        adapter = new FinancierAdapter(items);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        //set confirm OnClickListener
        confirmButton.setOnClickListener(this::onConfirmClicked);
    }


    @Override
    public int getLayoutId()
    {
        return R.layout.activity_financier_selector;
    }

    /**
     * The chosen partner reaches the caller only through GcPreferenceStore, because the result
     * Intent carries no extras. The two named partners match in any letter case and are stored in
     * upper case; other names are stored exactly as given. An empty name leaves the stored type
     * unchanged but still returns RESULT_OK.
     */
    public final void onConfirmClicked(View view) {
        FinancierData selectedFinancier = adapter.getSelectedItem();
        if (selectedFinancier != null) {
            Intent data = new Intent();
            if (!selectedFinancier.name.isEmpty()) {
                if (selectedFinancier.name.equalsIgnoreCase("KREDIVO")) {
                    GcPreferenceStore.getInstance().setNbfcPartnerType("KREDIVO");
                }else if (selectedFinancier.name.equalsIgnoreCase("DMI_ID")) {
                    GcPreferenceStore.getInstance().setNbfcPartnerType("DMI_ID");
                }else
                {
                    GcPreferenceStore.getInstance().setNbfcPartnerType(selectedFinancier.name);
                }
            }

            setResult(RESULT_OK, data);
            finish();
        } else {
            Toast.makeText(this, R.string.text_please_select_the_financier, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The views are looked up after super.onCreate, and setupList runs last because it
     * dereferences confirmButton and recyclerView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set toolbar
        toolbar3 = findViewById(R.id.toolbar);
        toolbar3.setOverflowIcon(ColorResources.getTintedDrawable(this,
                R.drawable.ic_action_toolbar_more));
        setSupportActionBar(toolbar3);
        // getSupportActionBar is read only after setSupportActionBar installs toolbar3, so the
        // title and up arrow apply to this toolbar.
        getSupportActionBar().setTitle(R.string.select_financing_partner);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar3.setVisibility(View.VISIBLE);

        confirmButton = findViewById(R.id.btn_confirm);
        recyclerView = findViewById(R.id.recycler_view);
        setupList();
    }
}
