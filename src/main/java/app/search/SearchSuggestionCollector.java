/*
 * Flow collector that turns a successful suggestion response into UI items and posts them to the
 * search view model's suggestionItems LiveData. Failures and progress leave that LiveData
 * untouched.
 */
package app.search;

import androidx.lifecycle.MutableLiveData;

import com.galvara.core.model.Result;
import com.galvara.core.model.search.SearchSuggestionResponse;
import com.galvara.search.model.SearchSuggestionItemUI;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SearchSuggestionCollector implements FlowCollector {
    public final SearchViewModel viewModel;

    public SearchSuggestionCollector(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Result result = (Result) obj;
        Result.Progress progress = Result.Progress.INSTANCE;
        if (result.isSuccess()) {
            SearchSuggestionResponse data = (SearchSuggestionResponse) ((Result.Success) result).getData();
            MutableLiveData mutableLiveData = this.viewModel.suggestionItems;
            Iterable<String> suggestedKeywords = (Iterable) data.getSuggestedKeywords();
            // The list is presized to the keyword count when the iterable is a collection, and to
            // 10 otherwise.
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(suggestedKeywords, 10));
            for (String str : suggestedKeywords) {
                // Each keyword becomes one item, in order, paired with the response's search
                // keyword. For example, the keyword "shoe" with suggestions ["shoes", "shoe rack"]
                // gives two items, both carrying "shoe".
                arrayList.add(new SearchSuggestionItemUI(data.getSearchKeyword(), str));
            }
            mutableLiveData.postValue(arrayList);
        }
        if (result.isFailure()) {
            ((Result.Error) result).getException();
        }
        return Unit.INSTANCE;
    }
}
