/*
 * Checks the financier picker with two enabled lenders: picking one and confirming stores its name
 * upper-cased as the partner type and finishes with OK, while confirming with nothing picked keeps
 * the screen and leaves the type empty.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GcPreferenceStore;

/** Indonesia: with more than one enabled financier the promoter picks one; it becomes the sale's partner. */
@RunWith(RobolectricTestRunner.class)
public class FinancierSelectorActivityTest {

    @Before
    public void setUp() {
        // Nulling the singleton makes getInstance build a fresh store, so a previous test's values
        // don't leak in.
        GcPreferenceStore.instance = null;
        // The enabled list is kept as one bracketed, comma-separated string; its two names give
        // the two rows checked below.
        GcPreferenceStore.getInstance().setEnabledNbfc("[kredivo, DMI_ID]");
        GcPreferenceStore.getInstance().setNbfcPartnerType("");
    }

    @Test
    public void theChosenFinancierBecomesThePartnerInUpperCase() {
        FinancierSelectorActivity activity = Robolectric.buildActivity(FinancierSelectorActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring and laying out makes the RecyclerView bind its rows; without it
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        RadioButton first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.radio_financier);
        assertEquals("kredivo", first.getText().toString());

        first.performClick();
        activity.findViewById(R.id.btn_confirm).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The row shows kredivo as given, but the partner type is saved as KREDIVO.
        assertEquals("KREDIVO", GcPreferenceStore.getInstance().getNbfcPartnerType());
    }

    @Test
    public void confirmingWithNoChoiceKeepsTheScreenOpen() {
        FinancierSelectorActivity activity = Robolectric.buildActivity(FinancierSelectorActivity.class).setup().get();
        activity.findViewById(R.id.btn_confirm).performClick();

        assertFalse(activity.isFinishing());
        assertEquals("", GcPreferenceStore.getInstance().getNbfcPartnerType());
    }
}
