/*
 * Delivers a LatLngModel Result to LocationSearchViewModel. Success ends loading and posts the
 * model to latLng. Failure ends loading and sets the subtitle to null. Any other Result changes
 * nothing.
 */
package app.payment.checkout;

import com.galvara.core.model.Result;
import com.galvara.domain.model.LatLngModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LatLngCollector implements FlowCollector {
    public final LocationSearchViewModel viewModel;

    public LatLngCollector(LocationSearchViewModel locationSearchViewModel) {
        this.viewModel = locationSearchViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Result result = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean isSuccess = result.isSuccess();
        LocationSearchViewModel locationSearchViewModel = this.viewModel;
        if (isSuccess) {
            LatLngModel latLngModel = (LatLngModel) ((Result.Success) result).getData();
            locationSearchViewModel.emitLoadingEnded();
            locationSearchViewModel.latLng.postValue(latLngModel);
        }
        // Unlike the search-results collector, nothing is posted to latLng on failure, so its
        // observers keep the last coordinates they received.
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            locationSearchViewModel.emitLoadingEnded();
            locationSearchViewModel.setSubtitle(null);
        }
        return Unit.INSTANCE;
    }
}
