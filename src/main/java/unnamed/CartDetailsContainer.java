/*
 * View state that carries cart details; builder() returns a CartDetailsContainerImpl.Builder, on
 * which callers set the cart details and then call build.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.offers.CartDetailsRes;

public abstract class CartDetailsContainer extends ViewState {
    public abstract CartDetailsRes getCartDetails();

    public static Builder builder() {
        return new CartDetailsContainerImpl.Builder();
    }

    public interface Builder extends ViewState.Builder {
        Builder setCartDetails(CartDetailsRes cartDetails);

        CartDetailsContainer build();
    }
}
