package app.home2;

import com.galvara.core.model.Result;
import com.galvara.core.model.privilege.companyinfo.CompanyInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Clears loadingState on both outcomes. On success it also merges the new entries into
 * suggestedCompanies and posts the list.
 */
public final class CompanyInfoCollector implements FlowCollector {
    public final NavigationViewModel viewModel;

    public CompanyInfoCollector(NavigationViewModel navigationViewModel) {
        this.viewModel = navigationViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            List<CompanyInfo> list = (List) ((Result.Success) result).getData();
            NavigationViewModel navigationViewModel = this.viewModel;
            navigationViewModel.loadingState.postValue(Boolean.FALSE);
            for (CompanyInfo companyInfo : list) {
                // The equality check keeps suggestedCompanies free of duplicates, both across
                // repeated emissions and within one list.
                if (!navigationViewModel.suggestedCompanies.contains(companyInfo)) {
                    navigationViewModel.suggestedCompanies.add(companyInfo);
                }
            }
            // Posts the list exactly as received, not the merged suggestedCompanies.
            navigationViewModel.companySuggestions.postValue(list);
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
            NavigationViewModel navigationViewModel2 = this.viewModel;
            navigationViewModel2.loadingState.postValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
