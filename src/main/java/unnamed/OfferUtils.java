package unnamed;

public final class OfferUtils {
}
