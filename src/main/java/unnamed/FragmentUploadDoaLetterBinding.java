/*
 * Holds typed references to the upload DOA letter layout's views, built either by inflating the
 * layout or by binding an existing root. bind looks up each required child by ID in a fixed order
 * and builds the binding only when all eleven are found. The first missing child ends the search,
 * and bind throws a NullPointerException that names that ID's resource. inflate always inflates
 * without attaching, adds the root to the parent itself when asked, and hands the result to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.sure.merchant.R;

/**
 * View binding for the upload DOA letter layout.
 */
public final class FragmentUploadDoaLetterBinding {
    public final ConstraintLayout rootView;

    public final CardView cardViews;

    public final TextView customerName;

    public final ImageView deviceImage;

    public final TextView deviceName;

    public final ImageView doaImageView;

    public final TextView imeiNumber;

    public final TextView mobileNumber;

    public final Button nextNewDeviceButton;

    public final TextView prospectId;

    public final Button uploadDoaButton;

    public final CardView uploadDoaPreview;

    public FragmentUploadDoaLetterBinding(ConstraintLayout rootView, CardView cardViews,
                                          TextView customerName, ImageView deviceImage, TextView deviceName, ImageView doaImageView,
                                          TextView imeiNumber, TextView mobileNumber, Button nextNewDeviceButton, TextView prospectId,
                                          Button uploadDoaButton, CardView uploadDoaPreview) {
        this.rootView = rootView;
        this.cardViews = cardViews;
        this.customerName = customerName;
        this.deviceImage = deviceImage;
        this.deviceName = deviceName;
        this.doaImageView = doaImageView;
        this.imeiNumber = imeiNumber;
        this.mobileNumber = mobileNumber;
        this.nextNewDeviceButton = nextNewDeviceButton;
        this.prospectId = prospectId;
        this.uploadDoaButton = uploadDoaButton;
        this.uploadDoaPreview = uploadDoaPreview;
    }

    /**
     * Returns the same root view that was passed to bind.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, the root is added
     * through parent.addView.
     */
    public static FragmentUploadDoaLetterBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing false lets a non-null parent supply layout parameters while attachment is left
        // to the next step.
        View root = inflater.inflate(R.layout.fragment_upload_doa_letter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentUploadDoaLetterBinding bind(View rootView) {
        // id always holds the ID currently being looked up, so after a failed lookup it identifies
        // the missing view.
        int id;
        missingId:
        {
            id = R.id.CardViews;
            CardView cardViews = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardViews != null) {
                id = R.id.customer_name;
                TextView customerName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (customerName != null) {
                    id = R.id.device_image;
                    ImageView deviceImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (deviceImage != null) {
                        id = R.id.device_name;
                        TextView deviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (deviceName != null) {
                            id = R.id.doa_image_view;
                            ImageView doaImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (doaImageView != null) {
                                id = R.id.imei_number;
                                TextView imeiNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (imeiNumber != null) {
                                    id = R.id.mobile_number;
                                    TextView mobileNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (mobileNumber != null) {
                                        id = R.id.next_new_device;
                                        Button nextNewDeviceButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                        if (nextNewDeviceButton != null) {
                                            id = R.id.prospect_id;
                                            TextView prospectId = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (prospectId != null) {
                                                id = R.id.upload_doa_button;
                                                Button uploadDoaButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                if (uploadDoaButton != null) {
                                                    id = R.id.upload_doa_preview;
                                                    CardView uploadDoaPreview = (CardView) ViewBindings.findChildViewById(rootView, id);
                                                    if (uploadDoaPreview != null) {
                                                        // The root is cast to ConstraintLayout only after
                                                        // every child is found, so a root of another type
                                                        // fails here with ClassCastException.
                                                        return new FragmentUploadDoaLetterBinding((ConstraintLayout) rootView,
                                                                cardViews, customerName, deviceImage, deviceName, doaImageView,
                                                                imeiNumber, mobileNumber, nextNewDeviceButton, prospectId,
                                                                uploadDoaButton, uploadDoaPreview);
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
            // Reached only when some lookup returned null, and control leaves the block with id
            // still set to that lookup's ID.
            break missingId;
        }
        // Example: if device_name is missing, id is R.id.device_name and the message ends with
        // that resource's full name, in the form package:id/device_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
