/*
 * Picks, by kind, which owner to pass to f.r along with a view model class, the factory and the
 * qualifier. Each branch casts owner and factory to the concrete types that kind expects, so a
 * mismatched pairing throws ClassCastException when invoked.
 */
package app.search.ui

import Od.c_2
import X.f
import androidx.lifecycle.ViewModelStoreOwner
import app.order.item.DispatchAction

// Resolves one of the search screens' view models, picked by kind
class SearchHomeViewModelProvider(
    val owner: () -> Any,
    val factory: () -> Any?,
    val qualifier: c_2,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Kind 0 passes the home fragment directly and skips its provider's invoke.
        0 -> f.r(
            (owner as SearchHomeContextProvider).fragment,
            SearchHomeViewModel::class,
            null,
            factory as SessionStateSink,
            qualifier
        )

        // Kinds 1 and 3 pass whatever the provider's invoke returns: the activity for a provider
        // of kind 0, the fragment otherwise. That result must be a ViewModelStoreOwner.
        1 -> f.r(
            (owner as SearchNotFoundNoFilterContextProvider).invoke() as ViewModelStoreOwner,
            SearchViewModel::class,
            null,
            factory as SearchNotFoundNoFilterRetry,
            qualifier
        )

        // Kind 2 always uses the fragment field, whatever the provider's kind.
        2 -> f.r(
            (owner as SearchNotFoundNoFilterContextProvider).fragment,
            SearchCategoriesViewModel::class,
            null,
            factory as SearchNotFoundNoFilterRetry,
            qualifier
        )

        3 -> f.r(
            (owner as SearchNotFoundWithFilterContextProvider).invoke() as ViewModelStoreOwner,
            SearchViewModel::class,
            null,
            factory as SearchNotFoundWithFilterAction,
            qualifier
        )

        else -> f.r(
            (owner as FragmentContextProvider).invoke() as ViewModelStoreOwner,
            SearchViewModel::class,
            null,
            factory as DispatchAction,
            qualifier
        )
    }
}
