/*
 * Three parallel lists: the name, content and type at one index describe the same document, so
 * they must keep equal lengths and the same order. They are stored as passed, not copied.
 */
package unnamed;

import java.util.List;

/**
 * The loan agreement documents of an order: for each one its name, its content (a PDF in base64 or
 * an HTML page) and which of the two it is.
 */
public class LoanDocResult {
    public enum DocType {
        PDF,
        HTML
    }

    public final List<String> docNames;
    public final List<String> docData;
    public final List<DocType> docTypes;

    public LoanDocResult(List<String> docNames, List<String> docData, List<DocType> docTypes) {
        this.docNames = docNames;
        this.docData = docData;
        this.docTypes = docTypes;
    }

    public List<String> getDocNames() {
        return docNames;
    }

    public List<String> getDocData() {
        return docData;
    }

    public List<DocType> getDocTypes() {
        return docTypes;
    }
}
