/*
 * Turns a Result from a location lookup into events on LocationSelectionViewModel for one LatLng
 * fixed at construction. Success posts finishEvent, then a LocationUIModel pairing that LatLng
 * with the returned address. Failure posts finishEvent and calls showError(null).
 */
package app.payment3;

import com.google.android.gms.maps.model.LatLng;
import com.galvara.core.model.Result;
import com.galvara.core.model.payment.LocationModel;
import com.galvara.core.model.payment.LocationUIModel;

public final class LocationResultCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * The posted LocationUIModel uses this coordinate, not one taken from the lookup result.
     */
    public final LatLng location;
    public final LocationSelectionViewModel viewModel;

    public LocationResultCollector(LocationSelectionViewModel locationSelectionViewModel, LatLng latLng) {
        this.viewModel = locationSelectionViewModel;
        this.location = latLng;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        Result result = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            LocationModel locationModel = (LocationModel) ((Result.Success) result).getData();
            this.viewModel.finishEvent.postValue(kotlin.Unit.INSTANCE);
            this.viewModel.locationLiveData.postValue(new LocationUIModel(this.location, locationModel.getAddress()));
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            this.viewModel.finishEvent.postValue(kotlin.Unit.INSTANCE);
            this.viewModel.showError(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
