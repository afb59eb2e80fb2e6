/*
 * A zero-argument action whose behaviour is chosen by the id given at construction. Id 0 builds a
 * doctor search paging source from the view model's use case, selected filters and stored query.
 * Any other id reruns the view model's search with the stored query and returns Unit.
 */
package app.search.ui;

import app.callbacks.MultiActionHandler;
import app.domain.SearchFilterRepository;
import app.search.SearchPageLoader;
import app.search.paging.DoctorSearchPagingSource;

import java.util.ArrayList;
import java.util.List;

public final class DoctorSearchResultFactory implements Xa.a_2 {

    public final SearchViewModel viewModel;
    public final String query;

    public DoctorSearchResultFactory(SearchViewModel viewModel, String query, int index) {
        this.viewModel = viewModel;
        this.query = query;
        this.$id = index;
    }

    public final int $id;

    @Override
    public final Object invoke() {
        switch ($id) {
            case 0: {
                final SearchViewModel viewModel = this.viewModel;

                final SearchFilterRepository searchDoctorPageUseCase = viewModel.searchDoctorPageUseCase;

                List value = (ArrayList) viewModel.selectedFiltersLiveData.getValue();
                // If no filter selection has been set yet, the shared list Ja.E_2.a is used
                // instead, so the paging source never receives null filters.
                List list = value == null ? Ja.E_2.a : value;

                final MultiActionHandler onSelected = new MultiActionHandler(viewModel, 22);

                final String query = this.query;

                // The loader gets the same query as the paging source, so both work on one search
                // term.
                final SearchPageLoader search = new SearchPageLoader(1, viewModel, query);

                return new DoctorSearchPagingSource(searchDoctorPageUseCase, query, list, onSelected, search);
            }
            default: {
                // Every id except 0 lands here, including negative values.
                this.viewModel.search(query);

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
