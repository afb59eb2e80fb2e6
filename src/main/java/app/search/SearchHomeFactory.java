/*
 * A lazy supplier bound to a fragment. Each invoke resolves a value from the fragment's host
 * through K8.a_2.s.
 */
package app.search;

import base.BaseFragment;
import com.galvara.search.ui.SearchHomeFragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class SearchHomeFactory implements Function0 {
    public final int id;
    public final SearchHomeFragment fragment;

    /**
     * The id is read only by the switch in invoke.
     */
    public SearchHomeFactory(SearchHomeFragment searchHomeFragment, int id) {
        this.id = id;
        this.fragment = searchHomeFragment;
    }

    @Override
    public final Object invoke() {
        BaseFragment fragment = this.fragment;
        // Every id resolves the same value from the fragment's host.
        switch (id) {
            case 0:
                {
                    KProperty[] propertyDelegates = SearchHomeFragment.propertyDelegates;
                    // requireHost throws if the fragment is not attached, so invoke must run only
                    // while it is attached.
                    return K8.a_2.s(fragment.requireHost());
                }
            default:
                {
                    KProperty[] propertyDelegates = SearchHomeFragment.propertyDelegates;
                    return K8.a_2.s(fragment.requireHost());
                }
        }
    }
}
