/*
 * API error with the message "address_rejected", also offered as the shared instance
 * ADDRESS_REJECTED.
 */
package activities;

public final class AddressRejectedException extends ApiException {
    public static final AddressRejectedException ADDRESS_REJECTED = new AddressRejectedException("address_rejected");

    public AddressRejectedException(String message) {
        super(message);
    }
}
