/*
 * Maps the pre-delivery order response to DocumentData for the pre-DO screen, pairing the
 * response's order id and URL with page image files already saved through NachDocumentManager.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.order.DORes;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.functions.Function;

/**
 * Turns the pre-delivery order response into the document the pre-DO screen shows: the source is
 * the order's pre-DO URL and the files are the page images OrderRepository.onPreDeliveryOrder saved
 * (page 1, then page 2 when there is one).
 */
public class PreDoMapper implements Function<DORes, DocumentData> {

    @Override
    public DocumentData apply(DORes response) {
        ArrayList<String> files = new ArrayList<>();
        // Page 2 is looked at only when page 1 exists, so the list is empty, one path, or page 1
        // then page 2, and never page 2 alone.
        File page1 = NachDocumentManager.getInstance().getPredoPage1File();
        if (page1 != null && page1.exists()) {
            files.add(page1.getAbsolutePath());
            File page2 = NachDocumentManager.getInstance().getPredoPage2File();
            if (page2 != null && page2.exists()) {
                files.add(page2.getAbsolutePath());
            }
        }
        // The order id becomes the label, and the files list may be empty when no page image has
        // been saved.
        return DocumentData.builder()
                .setLabel(response.orderId())
                .setSource(response.preDOUrl())
                .setFiles(files)
                .build();
    }
}
