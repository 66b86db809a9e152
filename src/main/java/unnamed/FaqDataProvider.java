/*
 * Reads three question and answer strings from resources on each call and returns them as a new
 * map, each answer wrapped in a one-element list.
 */
package unnamed;

import android.content.Context;

import com.samsung.android.sure.merchant.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Questions and answers of the DMI Credit Shield FAQ screen, each question with its answer lines,
 * in the order they are shown.
 */
public final class FaqDataProvider {

    private FaqDataProvider() {
    }

    public static HashMap<String, List<String>> getFaqData(Context context) {
        // LinkedHashMap keeps insertion order, so iterating the returned HashMap yields q1, q2,
        // q3. The answer lists are immutable singletons, and two questions with equal text would
        // leave a single entry.
        LinkedHashMap<String, List<String>> faq = new LinkedHashMap<>();
        faq.put(context.getString(R.string.faq_credit_shield_q1),
                Collections.singletonList(context.getString(R.string.faq_credit_shield_a1)));
        faq.put(context.getString(R.string.faq_credit_shield_q2),
                Collections.singletonList(context.getString(R.string.faq_credit_shield_a2)));
        faq.put(context.getString(R.string.faq_credit_shield_q3),
                Collections.singletonList(context.getString(R.string.faq_credit_shield_a3)));
        return faq;
    }
}
