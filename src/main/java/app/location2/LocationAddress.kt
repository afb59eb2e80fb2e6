package app.location2

import android.location.Address
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result2

/** Looks up the address at [latLng] with the geocoder, off the main thread (ReverseGeocodeContinuation). */
@Suppress("UNCHECKED_CAST")
suspend fun LocationClients.getAddress(latLng: LatLng): Result2<Address> =
    withContext(Dispatchers.IO, ReverseGeocodeContinuation(this, latLng, null) as suspend CoroutineScope.() -> Result2<Address>)
