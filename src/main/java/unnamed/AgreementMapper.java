/*
 * An RxJava Function from one response to a LoanDocResult of three parallel lists (names, data and
 * types), where index i of each list describes one document.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.order.Content;
import com.samsung.android.sure.merchant.domain.model.order.LoanAgreementRes;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Turns a loan agreement response into the documents the agreement screens show. Each result
 * document keeps its name and its content (the inline data, else its URL); a PDF content type
 * makes it a PDF, anything else is shown as HTML. A response without results gives one document
 * named "loanAgreement" from data(), typed by dataType().
 */
public class AgreementMapper implements Function<LoanAgreementRes, LoanDocResult> {
    public static final String DEFAULT_DOC_NAME = "loanAgreement";

    @Override
    public LoanDocResult apply(LoanAgreementRes response) {
        List<String> names = new ArrayList<>();
        List<String> data = new ArrayList<>();
        List<LoanDocResult.DocType> types = new ArrayList<>();
        List<Content> results = response.results();
        if (results != null && !results.isEmpty()) {
            for (Content content : results) {
                // Nulls are skipped before anything is added, which keeps the lists the same
                // length; a results list holding only nulls gives an empty result, because the
                // data() fallback is not tried.
                if (content == null) {
                    continue;
                }
                names.add(content.name() != null ? content.name() : DEFAULT_DOC_NAME);
                // The entry is kept even when data() and url() are both null, so an entry's data
                // can be null.
                data.add(content.data() != null ? content.data() : content.url());
                types.add(isPdf(content.contentType()) ? LoanDocResult.DocType.PDF : LoanDocResult.DocType.HTML);
            }
        } else if (response.data() != null) {
            names.add(DEFAULT_DOC_NAME);
            data.add(response.data());
            types.add(response.dataType() == LoanAgreementRes.DataTypeEnum.PDF ? LoanDocResult.DocType.PDF : LoanDocResult.DocType.HTML);
        }
        // With neither results nor data, all three lists are empty, never null.
        return new LoanDocResult(names, data, types);
    }

    public static boolean isPdf(String contentType) {
        // A case-insensitive substring test: "application/pdf" and "PDF" match, while null or
        // "text/html" gives false.
        return contentType != null && contentType.toLowerCase().contains("pdf");
    }
}
