/*
 * Reverse-geocodes one LatLng as a coroutine body: the first Address becomes a Result2 Success,
 * and a missing address or a thrown Exception becomes a Failure. create copies the clients and
 * coordinates for a new completion, and invoke runs that copy at once because there is no
 * suspension point.
 */
package app.location2;

import result.Result2.Failure;
import result.Result2.Success;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReverseGeocodeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LocationClients clients;
    public final LatLng latLng;

    public ReverseGeocodeContinuation(LocationClients clients, LatLng latLng,
            Continuation completion) {
        super(2, completion);
        this.clients = clients;
        this.latLng = latLng;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReverseGeocodeContinuation(this.clients, this.latLng, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReverseGeocodeContinuation) this.create((CoroutineScope) scope,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, outside the try, so it does not become a
        // Failure.
        kotlin.ResultKt.throwOnFailure(result);

        try {
            Geocoder geocoder = this.clients.geocoder;
            LatLng position = this.latLng;
            // At most one result is requested, and this Geocoder call blocks the calling thread
            // until it returns.
            List<Address> addresses = geocoder.getFromLocation(position.latitude, position.longitude, 1);
            Address address;
            if (addresses != null) {
                address = addresses.isEmpty() ? null : addresses.get(0);
            } else {
                address = null;
            }

            if (address == null) {
                // A null list and an empty list both end here with the shared
                // AddressUnavailableResult.
                return new Failure(AddressUnavailableResult.INSTANCE);
            }

            return new Success(address);
        } catch (Exception e) {
            return new Failure(e);
        }
    }

}
