/*
 * Feeds privilege list results into UserPrivilegeViewModel. A success posts the list as received
 * to privilegesLiveData, and a failure posts the exception message as an info message.
 */
package privilege;

import kotlin.Unit;

import com.galvara.core.model.Result;

import java.util.List;

public final class ListCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final UserPrivilegeViewModel viewModel;

    public ListCollector(UserPrivilegeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        Result result = (Result)value;
        Result.Progress progress = Result.Progress.INSTANCE;
        UserPrivilegeViewModel viewModel = this.viewModel;
        if(result.isSuccess()) {
            List data = (List)((Result.Success)result).getData();
            viewModel.emitSuccess();
            viewModel.privilegesLiveData.postValue(data);
        }
        if(result.isFailure()) {
            Throwable exception = ((Result.Error)result).getException();
            viewModel.emitSuccess();
            // Unlike the other collectors, the message is passed exactly as getMessage returns it,
            // so null can reach postInfoMessage.
            viewModel.postInfoMessage(exception.getMessage());
        }
        return Unit.INSTANCE;
    }
}
