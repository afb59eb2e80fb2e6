/*
 * Bundles the fused location client and the Android Geocoder so that geocoding code such as
 * ReverseGeocodeAction takes them as one value.
 */
package app.geocode;

import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class GeocodingClients {

    public final FusedLocationProviderClient locationClient;
    public final Geocoder geocoder;

    public GeocodingClients(FusedLocationProviderClient locationClient, Geocoder geocoder) {
        this.locationClient = locationClient;
        this.geocoder = geocoder;
    }
}
