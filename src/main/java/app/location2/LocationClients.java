/*
 * Bundles the fused location client and the Geocoder; ReverseGeocodeContinuation reads only the
 * geocoder.
 */
package app.location2;

import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class LocationClients {

    public final FusedLocationProviderClient fusedLocationClient;
    public final Geocoder geocoder;

    public LocationClients(FusedLocationProviderClient provider, Geocoder geocoder) {
        this.fusedLocationClient = provider;
        this.geocoder = geocoder;
    }

}
