/*
 * Holds one process-wide converter created lazily in getInstance. Each convert call saves the
 * Base64 PDF to files/documents, renders its pages through NachDocumentManager, writes each page
 * as a JPEG and records the paths in the list for that kind. Converts and reads share one lock on
 * the instance, and the getters return copies, so a reader never sees a list that is still being
 * rebuilt.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;

/**
 * Turns the Base64 PDFs of a loan (agreement, application, insurance form) into one image file per
 * page, under files/documents. Each convert call replaces the images of its kind; the matching get
 * call returns their paths in page order (empty when the PDF could not be saved or rendered).
 */
public class PdfConverter {
    public static final String TAG = "PdfConverter";
    public static final String LOAN_AGREEMENT = "loan_agreement";
    public static final String LOAN_APPLICATION = "loan_application";
    public static final String INSURANCE_FORM = "insurance_form";
    /**
     * volatile makes the double-checked locking in getInstance work: a thread reading a non-null
     * value sees a fully built object.
     */
    public static volatile PdfConverter instance;

    /**
     * Public, but the converter itself only fills these inside synchronized methods and reads them
     * only in copies.
     */
    public final ArrayList<String> agreementImages = new ArrayList<>();
    public final ArrayList<String> applicationImages = new ArrayList<>();
    public final ArrayList<String> insuranceImages = new ArrayList<>();

    public static PdfConverter getInstance() {
        if (instance == null) {
            synchronized (PdfConverter.class) {
                if (instance == null) {
                    instance = new PdfConverter();
                }
            }
        }
        return instance;
    }

    /** application false converts the loan agreement, true the loan application. */
    public synchronized void convertLoanPdf(String base64Pdf, boolean application) {
        if (application) {
            convert(base64Pdf, LOAN_APPLICATION, applicationImages);
        } else {
            convert(base64Pdf, LOAN_AGREEMENT, agreementImages);
        }
    }

    public synchronized ArrayList<String> getLoanPdfImages(boolean application) {
        // A copy, so a later convert that clears and refills the list does not change what the
        // caller holds.
        return new ArrayList<>(application ? applicationImages : agreementImages);
    }

    public synchronized void convertInsurancePdf(String base64Pdf) {
        convert(base64Pdf, INSURANCE_FORM, insuranceImages);
    }

    public synchronized ArrayList<String> getInsurancePdfImages() {
        return new ArrayList<>(insuranceImages);
    }

    /**
     * Takes no lock itself; the synchronized convert methods hold the instance lock around it.
     */
    public final void convert(String base64Pdf, String name, ArrayList<String> images) {
        // Cleared first, so any early return leaves the list empty rather than holding paths from
        // the previous PDF.
        images.clear();
        NachDocumentManager documents = NachDocumentManager.getInstance();
        File dir = new File(AppContextHolder.get().getFilesDir(), "documents");
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.error(TAG, "cannot create " + dir);
            return;
        }
        // The same file name on every call for a kind, e.g. insurance_form.pdf, so each kind has a
        // single PDF in the directory.
        File pdf = new File(dir, name + ".pdf");
        if (!documents.saveBase64ToFile(base64Pdf, pdf)) {
            return;
        }
        ArrayList<Bitmap> pages = documents.renderPdfPages(pdf);
        if (pages == null) {
            return;
        }
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            // Numbered from 1, e.g. a two-page insurance PDF gives insurance_form_page_1.jpg and
            // insurance_form_page_2.jpg.
            String path = new File(dir, name + "_page_" + (i + 1) + ".jpg").getAbsolutePath();
            // A page that fails to save is skipped, so the list can be shorter than the page count
            // while keeping page order.
            if (documents.saveBitmapToFile(page, path, true)) {
                images.add(path);
            }
            // Frees the bitmap's pixels whether or not it was saved; the page must not be used
            // after this.
            page.recycle();
        }
    }
}
