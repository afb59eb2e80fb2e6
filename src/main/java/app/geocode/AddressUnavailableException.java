/*
 * A single shared failure meaning that no address was found for a location.
 */
package app.geocode;

public final class AddressUnavailableException extends GeocodeException {

    public static final AddressUnavailableException INSTANCE;

    static {
        AddressErrorType addressErrorType = AddressErrorType.ADDRESS_UNAVAILABLE;
        INSTANCE = new AddressUnavailableException();
    }
}
