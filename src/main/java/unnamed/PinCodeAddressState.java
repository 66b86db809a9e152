/*
 * Immutable value of one PIN-code address lookup: a status with either the loaded addresses or the
 * error.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.purchase.AddressesResponse;

/**
 * State of the address lookup by PIN code.
 */
public class PinCodeAddressState {
    /**
     * Set once by the constructor; the getters return these same values.
     */
    public final ResourceStatusHolder.ResourceStatus status;
    public final AddressesResponse addressesResponse;
    public final Throwable error;

    public PinCodeAddressState(ResourceStatusHolder.ResourceStatus status, AddressesResponse addressesResponse, Throwable error) {
        this.status = status;
        this.addressesResponse = addressesResponse;
        this.error = error;
    }

    public ResourceStatusHolder.ResourceStatus getStatus() {
        return status;
    }

    public AddressesResponse getAddressesResponse() {
        return addressesResponse;
    }

    public Throwable getError() {
        return error;
    }

    /** The message of the error, or null when there is none. */
    public String getErrorMessage() {
        // Null both when no error is stored and when the error has no message.
        return error == null ? null : error.getMessage();
    }
}
