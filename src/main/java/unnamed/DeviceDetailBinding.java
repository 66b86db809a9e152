/*
 * View binding for a device detail screen. bind looks up eleven child views of the given root by
 * resource ID, in a fixed order, and passes them with the root to the constructor, which keeps
 * them in final fields. The first lookup that returns null ends the search, and bind throws a
 * NullPointerException naming that ID's resource.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;

public final class DeviceDetailBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; any other view type makes bind throw
     * ClassCastException.
     */
    public final ConstraintLayout rootView;

    /**
     * Found under R.id.device_colors_recycler_view.
     */
    public final RecyclerView colorsRecyclerView;

    /**
     * Found under R.id.device_description_common_detail.
     */
    public final RecyclerView commonDetailRecyclerView;

    /**
     * Found under R.id.device_image_common_detail.
     */
    public final AppCompatImageView deviceImageView;

    /**
     * Found under R.id.device_memory_recycler_view.
     */
    public final RecyclerView memoryRecyclerView;

    /**
     * Found under R.id.device_name_common_detail.
     */
    public final TextView deviceNameView;

    /**
     * Found under R.id.layoutColors, a TextView despite the ID.
     */
    public final TextView colorsLabelView;

    /**
     * Found under R.id.layoutMemoryStorage, also a TextView.
     */
    public final TextView memoryLabelView;

    /**
     * Found under R.id.mrpprice.
     */
    public final TextView mrpPriceView;

    /**
     * Found under R.id.offpercentage.
     */
    public final TextView offPercentageView;

    /**
     * Found under R.id.priceDetails, a nested layout.
     */
    public final ConstraintLayout priceDetailsLayout;

    /**
     * Found under R.id.totalprice.
     */
    public final TextView totalPriceView;

    public DeviceDetailBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, RecyclerView recyclerView2, AppCompatImageView appCompatImageView, RecyclerView recyclerView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ConstraintLayout constraintLayout2, TextView textView6) {
        this.rootView = constraintLayout;
        this.colorsRecyclerView = recyclerView;
        this.commonDetailRecyclerView = recyclerView2;
        this.deviceImageView = appCompatImageView;
        this.memoryRecyclerView = recyclerView3;
        this.deviceNameView = textView;
        this.colorsLabelView = textView2;
        this.memoryLabelView = textView3;
        this.mrpPriceView = textView4;
        this.offPercentageView = textView5;
        this.priceDetailsLayout = constraintLayout2;
        this.totalPriceView = textView6;
    }

    public static DeviceDetailBinding bind(View view) {
        // i is updated before every lookup, so it always holds the ID just searched for and the
        // final throw can name it.
        int i = R.id.device_colors_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.device_colors_recycler_view);
        if (recyclerView != null) {
            i = R.id.device_description_common_detail;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.device_description_common_detail);
            if (recyclerView2 != null) {
                i = R.id.device_image_common_detail;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.device_image_common_detail);
                if (appCompatImageView != null) {
                    i = R.id.device_memory_recycler_view;
                    RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.device_memory_recycler_view);
                    if (recyclerView3 != null) {
                        i = R.id.device_name_common_detail;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.device_name_common_detail);
                        if (textView != null) {
                            i = R.id.layoutColors;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.layoutColors);
                            if (textView2 != null) {
                                i = R.id.layoutMemoryStorage;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.layoutMemoryStorage);
                                if (textView3 != null) {
                                    i = R.id.mrpprice;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.mrpprice);
                                    if (textView4 != null) {
                                        i = R.id.offpercentage;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.offpercentage);
                                        if (textView5 != null) {
                                            i = R.id.priceDetails;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.priceDetails);
                                            if (constraintLayout != null) {
                                                i = R.id.totalprice;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.totalprice);
                                                if (textView6 != null) {
                                                    // Reached only when all eleven lookups succeeded.
                                                    // Several parameters share a type, so swapping two
                                                    // in this call would still compile but bind the
                                                    // wrong views.
                                                    return new DeviceDetailBinding((ConstraintLayout) view, recyclerView, recyclerView2, appCompatImageView, recyclerView3, textView, textView2, textView3, textView4, textView5, constraintLayout, textView6);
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
        // If R.id.mrpprice is absent, for example, i equals it here and the message carries its
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
