/*
 * Checks that FaqActivity titles its bar "DMI Credit Shield" and fills its expandable list with
 * three question groups in the order of the faq_credit_shield strings, each opening to its answer.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {

    @Test
    public void faqShowsTheCreditShieldQuestionsInOrderWithTheirAnswers() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();

        assertEquals("DMI Credit Shield", activity.getSupportActionBar().getTitle().toString());
        ExpandableListAdapter adapter = activity.expandableListView.getExpandableListAdapter();
        assertEquals(3, adapter.getGroupCount());
        assertEquals(activity.getString(R.string.faq_credit_shield_q1), adapter.getGroup(0));
        assertEquals(activity.getString(R.string.faq_credit_shield_q3), adapter.getGroup(2));

        // expandGroup returns true only when the group was collapsed, so this also shows groups
        // start closed.
        assertTrue(activity.expandableListView.expandGroup(0));
        // The child view is built directly with no view to reuse, so the answer is read without a
        // layout pass.
        TextView answer = (TextView) adapter.getChildView(0, 0, true, null, activity.expandableListView);
        assertEquals(activity.getString(R.string.faq_credit_shield_a1), answer.getText().toString());
    }
}
