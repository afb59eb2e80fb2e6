/*
 * Picks by kind how to read an owner from source and which view model class to ask for, then
 * passes both together with scope to La.d.k and returns its result. Kinds 0, 4 and 7 and the
 * default branch all ask for NavigationViewModel. Kinds 5 and 6 share ProviderLambda, and kinds 7
 * and 8 share FragmentProvider.
 */
package app.home2

import activity.detail.ui.MyActivitiesViewModel
import app.shortcuts.ContextProvider
import com.galvara.legal.ui.consent.ConsentDetailActivity
import com.galvara.legal.ui.consent.ConsentsActivity
import com.galvara.legal.ui.consent.ConsentsState
import com.weldalia.elrotra.core.ui.CoreActivity
import consent.ConsentStateHolder
import consent.ConsentViewModel
import consent.FragmentArgsProvider
import consent.LazyStoreProvider
import notification.ui.DoctorListViewModel
import notification.ui.FragmentProvider
import notification.ui.NotificationViewModel
import notification.ui.ProviderLambda

class ViewModelFactoryProvider(
    private val source: Any,
    private val scope: vb.b_2,
    private val kind: Int
) : () -> Any? {

    /**
     * Source must have the type that kind expects; a mismatch throws ClassCastException at invoke
     * time, not at construction. For example, kind 2 with a ConsentsActivity source fails at the
     * cast. Any kind outside 0 to 8 falls into the else branch and needs a LazyStoreProvider.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> La.d.k(source as CoreActivity, NavigationViewModel::class, null, null, scope)
            1 -> La.d.k(source as ConsentDetailActivity, ConsentStateHolder::class, null, null, scope)
            // Kinds 2, 6 and 8 take the provider's fragment property as the owner, while kinds 4,
            // 5 and 7 and the default branch call the provider to get it.
            2 -> La.d.k((source as FragmentArgsProvider).fragment, ConsentViewModel::class, null, null, scope)
            3 -> La.d.k(source as ConsentsActivity, ConsentsState::class, null, null, scope)
            4 -> La.d.k((source as ContextProvider).invoke(), NavigationViewModel::class, null, null, scope)
            5 -> La.d.k((source as ProviderLambda).invoke(), MyActivitiesViewModel::class, null, null, scope)
            6 -> La.d.k((source as ProviderLambda).fragment, DoctorListViewModel::class, null, null, scope)
            7 -> La.d.k((source as FragmentProvider).invoke(), NavigationViewModel::class, null, null, scope)
            8 -> La.d.k((source as FragmentProvider).fragment, NotificationViewModel::class, null, null, scope)
            else -> La.d.k((source as LazyStoreProvider)(), NavigationViewModel::class, null, null, scope)
        }
}
