/*
 * Declares the requests for the current purchase's offers and cart details as raw RxJava Singles
 * whose value callers cast to the response type. The four offer methods differ only in whether a
 * model code and a tgEnabled value are sent.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.order.OrderReq;

import io.reactivex.Single;

/**
 * The offers of the current purchase and its cart. Each Single emits the response body
 * (OffersRes or CartDetailsRes) or fails with the server error.
 */
public interface OffersRepository {
    Single getOffers(String esn, Boolean isNachEnrollment);

    Single getOffersTGEnabled(String esn, Boolean isNachEnrollment, Integer tgEnabled);

    Single getOffersWithModelCode(String esn, Boolean isNachEnrollment, String modelCode);

    Single getOffersWithModelCodeTGEnabled(String esn, Boolean isNachEnrollment, String modelCode, Integer tgEnabled);

    Single cartDetails(OrderReq request, String folderName);
}
