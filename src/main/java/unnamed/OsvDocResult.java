/*
 * Keeps two parallel lists built by OsvOtpVerificationViewModel.toResult, so index i of docNames
 * names the content at index i of docData.
 */
package unnamed;

import java.util.List;

/**
 * The OSV (commodity sell offer) documents of a purchase: their names and base64 PDF contents.
 */
public class OsvDocResult {
    public final List<String> docNames;
    public final List<String> docData;

    public OsvDocResult(List<String> docNames, List<String> docData) {
        this.docNames = docNames;
        this.docData = docData;
    }

    public List<String> getDocNames() {
        return docNames;
    }

    public List<String> getDocData() {
        return docData;
    }
}
