/*
 * Turns a Google Places response into a Result.Success and resumes a waiting coroutine with it.
 * Type 0 expects a FindAutocompletePredictionsResponse and delivers its prediction list. Any other
 * type expects a FetchPlaceResponse and delivers that place's LatLng.
 */
package app.payment3;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.SafeContinuation;
import kotlin.jvm.functions.Function1;

import com.galvara.core.model.Result;

public final class PlacesResponseHandler implements Function1 {
    /**
     * Set at construction; only 0 is told apart, and every other value takes the place-details
     * branch.
     */
    public final int type;
    public final SafeContinuation continuation;

    public PlacesResponseHandler(SafeContinuation continuation, int type) {
        this.type = type;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object object) {
        switch (type) {
            case 0: {
                // The cast throws ClassCastException if the response does not match the type code.
                List<AutocompletePrediction> autocompletePredictions = ((FindAutocompletePredictionsResponse) object).getAutocompletePredictions();
                Result.Success success = new Result.Success(autocompletePredictions);
                // A SafeContinuation may be resumed only once, so calling invoke a second time on
                // one handler throws IllegalStateException.
                continuation.resumeWith(success);
                return Unit.INSTANCE;
            }
            default: {
                LatLng latLng = ((FetchPlaceResponse) object).getPlace().getLatLng();
                Result.Success success = new Result.Success(latLng);
                continuation.resumeWith(success);
                return Unit.INSTANCE;
            }
        }
    }
}
