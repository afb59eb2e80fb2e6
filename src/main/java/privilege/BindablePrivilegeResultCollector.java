/*
 * Collects Result emissions for the bindable privilege list into BindablePrivilegeListViewModel. A
 * success maps the AvailablePrivilege list to PrivilegeProviderItem rows and posts them to
 * privileges, and a failure shows the exception message as a general error. Both paths call
 * emitSuccess first, and a result that passes neither check is ignored.
 */
package privilege;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import com.galvara.core.model.Result;
import com.galvara.core.model.privilege.bindable.AvailablePrivilege;

import item.PrivilegeProviderItem;

import java.util.ArrayList;
import java.util.List;

public final class BindablePrivilegeResultCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final BindablePrivilegeListViewModel viewModel;

    public BindablePrivilegeResultCollector(BindablePrivilegeListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        Result result = (Result)value;
        Result.Progress progress = Result.Progress.INSTANCE;
        BindablePrivilegeListViewModel viewModel = this.viewModel;
        if(result.isSuccess()) {
            List data = (List)((Result.Success)result).getData();
            viewModel.emitSuccess();
            MutableLiveData privileges = viewModel.privileges;
            Iterable iterable = (Iterable)data;
            // collectionSizeOrDefault gives the real size for a Collection and 10 for any other
            // Iterable; it is used only as the initial capacity.
            ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for(AvailablePrivilege privilege: (Iterable<AvailablePrivilege>)iterable) {
                // Fields are copied one to one in input order, with no filtering or deduplication.
                items.add(new PrivilegeProviderItem(privilege.getProviderId(), privilege.getProviderName(), privilege.getCompanyLogoUrl(), privilege.getCode()));
            }
            // postValue can be called from a background thread and delivers the new list to
            // observers on the main thread.
            privileges.postValue(items);
        }
        // A failure leaves privileges unchanged, ends loading and shows the error's message (empty
        // when it has none).
        if(result.isFailure()) {
            String message = ((Result.Error)result).getException().getMessage();
            viewModel.emitSuccess();
            viewModel.showGeneralError(message != null ? message : "");
        }
        return Unit.INSTANCE;
    }
}
