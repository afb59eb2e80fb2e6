/*
 * A Function0 over SearchViewModel and a query. Index 0 builds a DoctorSearchPagingSource for that
 * query and the current selection; any other index runs search on the view model and returns Unit.
 */
package app.search;

import app.loader.DoctorSearchPagingSource;
import app.payment.DispatchLambda;
import app.payment.checkout.SwitchFunction2;
import search.SearchProductsUseCase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class SearchListAction implements Function0 {
    public final int index;
    public final SearchViewModel viewModel;
    public final String query;

    public SearchListAction(SearchViewModel searchViewModel, String str, int i) {
        this.index = i;
        this.viewModel = searchViewModel;
        this.query = str;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                SearchViewModel searchViewModel = this.viewModel;
                SearchProductsUseCase searchProductsUseCase = searchViewModel.searchDoctorPageUseCase;
                List value = (ArrayList) searchViewModel.filterGroupsLiveData.getValue();
                // With no selection an empty list is passed. Otherwise the live ArrayList itself
                // is passed, not a copy, so in-place edits to the selection change the same list
                // the source was given.
                List arrayList = value == null ? EmptyList.INSTANCE : value;
                SwitchFunction2 switchFunction2 = new SwitchFunction2(searchViewModel, 10);
                String str = this.query;
                // Each invocation creates a new source, and the same query goes to both the source
                // and the DispatchLambda.
                return new DoctorSearchPagingSource(searchProductsUseCase, str, arrayList, switchFunction2, new DispatchLambda(4, searchViewModel, str));
            default:
                this.viewModel.search(this.query);
                return Unit.INSTANCE;
        }
    }
}
