/*
 * Gives typed access to the views of the invoice upload layout. inflate builds the layout without
 * attaching it, adds it to the parent on request, then passes the root to bind. bind looks each
 * view up once by id and hands them all to the private constructor, so every field is fixed for
 * the binding's life. The binding keeps no state beyond these view references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.samsung.android.sure.merchant.R;

/**
 * View binding for res/layout/upload_chola_invoice.xml. Invoice capture: invoice number, front and back (OSV)
 * photos, and the invoice dates or GST number some partners ask for.
 */
public final class UploadCholaInvoiceBinding implements ViewBinding {

    /**
     * The layout's top view. bind casts it to LinearLayout, so the layout's root must be one.
     */
    private final LinearLayout rootView;

    public final ImageView ivFrontInvoice;

    public final ImageView ivBackInvoice;

    public final Button btnNext;

    public final LinearLayout llUploadFrontInvoice;

    public final LinearLayout llUploadBackInvoice;

    public final LinearLayout invoiceDueDateLayout;

    public final LinearLayout invoiceDateLayout;

    public final EditText etInvoiceDate;

    public final EditText etInvoiceDueDate;

    public final EditText etInvoiceNumber;

    public final EditText etGstNumber;

    public final LinearLayout frontInvoiceLayout;

    public final LinearLayout gstNumberLayout;

    public final TextView tvInvoiceTitle;

    /**
     * Called only from bind, after every lookup has been made under the same root view.
     */
    private UploadCholaInvoiceBinding(LinearLayout rootView, ImageView ivFrontInvoice, ImageView ivBackInvoice, Button btnNext, LinearLayout llUploadFrontInvoice, LinearLayout llUploadBackInvoice, LinearLayout invoiceDueDateLayout, LinearLayout invoiceDateLayout, EditText etInvoiceDate, EditText etInvoiceDueDate, EditText etInvoiceNumber, EditText etGstNumber, LinearLayout frontInvoiceLayout, LinearLayout gstNumberLayout, TextView tvInvoiceTitle) {
        this.rootView = rootView;
        this.ivFrontInvoice = ivFrontInvoice;
        this.ivBackInvoice = ivBackInvoice;
        this.btnNext = btnNext;
        this.llUploadFrontInvoice = llUploadFrontInvoice;
        this.llUploadBackInvoice = llUploadBackInvoice;
        this.invoiceDueDateLayout = invoiceDueDateLayout;
        this.invoiceDateLayout = invoiceDateLayout;
        this.etInvoiceDate = etInvoiceDate;
        this.etInvoiceDueDate = etInvoiceDueDate;
        this.etInvoiceNumber = etInvoiceNumber;
        this.etGstNumber = etGstNumber;
        this.frontInvoiceLayout = frontInvoiceLayout;
        this.gstNumberLayout = gstNumberLayout;
        this.tvInvoiceTitle = tvInvoiceTitle;
    }

    /**
     * Returns the exact view passed to bind, so adding or removing it moves the whole form at
     * once.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UploadCholaInvoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params, and makes
        // inflate return the inflated view rather than parent. Attaching afterwards with addView
        // keeps bind working on the layout's own root. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.upload_chola_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can wrap any already inflated copy of this layout. findViewById returns null for an id the
     * layout lacks, so such a field ends up null rather than failing here. A root that is not a
     * LinearLayout fails with ClassCastException at the constructor call.
     */
    public static UploadCholaInvoiceBinding bind(View rootView) {
        ImageView ivFrontInvoice = rootView.findViewById(R.id.ivFrontInvoice);
        ImageView ivBackInvoice = rootView.findViewById(R.id.ivBackInvoice);
        Button btnNext = rootView.findViewById(R.id.btnNext);
        LinearLayout llUploadFrontInvoice = rootView.findViewById(R.id.llUploadFrontInvoice);
        LinearLayout llUploadBackInvoice = rootView.findViewById(R.id.llUploadBackInvoice);
        LinearLayout invoiceDueDateLayout = rootView.findViewById(R.id.invoiceDueDateLayout);
        LinearLayout invoiceDateLayout = rootView.findViewById(R.id.invoiceDateLayout);
        EditText etInvoiceDate = rootView.findViewById(R.id.etInvoiceDate);
        EditText etInvoiceDueDate = rootView.findViewById(R.id.etInvoiceDueDate);
        EditText etInvoiceNumber = rootView.findViewById(R.id.etInvoiceNumber);
        EditText etGstNumber = rootView.findViewById(R.id.etGstNumber);
        LinearLayout frontInvoiceLayout = rootView.findViewById(R.id.frontInvoiceLayout);
        LinearLayout gstNumberLayout = rootView.findViewById(R.id.gstNumberLayout);
        TextView tvInvoiceTitle = rootView.findViewById(R.id.tvInvoiceTitle);
        return new UploadCholaInvoiceBinding((LinearLayout) rootView, ivFrontInvoice, ivBackInvoice, btnNext, llUploadFrontInvoice, llUploadBackInvoice, invoiceDueDateLayout, invoiceDateLayout, etInvoiceDate, etInvoiceDueDate, etInvoiceNumber, etGstNumber, frontInvoiceLayout, gstNumberLayout, tvInvoiceTitle);
    }
}
