/*
 * Supplies lazily computed values through one Function0 class, whose integer kind picks a branch
 * and the type that owner is cast to. Most branches return a ViewModelStore taken from an
 * activity, a fragment or a provider. Others return the owner itself or a fragment's host
 * activity. Some kinds expect owner to be another ViewModelStoreFactory, which lets one instance
 * wrap another. An owner that does not match its kind fails with ClassCastException.
 */
package app.profile

import androidx.lifecycle.ViewModelStoreOwner
import app.appointment.tutorial.AppointmentTutorialStepFourFragment
import app.appointment.tutorial.StepFiveFragment
import app.search.DoctorSearchResultProvider
import app.search.FilterBottomSheetFragment
import app.search.NotFoundNoFilterActivityProvider
import app.search.SearchHistoryContextProvider
import app.search.SearchHomeActivityProvider
import app.search.SearchNotFoundWithFilterLambda
import app.search.SearchSuggestionProvider
import app.tutorials.AppointmentHolder
import com.galvara.search.ui.SearchActivity
import com.galvara.search.ui.SearchCategoryActivity
import com.weldalia.elrotra.ui.profile.setting.ApplicationSettingActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.TutorialsActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import kotlin.jvm.internal.Lambda

// Shared producer; `kind` selects which value is produced for `owner`.
class ViewModelStoreFactory(
    val owner: Any,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Any kind that is not 0 to 28, negatives included, falls to the else branch. For example,
     * kind 9 with a SearchActivity owner returns that activity's store, while kind 9 with a
     * SearchCategoryActivity owner throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        // Kinds come in pairs for each provider: the even one invokes the provider and takes the
        // resulting owner's store, and the odd one uses the provider's fragment store. The same
        // pattern repeats for 7/8, 13/14, 15/16, 17/18, 19/20 and 21/22.
        0 -> ((owner as ProfileDependencyProvider).invoke() as ViewModelStoreOwner).viewModelStore
        1 -> (owner as ProfileDependencyProvider).fragment.viewModelStore
        2 -> N9.g((owner as N9.h).a())
        3 -> N9.c_2.s((owner as N9.G_2).b as Y8.T_2)
        4 -> P9.k.c(P9.j.CANNOT_COMPUTE_ERASED_BOUND, (owner as z.b_2).toString())
        5 -> (owner as ApplicationSettingActivity).viewModelStore
        6 -> (owner as O9.j).b?.invoke() as List<*>?
        7 -> ((owner as DoctorSearchResultProvider).invoke() as ViewModelStoreOwner).viewModelStore
        8 -> (owner as DoctorSearchResultProvider).fragment.viewModelStore
        9 -> (owner as SearchActivity).viewModelStore
        10 -> (owner as SearchCategoryActivity).viewModelStore
        // Returns the fragment itself rather than a store; kind 12 unwraps a factory that holds
        // such a fragment as its owner.
        11 -> owner as FilterBottomSheetFragment
        12 -> ((owner as ViewModelStoreFactory).owner as FilterBottomSheetFragment).viewModelStore
        13 -> ((owner as SearchHistoryContextProvider).invoke() as ViewModelStoreOwner).viewModelStore
        14 -> (owner as SearchHistoryContextProvider).fragment.viewModelStore
        15 -> ((owner as SearchHomeActivityProvider).invoke() as ViewModelStoreOwner).viewModelStore
        16 -> (owner as SearchHomeActivityProvider).fragment.viewModelStore
        17 -> ((owner as NotFoundNoFilterActivityProvider).invoke() as ViewModelStoreOwner).viewModelStore
        18 -> (owner as NotFoundNoFilterActivityProvider).fragment.viewModelStore
        19 -> ((owner as SearchNotFoundWithFilterLambda).invoke() as ViewModelStoreOwner).viewModelStore
        20 -> (owner as SearchNotFoundWithFilterLambda).fragment.viewModelStore
        21 -> ((owner as SearchSuggestionProvider).invoke() as ViewModelStoreOwner).viewModelStore
        22 -> (owner as SearchSuggestionProvider).fragment.viewModelStore
        23 -> (owner as TutorialsActivity).viewModelStore
        // Like kind 11, this returns the owner unchanged, and kind 25 reads the AppointmentHolder
        // back out of a wrapping factory.
        24 -> owner as AppointmentHolder
        25 -> ((owner as ViewModelStoreFactory).owner as AppointmentHolder).viewModelStore
        26 -> (owner as AppointmentTutorialActivity).viewModelStore
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        27 -> (owner as StepFiveFragment).requireActivity()
        // Invokes the wrapped factory and takes the store of whatever it returns. For example, an
        // inner kind 27 gives StepFiveFragment's host activity, so the result is that activity's
        // store.
        28 -> ((owner as ViewModelStoreFactory)() as ViewModelStoreOwner).viewModelStore
        else -> (owner as AppointmentTutorialStepFourFragment).requireActivity()
    }
}
