/*
 * Turns a Result holding a LocationModel into LocationViewModel events for one coordinate fixed at
 * construction. Success and failure both post Unit to clearEvent first. Success then posts a new
 * LocationUIModel that pairs the stored coordinate with the returned address; failure sets the
 * subtitle to null. emit returns the same Unit it posts.
 */
package app.payment.checkout;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.galvara.core.model.Result;
import com.galvara.core.model.payment.LocationModel;
import com.galvara.core.model.payment.LocationUIModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LocationSelectCollector implements FlowCollector {
    public final LocationViewModel viewModel;

    /**
     * This stored coordinate, not the one inside the returned LocationModel, goes into the
     * LocationUIModel, so the event keeps the position this collector was built with.
     */
    public final LatLng latLng;

    public LocationSelectCollector(LocationViewModel locationViewModel, LatLng latLng) {
        this.viewModel = locationViewModel;
        this.latLng = latLng;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean isSuccess = result.isSuccess();
        Unit unit = Unit.INSTANCE;
        LocationViewModel locationViewModel = this.viewModel;
        MutableLiveData mutableLiveData = locationViewModel.clearEvent;
        if (isSuccess) {
            LocationModel locationModel = (LocationModel) ((Result.Success) result).getData();
            mutableLiveData.postValue(unit);
            locationViewModel.locationEvent.postValue(new LocationUIModel(this.latLng, locationModel.getAddress()));
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            mutableLiveData.postValue(unit);
            locationViewModel.setSubtitle(null);
        }
        return unit;
    }
}
