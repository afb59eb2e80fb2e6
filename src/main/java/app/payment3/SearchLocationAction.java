/*
 * Function0 for a SearchLocationFragment. Index 0 runs the fragment's back handling and returns
 * Unit, while any other index returns Koin injection parameters holding the fragment's
 * queryListener as the only value.
 */
package app.payment3;

import com.galvara.payment.ui.SearchLocationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchLocationAction implements Function0 {
    public final int index;
    public final SearchLocationFragment fragment;

    public SearchLocationAction(SearchLocationFragment searchLocationFragment, int i) {
        this.index = i;
        this.fragment = searchLocationFragment;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0:{
                this.fragment.handleBackAction();
                return Unit.INSTANCE;
            }
            default:{
                // The listener is the single positional parameter, at position 0.
                Object[] objArr = {this.fragment.queryListener};
                return new org.koin.core.parameter.ParametersHolder(kotlin.collections.ArraysKt.toMutableList(objArr), null);
            }
        }
    }
}
