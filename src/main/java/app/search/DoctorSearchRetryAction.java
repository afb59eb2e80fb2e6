/*
 * A Function0 whose behaviour is chosen by index. Index 0 retries the result fragment's adapter
 * and returns Unit; every other index returns CollectionUtils.parametersOf for the fragment's app
 * locale.
 */
package app.search;

import app.collections.CollectionUtils;
import com.galvara.search.ui.DoctorSearchResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DoctorSearchRetryAction implements Function0 {
    public final int index;
    public final DoctorSearchResultFragment fragment;

    public DoctorSearchRetryAction(DoctorSearchResultFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        DoctorSearchResultFragment home = this.fragment;
        switch (this.index) {
        case 0:
            home.adapter.retry();
            return Unit.INSTANCE;
        }
        // Any index other than 0 lands here, including negative ones.
        KProperty[] kPropertyArr = DoctorSearchResultFragment.bindingProperties;
        return CollectionUtils.parametersOf(home.getAppLocale());
    }
}
