/*
 * Feeds location search results into LocationSearchViewModel.searchResults. Success ends loading
 * and posts the returned list; failure ends loading, sets the subtitle to null and posts v8.B_2.a
 * in place of a list. A Result that is neither success nor failure leaves searchResults as it was.
 */
package app.payment.checkout;

import androidx.lifecycle.MutableLiveData;

import com.galvara.core.model.Result;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class DeliveryListCollector implements FlowCollector {
    public final LocationSearchViewModel viewModel;

    public DeliveryListCollector(LocationSearchViewModel locationSearchViewModel) {
        this.viewModel = locationSearchViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Result result = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        boolean isSuccess = result.isSuccess();
        LocationSearchViewModel locationSearchViewModel = this.viewModel;
        MutableLiveData mutableLiveData = locationSearchViewModel.searchResults;
        if (isSuccess) {
            List list = (List) ((Result.Success) result).getData();
            locationSearchViewModel.emitLoadingEnded();
            mutableLiveData.postValue(list);
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            locationSearchViewModel.emitLoadingEnded();
            locationSearchViewModel.setSubtitle(null);
            // Failure still posts a new value, so searchResults observers are notified and no
            // longer hold the previous list.
            mutableLiveData.postValue(v8.B_2.a);
        }
        return Unit.INSTANCE;
    }
}
