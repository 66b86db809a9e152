/*
 * Implements the offers repository by wrapping Retrofit calls in RxJava Singles. Each public
 * method hands its work to a matching subscribe method that runs only when the returned Single is
 * subscribed. That method issues the request and subscribes a NetworkResponseObserver, which gets
 * the emitter and a label. The four offers variants pass the fixed arguments 1 and 2000 and take
 * the offer type from the purchase type held by NachDocumentManager, so that state must be set
 * before subscribing.
 */
package unnamed;

import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.IOffersRetrofit;
import com.samsung.android.sure.merchant.domain.model.offers.OfferType;
import com.samsung.android.sure.merchant.domain.model.order.OrderReq;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public class OffersRemoteSource implements OffersRepository {
    public IOffersRetrofit retrofit;

    public OffersRemoteSource(IOffersRetrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Single.create defers the call: nothing is sent until subscription, and each new subscriber
     * triggers a new request.
     */
    @Override
    public Single getOffers(String esn, Boolean isNachEnrollment) {
        return Single.create(emitter -> subscribeOffers(esn, isNachEnrollment, emitter));
    }

    @Override
    public Single getOffersTGEnabled(String esn, Boolean isNachEnrollment, Integer tgEnabled) {
        return Single.create(emitter -> subscribeOffersTGEnabled(esn, isNachEnrollment, tgEnabled, emitter));
    }

    @Override
    public Single getOffersWithModelCode(String esn, Boolean isNachEnrollment, String modelCode) {
        return Single.create(emitter -> subscribeOffersWithModelCode(esn, isNachEnrollment, modelCode, emitter));
    }

    @Override
    public Single getOffersWithModelCodeTGEnabled(String esn, Boolean isNachEnrollment, String modelCode, Integer tgEnabled) {
        return Single.create(emitter -> subscribeOffersWithModelCodeTGEnabled(esn, isNachEnrollment, modelCode, tgEnabled, emitter));
    }

    @Override
    public Single cartDetails(OrderReq request, String folderName) {
        return Single.create(emitter -> subscribeCartDetails(request, folderName, emitter));
    }

    /**
     * The observer receives the emitter, so the Single succeeds or fails only through it; the
     * string labels the call.
     */
    public final void subscribeCartDetails(OrderReq request, String folderName, SingleEmitter emitter) {
        retrofit.cartDetails(request,folderName)
                .subscribe(new NetworkResponseObserver(emitter, "cartDetails"));
    }

    public final void subscribeOffers(String esn, Boolean isNachEnrollment, SingleEmitter emitter) {
        // The current purchase type is looked up in PurchaseOfferMappings.purchaseOfferTypes, and
        // the matching OfferType name is sent in lower case. An exception thrown while building
        // the call is passed by Single.create to the subscriber as an error.
        retrofit.getOffers(esn, 1, 2000,
                ((OfferType) PurchaseOfferMappings.purchaseOfferTypes.get(NachDocumentManager.getInstance().getPurchaseType())).name().toLowerCase(),
                isNachEnrollment)
                .subscribe(new NetworkResponseObserver(emitter, "getOffers"));
    }

    public final void subscribeOffersTGEnabled(String esn, Boolean isNachEnrollment, Integer tgEnabled, SingleEmitter emitter) {
        // Same as subscribeOffers but also sends tgEnabled; it reuses the getOffers label, so the
        // label does not tell the variants apart.
        retrofit.getOffersTGEnabled(esn, 1, 2000,
                ((OfferType) PurchaseOfferMappings.purchaseOfferTypes.get(NachDocumentManager.getInstance().getPurchaseType())).name().toLowerCase(),
                isNachEnrollment, tgEnabled)
                .subscribe(new NetworkResponseObserver(emitter, "getOffers"));
    }

    public final void subscribeOffersWithModelCode(String esn, Boolean isNachEnrollment, String modelCode, SingleEmitter emitter) {
        // Sends modelCode after the enrollment flag; the label is again getOffers.
        retrofit.getOffersWithModelCode(esn, 1, 2000,
                ((OfferType) PurchaseOfferMappings.purchaseOfferTypes.get(NachDocumentManager.getInstance().getPurchaseType())).name().toLowerCase(),
                isNachEnrollment, modelCode)
                .subscribe(new NetworkResponseObserver(emitter, "getOffers"));
    }

    public final void subscribeOffersWithModelCodeTGEnabled(String esn, Boolean isNachEnrollment, String modelCode, Integer tgEnabled, SingleEmitter emitter) {
        // Sends both extra arguments, modelCode first and then tgEnabled, after the enrollment
        // flag.
        retrofit.getOffersWithModelCodeTGEnabled(esn, 1, 2000,
                ((OfferType) PurchaseOfferMappings.purchaseOfferTypes.get(NachDocumentManager.getInstance().getPurchaseType())).name().toLowerCase(),
                isNachEnrollment, modelCode, tgEnabled)
                .subscribe(new NetworkResponseObserver(emitter, "getOffers"));
    }
}
