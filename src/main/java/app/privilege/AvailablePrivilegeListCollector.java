/*
 * Handles each Result of a privilege flow for BindablePrivilegeViewModel. A success maps every
 * AvailablePrivilege to a PrivilegeIconUIModel of provider id, provider name, logo URL and code,
 * in the same order, and posts that list to resultLiveData. Loading is hidden on both outcomes.
 */
package app.privilege;

import androidx.lifecycle.MutableLiveData;

import com.galvara.core.model.Result;
import com.galvara.core.model.privilege.bindable.AvailablePrivilege;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import ui.privilege.PrivilegeIconUIModel;

public final class AvailablePrivilegeListCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final BindablePrivilegeViewModel viewModel;

    public AvailablePrivilegeListCollector(BindablePrivilegeViewModel bindablePrivilegeViewModel) {
        this.viewModel = bindablePrivilegeViewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        Result result = (Result) value;
        // The Success payload is cast to a List of AvailablePrivilege; a payload of another type
        // throws ClassCastException.
        if (result.isSuccess()) {
            Iterable<AvailablePrivilege> iterable = (List) ((Result.Success) result).getData();
            this.viewModel.hideLoading();
            MutableLiveData mutableLiveData = this.viewModel.getResultLiveData();
            // The initial capacity is the source size when the iterable is a Collection, otherwise
            // 10.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (AvailablePrivilege availablePrivilege : iterable) {
                arrayList.add(new PrivilegeIconUIModel(availablePrivilege.getProviderId(), availablePrivilege.getProviderName(), availablePrivilege.getCompanyLogoUrl(), availablePrivilege.getCode()));
            }
            // Posted rather than set so the call is allowed from a background coroutine; a later
            // post before delivery overwrites this one.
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
