/*
 * Holds typed references to the views of the fragment_congratulations_doa layout and builds them
 * from an inflated view tree. inflate inflates the layout detached, adds the root to the parent
 * itself when asked, and passes the root to bind. bind hands the root and each of nineteen
 * required ids to jp5.a, casts and null-checks every result in a fixed order, and builds the
 * binding only when all are present, with the root cast to ConstraintLayout. If any result is null
 * it throws a NullPointerException naming the first missing id. All fields are public, final and
 * set once by the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.samsung.android.sure.merchant.R;

public final class FragmentCongratulationsBinding {
    /**
     * The layout root itself, the same view object bind received, held as a ConstraintLayout;
     * getRootView returns it.
     */
    public final ConstraintLayout rootView;
    /**
     * Named exactly as its id R.id.ScrollView01, unlike the camel-cased names taken from
     * snake_case ids such as customer_name becoming customerName.
     */
    public final ScrollView ScrollView01;
    public final CardView cardViewMain;
    /**
     * The Button under R.id.complete; this class only stores it and attaches no listener to it.
     */
    public final Button complete;
    public final TextView customerName;
    public final AppCompatImageView deviceImage;
    public final TextView deviceName;
    /**
     * The three Guideline references are held like any other view, and each must be found in the
     * layout for bind to succeed.
     */
    public final Guideline glVerticalCenter;
    public final Guideline glVerticalEnd;
    public final Guideline glVerticalStart;
    /**
     * Typed as plain View: bind stores the result for R.id.headerImage without a cast, so a view
     * of any class under that id is accepted.
     */
    public final View headerImage;
    public final AppCompatImageView imageCorrect;
    public final LinearLayout imageLayout;
    public final AppCompatImageView imageSamsungFinancePlus;
    /**
     * The IMEI, mobile number and prospect id TextViews are exposed for callers; the binding
     * itself sets no text on them.
     */
    public final TextView imeiNumber;
    public final TextView mobileNumber;
    public final TextView prospectId;
    /**
     * Spelled texCongratulations to match its id R.id.texCongratulations as written.
     */
    public final TextView texCongratulations;
    public final TextView textInstructionsOne;
    public final TextView textThankYou;

    /**
     * Stores each argument as given with no null check; only bind guarantees every view is
     * present, so direct callers bypass that check.
     */
    public FragmentCongratulationsBinding(
            final ConstraintLayout rootView,
            final ScrollView ScrollView01,
            final CardView cardViewMain,
            final Button complete,
            final TextView customerName,
            final AppCompatImageView deviceImage,
            final TextView deviceName,
            final Guideline glVerticalCenter,
            final Guideline glVerticalEnd,
            final Guideline glVerticalStart,
            final View headerImage,
            final AppCompatImageView imageCorrect,
            final LinearLayout imageLayout,
            final AppCompatImageView imageSamsungFinancePlus,
            final TextView imeiNumber,
            final TextView mobileNumber,
            final TextView prospectId,
            final TextView texCongratulations,
            final TextView textInstructionsOne,
            final TextView textThankYou
    ) {
        // Plain assignments in parameter order; swapping two arguments of the same type, such as
        // two TextViews, still compiles but binds the wrong views.
        this.rootView = rootView;
        this.ScrollView01 = ScrollView01;
        this.cardViewMain = cardViewMain;
        this.complete = complete;
        this.customerName = customerName;
        this.deviceImage = deviceImage;
        this.deviceName = deviceName;
        this.glVerticalCenter = glVerticalCenter;
        this.glVerticalEnd = glVerticalEnd;
        this.glVerticalStart = glVerticalStart;
        this.headerImage = headerImage;
        this.imageCorrect = imageCorrect;
        this.imageLayout = imageLayout;
        this.imageSamsungFinancePlus = imageSamsungFinancePlus;
        this.imeiNumber = imeiNumber;
        this.mobileNumber = mobileNumber;
        this.prospectId = prospectId;
        this.texCongratulations = texCongratulations;
        this.textInstructionsOne = textInstructionsOne;
        this.textThankYou = textThankYou;
    }

    /**
     * Every one of the nineteen child ids must give a non-null result; each check is nested in the
     * previous one, so the first null stops further lookups and control falls through every brace
     * to the throw at the end. Results are cast to their field types before being checked.
     */
    @NonNull
    public static FragmentCongratulationsBinding bind(@NonNull final View rootView) {
        // id always holds the id last tried, so on failure it names the view that was missing: if
        // every lookup through device_name succeeds and gl_vertical_center gives null, id is
        // R.id.gl_vertical_center at the throw.
        int id;
        id = R.id.ScrollView01;
        // A view of another class under this id fails the cast with ClassCastException instead of
        // reaching the missing-view message.
        final ScrollView scrollView = (ScrollView) jp5.a(rootView, id);
        if (scrollView != null) {
            id = R.id.cardViewMain;
            final CardView cardViewMain = (CardView) jp5.a(rootView, id);
            if (cardViewMain != null) {
                id = R.id.complete;
                final Button complete = (Button) jp5.a(rootView, id);
                if (complete != null) {
                    id = R.id.customer_name;
                    final TextView customerName = (TextView) jp5.a(rootView, id);
                    if (customerName != null) {
                        id = R.id.device_image;
                        final AppCompatImageView deviceImage = (AppCompatImageView) jp5.a(rootView, id);
                        if (deviceImage != null) {
                            id = R.id.device_name;
                            final TextView deviceName = (TextView) jp5.a(rootView, id);
                            if (deviceName != null) {
                                id = R.id.gl_vertical_center;
                                final Guideline glVerticalCenter = (Guideline) jp5.a(rootView, id);
                                if (glVerticalCenter != null) {
                                    id = R.id.gl_vertical_end;
                                    final Guideline glVerticalEnd = (Guideline) jp5.a(rootView, id);
                                    if (glVerticalEnd != null) {
                                        id = R.id.gl_vertical_start;
                                        final Guideline glVerticalStart = (Guideline) jp5.a(rootView, id);
                                        if (glVerticalStart != null) {
                                            id = R.id.headerImage;
                                            // No cast here, matching the plain View type of the
                                            // headerImage field.
                                            final View headerImage = jp5.a(rootView, id);
                                            if (headerImage != null) {
                                                id = R.id.imageCorrect;
                                                final AppCompatImageView imageCorrect = (AppCompatImageView) jp5.a(rootView, id);
                                                if (imageCorrect != null) {
                                                    id = R.id.image_layout;
                                                    final LinearLayout imageLayout = (LinearLayout) jp5.a(rootView, id);
                                                    if (imageLayout != null) {
                                                        id = R.id.imageSamsungFinancePlus;
                                                        final AppCompatImageView imageSamsungFinancePlus = (AppCompatImageView) jp5.a(rootView, id);
                                                        if (imageSamsungFinancePlus != null) {
                                                            id = R.id.imei_number;
                                                            final TextView imeiNumber = (TextView) jp5.a(rootView, id);
                                                            if (imeiNumber != null) {
                                                                id = R.id.mobile_number;
                                                                final TextView mobileNumber = (TextView) jp5.a(rootView, id);
                                                                if (mobileNumber != null) {
                                                                    id = R.id.prospect_id;
                                                                    final TextView prospectId = (TextView) jp5.a(rootView, id);
                                                                    if (prospectId != null) {
                                                                        id = R.id.texCongratulations;
                                                                        final TextView texCongratulations = (TextView) jp5.a(rootView, id);
                                                                        if (texCongratulations != null) {
                                                                            id = R.id.text_instructions_one;
                                                                            final TextView textInstructionsOne = (TextView) jp5.a(rootView, id);
                                                                            if (textInstructionsOne != null) {
                                                                                id = R.id.textThankYou;
                                                                                final TextView textThankYou = (TextView) jp5.a(rootView, id);
                                                                                if (textThankYou != null) {
                                                                                    // Only reached when all nineteen checks passed; the
                                                                                    // root is cast to ConstraintLayout here, so a root
                                                                                    // of another class throws ClassCastException even
                                                                                    // with every child found.
                                                                                    return new FragmentCongratulationsBinding(
                                                                                            (ConstraintLayout) rootView,
                                                                                            scrollView,
                                                                                            cardViewMain,
                                                                                            complete,
                                                                                            customerName,
                                                                                            deviceImage,
                                                                                            deviceName,
                                                                                            glVerticalCenter,
                                                                                            glVerticalEnd,
                                                                                            glVerticalStart,
                                                                                            headerImage,
                                                                                            imageCorrect,
                                                                                            imageLayout,
                                                                                            imageSamsungFinancePlus,
                                                                                            imeiNumber,
                                                                                            mobileNumber,
                                                                                            prospectId,
                                                                                            texCongratulations,
                                                                                            textInstructionsOne,
                                                                                            textThankYou
                                                                                    );
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is the fixed prefix plus the resource name that Android's getResourceName
        // returns for id, in its package:type/entry form, for the first view found missing.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }

    /**
     * Inflates with attachToRoot false so inflate returns the layout's own root rather than the
     * parent; the parent is still passed, so LayoutInflater sets layout params on the root from
     * it.
     */
    @NonNull
    public static FragmentCongratulationsBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        final View root;
        root = inflater.inflate(
                R.layout.fragment_congratulations_doa, parent, false);
        // Adding the root by hand after a detached inflate puts it in the parent while keeping the
        // layout root as the value bind receives.
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after any addView, so a missing view throws only once the root is already
        // inside the parent.
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // Returns the same ConstraintLayout that was passed to bind.
        return this.rootView;
    }
}
