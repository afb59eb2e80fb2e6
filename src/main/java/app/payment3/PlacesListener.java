package app.payment3;

/**
 * Marker interface that declares no methods, so implementing it requires nothing.
 */
public interface PlacesListener {
}
