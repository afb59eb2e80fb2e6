/*
 * Coroutine body that reverse-geocodes one LatLng with the shared Geocoder and returns a Success
 * or Failure wrapper instead of throwing. create copies the captured clients and coordinates into
 * a fresh instance for each run. invoke builds that instance and runs it at once. invokeSuspend
 * does the lookup with no suspension point, so one call finishes the whole job.
 */
package app.geocode;

import kotlin.Unit;

import Ja.v;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class ReverseGeocodeAction extends SuspendLambda implements Function2 {

    public final GeocodingClients clients;
    public final LatLng latLng;

    public ReverseGeocodeAction(GeocodingClients clients, LatLng latLng, Continuation continuation) {
        super(2, continuation);
        this.clients = clients;
        this.latLng = latLng;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReverseGeocodeAction(this.clients, this.latLng, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReverseGeocodeAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        X.d.p(obj);
        try {
            Geocoder geocoder = this.clients.geocoder;
            // The third argument caps the results at one. The call blocks until the Geocoder
            // answers and can throw, for example IOException when the service cannot be reached.
            List<Address> fromLocation = geocoder.getFromLocation(this.latLng.latitude, this.latLng.longitude, 1);
            Address address = fromLocation != null ? (Address) v.t0(fromLocation) : null;
            // A null list and a null pick from v.t0 both end in a Failure holding the shared
            // AddressUnavailableException, so callers can tell "no address" apart from an error by
            // the exception type.
            if (address == null) {
                AddressUnavailableException addressUnavailableException = AddressUnavailableException.INSTANCE;
                outcome = new result.Failure(addressUnavailableException);
            } else {
                outcome = new result.Success(address);
            }
        } catch (Exception e) {
            outcome = new result.Failure(e);
        }
        return outcome;
    }
}
