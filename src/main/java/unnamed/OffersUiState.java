/*
 * Holds one state of an offers request, with its status, the resulting product families and any
 * error, for a view model's live data. track publishes IN_PROGRESS and runs the request on an io
 * thread. It turns loan-queue HTTP errors into ApiException, maps the OffersRes through
 * toProductFamilies, and posts SUCCESS or ERROR. idle resets the state to IDLE.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.offers.Offer;
import com.samsung.android.sure.merchant.domain.model.offers.OffersRes;
import com.samsung.android.sure.merchant.domain.model.offers.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * State of an offers request; on success the data is the offers as product families, one per
 * product of the response, each with one model whose finance products are the product's variants.
 */
public class OffersUiState extends StatusState {
    public final List<ProductFamily> data;

    public OffersUiState(ResourceStatusHolder.ResourceStatus status, List<ProductFamily> data, Throwable error) {
        super(status, error);
        this.data = data;
    }

    public List<ProductFamily> getData() {
        return data;
    }

    /**
     * Returns the same list as getData.
     */
    public List<ProductFamily> getProducts() {
        return data;
    }

    /**
     * Runs an offers request (a Single of OffersRes) for a view model: IN_PROGRESS at once, then
     * SUCCESS with the mapped families or ERROR. Must be called on the main thread.
     */
    public static void track(BaseViewModel viewModel, ResourceLiveData<OffersUiState> live, Single request) {
        live.setValue(new OffersUiState(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null, null));
        // onErrorResumeNext sits before map, so it rewrites only failures of the request itself,
        // and mapping failures reach ERROR unchanged. map casts each value to OffersRes. Results
        // arrive on a computation thread, which is why they are published with postValue rather
        // than setValue.
        viewModel.addDisposable(((Single<Object>) request)
                .onErrorResumeNext(error -> Single.error(loanQueueRefusal(error)))
                .map(res -> toProductFamilies((OffersRes) res))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                .subscribe(
                        families -> live.postValue(new OffersUiState(ResourceStatusHolder.ResourceStatus.SUCCESS, families, null)),
                        error -> live.postValue(new OffersUiState(ResourceStatusHolder.ResourceStatus.ERROR, null, error))));
    }

    /**
     * The partner's loan queue holding the customer (400442, 400443) reaches the offer screens as
     * the ApiException with that code, which they answer with the loan-queue dialog.
     */
    public static Throwable loanQueueRefusal(Throwable error) {
        // Only an HttpApiException with a parsed error body is examined. Any other throwable, or
        // any other code, is returned unchanged, so the ERROR state keeps the original failure.
        if (error instanceof HttpApiException && ((HttpApiException) error).getError() != null) {
            Integer code = ((HttpApiException) error).getError().code();
            if (code != null && (code == 400442 || code == 400443)) {
                return new ApiException(code);
            }
        }
        return error;
    }

    public static void idle(ResourceLiveData<OffersUiState> live) {
        // Uses setValue, so like track it must run on the main thread.
        live.setValue(new OffersUiState(ResourceStatusHolder.ResourceStatus.IDLE, null, null));
    }

    /** The products of an offers response as families; the variants are mapped by OfferMapper. */
    public static List<ProductFamily> toProductFamilies(OffersRes res) {
        // A response with no results yields an empty, unmodifiable list rather than null.
        if (res.results() == null) {
            return Collections.emptyList();
        }
        OfferMapper mapper = new OfferMapper();
        List<ProductFamily> families = new ArrayList<>();
        for (Product product : res.results()) {
            Offer offer = product.offer();
            ProductFamily family = new ProductFamily();
            family.id = offer.offerId();
            family.name = offer.name();
            family.modelCode = offer.model();
            family.imageUrl = offer.imageUrl();
            family.description = offer.description();
            // Amounts are kept as strings. A missing selling price, loan or down-payment rate
            // leaves the matching field null rather than zero.
            family.price = offer.sellingPrice() != null ? offer.sellingPrice().toString() : null;
            family.tenure = offer.loan() != null ? offer.loan().months() : null;
            family.downPaymentRate = offer.loan() != null && offer.loan().dpRate() != null
                    ? offer.loan().dpRate().toString() : null;
            family.bulletPoints = NachDocumentManager.getInstance().getItemDetailList(offer.description());
            // The mapper builds the single model, and the offer's category is set on it
            // afterwards; the singleton list cannot be added to.
            ProductModel model = mapper.mapProduct(product);
            model.category = offer.category();
            family.models = Collections.singletonList(model);
            families.add(family);
        }
        return families;
    }
}
