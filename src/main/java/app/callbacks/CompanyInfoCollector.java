/*
 * Takes a Result holding company info records. On success it clears the loading flag, appends each
 * record not already in the view model's companyInfos list, and posts the received list to
 * errorMessage2. On failure it only clears the loading flag.
 */
package app.callbacks;

import com.galvara.core.model.Result;
import com.galvara.core.model.privilege.companyinfo.CompanyInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CompanyInfoCollector implements FlowCollector {
    public final NavigationViewModel viewModel;

    public CompanyInfoCollector(NavigationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        List<CompanyInfo> list;

        if (result.isSuccess()) {
            list = (List<CompanyInfo>) ((Result.Success<?>) result).getData();
            viewModel.loadingState.postValue(Boolean.FALSE);
            java.util.Iterator<CompanyInfo> it = list.iterator();
            while (it.hasNext()) {
                CompanyInfo info = it.next();
                // contains relies on CompanyInfo equality, so a record equal to one already held
                // is skipped. If one batch holds two equal records, only the first is added.
                if (!viewModel.companyInfos.contains(info)) {
                    viewModel.companyInfos.add(info);
                }
            }
            // Posts the batch exactly as received, duplicates included, not the merged
            // companyInfos list.
            viewModel.errorMessage2.postValue(list);
        }

        if (result.isFailure()) {
            Result.Error error = (Result.Error) result;
            Throwable exception = error.getException();
            viewModel.loadingState.postValue(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }
}
