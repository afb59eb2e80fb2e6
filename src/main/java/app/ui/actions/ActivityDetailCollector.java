/*
 * Receives each Result emitted while an activity detail loads and turns it into view-model
 * updates. In both outcomes loading is hidden first. A success then posts the detail to the view
 * model's live data, and a failure shows the exception's message, which may be null.
 */
package app.ui.actions;

import com.galvara.core.model.Result;
import com.galvara.core.model.activities.ActivityDetail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Hides the loading state, then publishes the loaded detail or shows the error message. */
public final class ActivityDetailCollector implements FlowCollector {
    public final ActivityDetailViewModel viewModel;

    public ActivityDetailCollector(ActivityDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        // The cast assumes the flow emits only Result values; any other value throws
        // ClassCastException before the view model is touched.
        Result result = (Result) value;
        ActivityDetailViewModel viewModel = this.viewModel;
        if (result.isSuccess()) {
            ActivityDetail detail = (ActivityDetail) ((Result.Success) result).getData();
            viewModel.hideLoading();
            // postValue hands the detail to LiveData, which delivers it to observers on the main
            // thread, so this collector can run on a background thread.
            viewModel.activityDetailLiveData.postValue(detail);
        }
        if (result.isFailure()) {
            Throwable t = ((Result.Error) result).getException();
            viewModel.hideLoading();
            viewModel.showError(t.getMessage());
        }
        return Unit.INSTANCE;
    }
}
