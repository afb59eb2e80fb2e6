/*
 * Shared ApiException instance, created eagerly, that the reverse geocoder returns when no address
 * is found.
 */
package app.location2;

import activities.ApiException;

public final class AddressUnavailableResult extends ApiException {

    public static final AddressUnavailableResult INSTANCE;

    static {
        INSTANCE = new AddressUnavailableResult();
    }

}
