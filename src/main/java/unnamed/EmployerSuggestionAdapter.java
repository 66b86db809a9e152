/*
 * Hands the employer list to ArrayAdapter unchanged. No text view id is passed, so the row layout
 * resource must itself be a TextView, which ArrayAdapter fills with each name.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Employer names offered while the promoter types the employer (names starting with the typed
 * text, as ArrayAdapter filters).
 */
public class EmployerSuggestionAdapter extends ArrayAdapter<String> {

    public EmployerSuggestionAdapter(Context context, int resource, List<String> employers) {
        super(context, resource, employers);
    }
}
