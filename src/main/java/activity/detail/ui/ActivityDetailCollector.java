/*
 * Turns each Result from a flow into updates on an ActivityDetailViewModel. A success hides the
 * loading state and publishes the ActivityDetail through the view model's LiveData. A failure
 * hides loading and shows the exception message. Any other result changes nothing.
 */
package activity.detail.ui;

import com.galvara.core.model.Result;
import com.galvara.core.model.activities.ActivityDetail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ActivityDetailCollector implements FlowCollector {
    public final ActivityDetailViewModel viewModel;

    public ActivityDetailCollector(ActivityDetailViewModel activityDetailViewModel) {
        this.viewModel = activityDetailViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean success = result.isSuccess();
        ActivityDetailViewModel activityDetailViewModel = this.viewModel;
        if (success) {
            // The cast needs any result that reports success to be a Result.Success; otherwise it
            // throws ClassCastException.
            ActivityDetail activityDetail = (ActivityDetail) ((Result.Success) result).getData();
            activityDetailViewModel.hideLoading();
            // postValue hands the value over to the main thread, so emit may run on a background
            // coroutine.
            activityDetailViewModel.getActivityDetailLiveData().postValue(activityDetail);
        }
        if (result.isFailure()) {
            Throwable exception = ((Result.Error) result).getException();
            activityDetailViewModel.hideLoading();
            // getMessage may return null, and showError then receives null.
            activityDetailViewModel.showError(exception.getMessage());
        }
        return Unit.INSTANCE;
    }
}
