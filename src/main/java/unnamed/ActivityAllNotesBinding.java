/*
 * Binds the all notes layout: a RecyclerView, a Button and an AppCompatTextView are looked up once
 * and kept as final fields. inflate builds the view tree and hands it to bind. bind returns a
 * fully populated binding or throws a NullPointerException naming the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the activity_all_notes layout, as the view-binding generator writes it: one field per view
 * with an id that the code uses.
 */
public final class ActivityAllNotesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound as found; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvAllNotes;

    @NonNull
    public final Button backButton;

    /**
     * Typed as AppCompatTextView, so the view at that id must be that class or a subclass;
     * otherwise the generic lookup fails with a ClassCastException at the assignment.
     */
    @NonNull
    public final AppCompatTextView tvNotesNotesAddedYet;

    private ActivityAllNotesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAllNotes, @NonNull Button backButton, @NonNull AppCompatTextView tvNotesNotesAddedYet) {
        this.rootView = rootView;
        this.rvAllNotes = rvAllNotes;
        this.backButton = backButton;
        this.tvNotesNotesAddedYet = tvNotesNotesAddedYet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllNotesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the inflated root. Attaching happens afterwards
        // only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_all_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view of the layout; a missing one ends the search and is named in the
     * exception.
     */
    @NonNull
    public static ActivityAllNotesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_all_notes;
            // The lookup covers rootView's descendants only, not rootView itself.
            RecyclerView rvAllNotes = ViewBindings.findChildViewById(rootView, id);
            if (rvAllNotes == null) {
                break missingId;
            }

            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.tv_notes_notes_added_yet;
            AppCompatTextView tvNotesNotesAddedYet = ViewBindings.findChildViewById(rootView, id);
            if (tvNotesNotesAddedYet == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a LinearLayout.
            return new ActivityAllNotesBinding((LinearLayout) rootView, rvAllNotes, backButton, tvNotesNotesAddedYet);
        }
        // Reached only by break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
