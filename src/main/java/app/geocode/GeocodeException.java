/*
 * Abstract checked base exception for geocoding failures such as AddressUnavailableException.
 */
package app.geocode;

public abstract class GeocodeException extends Exception {
}
