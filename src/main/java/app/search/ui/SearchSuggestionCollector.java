/*
 * A flow collector that turns a successful suggestion response into UI items and posts them to the
 * search view model's suggestions LiveData. Each suggested keyword becomes one item, paired with
 * the response's search keyword. Errors and other results post nothing, and it returns Unit every
 * time.
 */
package app.search.ui;

import androidx.lifecycle.MutableLiveData;

import com.galvara.core.model.Result;
import com.galvara.core.model.search.SearchSuggestionResponse;
import com.galvara.search.model.SearchSuggestionItemUI;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchSuggestionCollector implements kotlinx.coroutines.flow.FlowCollector {

    public final SearchViewModel viewModel;

    public SearchSuggestionCollector(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object any, kotlin.coroutines.Continuation continuation) {
        final Result res = (Result) any;
        Result.Progress progress = Result.Progress.INSTANCE;

        if (res.isSuccess()) {
            final SearchSuggestionResponse data = (SearchSuggestionResponse) ((Result.Success) res).getData();

            final MutableLiveData suggestions = viewModel.getSuggestionsLiveData();
            final Iterable<String> words = (Iterable) data.getSuggestedKeywords();

            final ArrayList items = new ArrayList(Ja.x.O(words, 10));
            final Iterator<String> iterator = words.iterator();

            while (iterator.hasNext()) {
                final String word = iterator.next();
                // The search keyword is read again for each word, so every item from one response
                // shares the same first field.
                final String outWord = data.getSearchKeyword();

                // For example, keyword a with suggestions [ab, ac] gives two items, (a, ab) and
                // (a, ac), in suggestion order.
                final SearchSuggestionItemUI item = new SearchSuggestionItemUI(
                    outWord,
                    word
                );

                items.add(item);
            }

            // postValue hands over the whole new list at once, replacing any earlier suggestions
            // rather than appending to them.
            suggestions.postValue(items);
        }

        if (res.isFailure()) {
            final Throwable t = ((Result.Error) res).getException();
        }

        return kotlin.Unit.INSTANCE;
    }
}
