/*
 * Receives each Result from a privilege flow for BindablePrivilegeViewModel. On success the
 * AvailablePrivilege list is turned into PrivilegeIconUIModel items built from provider id,
 * provider name, logo URL and code, and posted to the view model's resultLiveData. Both outcomes
 * clear the loading state before anything else reaches the screen.
 */
package app.privilege;

import androidx.lifecycle.MutableLiveData;

import com.galvara.core.model.Result;
import com.galvara.core.model.privilege.bindable.AvailablePrivilege;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import ui.privilege.PrivilegeIconUIModel;

public final class AvailablePrivilegeCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final BindablePrivilegeViewModel viewModel;

    public AvailablePrivilegeCollector(BindablePrivilegeViewModel bindablePrivilegeViewModel) {
        this.viewModel = bindablePrivilegeViewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        Result result = (Result) value;
        // A Success payload must be a List of AvailablePrivilege; any other payload type throws
        // ClassCastException at the cast.
        if (result.isSuccess()) {
            Iterable<AvailablePrivilege> iterable = (List) ((Result.Success) result).getData();
            this.viewModel.hideLoading();
            MutableLiveData mutableLiveData = this.viewModel.getResultLiveData();
            // Presizes the output to the source size, or to 10 when the iterable is not a
            // Collection; the items keep the source order.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (AvailablePrivilege availablePrivilege : iterable) {
                arrayList.add(new PrivilegeIconUIModel(availablePrivilege.getProviderId(), availablePrivilege.getProviderName(), availablePrivilege.getCompanyLogoUrl(), availablePrivilege.getCode()));
            }
            // postValue lets this run off the main thread; observers receive the list on the main
            // thread, and a second post before delivery replaces the first.
            mutableLiveData.postValue(arrayList);
        }
        // Failure leaves resultLiveData as it was, clears loading and shows the error's message (empty
        // when it has none).
        if (result.isFailure()) {
            String message = ((Result.Error) result).getException().getMessage();
            this.viewModel.hideLoading();
            this.viewModel.showGeneralError(message != null ? message : "");
        }
        return Unit.INSTANCE;
    }
}
