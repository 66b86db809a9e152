/*
 * Adds nothing to DocumentListAdapter: the page image paths go straight to it, so any change to
 * how pages are shown belongs there.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Shows the pages of the loan agreement documents, rendered from their PDFs, like any other
 * document pages.
 */
public class LoanDocListAdapter extends DocumentListAdapter {

    public LoanDocListAdapter(Activity activity, List<String> pagePaths) {
        super(activity, pagePaths);
    }
}
