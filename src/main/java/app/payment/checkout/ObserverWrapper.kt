package app.payment.checkout

import activity.detail.ui.SwitchFunction
import address.AddressListCallback
import androidx.lifecycle.Observer
import androidx.navigation.internal.g
import app.dispatch.ActionDispatcher
import app.doctor.appointment.AppointmentItemHandler
import app.doctor.detail.PrivilegeBenefitListCallback
import app.privilege.BindablePrivilegeListObserver
import app.privilege.PrivilegeListObserver
import app.search.SearchHistoryCallback
import app.search.SearchSuggestionLambda
import consent.ConsentListAction
import event.EventCallback
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.s_2
import listener.ValueListener

/** Observer that forwards each change to a wrapped function whose concrete type is selected by [kind]. */
class ObserverWrapper : Observer<Any?>, FunctionAdapter {
    /**
     * Selects the runtime type that target is cast to in getFunctionDelegate and onChanged; values
     * 0 to 27 each name one type, and any other value, including a negative one, falls through to
     * ConsentListAction.
     */
    @JvmField
    val kind: Int

    /**
     * Typed as Function<*> so one field can hold every kind; its actual class must match kind,
     * otherwise the casts below throw ClassCastException on first use.
     */
    @JvmField
    val target: Function<*>

    /**
     * Fixes kind at 4, so onChanged calls target as a plain Function1 and equals and hashCode use
     * target directly.
     */
    constructor(function1: Function1<Any?, *>) {
        kind = 4
        // The cast runs at construction, so a function that is not an s_2 fails here rather than
        // when the first change arrives.
        target = function1 as s_2
    }

    /**
     * Kind is taken as given with no check; a mismatch with the function's type only shows when a
     * later method casts target.
     */
    constructor(function1: Function1<Any?, *>, kind: Int) {
        this.kind = kind
        target = function1
    }

    override fun equals(obj: Any?): Boolean {
        val my = target
        when (kind) {
            // Kinds 4, 5 and 6 compare the raw target without casting it. For example, two
            // wrappers around the same ValueListener, one with kind 4 and one with kind 5, are
            // equal: the first compares its target with the second's delegate, which is that same
            // object.
            4, 5, 6 -> {
                // Anything that is not both an Observer and a FunctionAdapter, null included, is
                // unequal. Because the comparison is by delegate, a new wrapper around an existing
                // function equals the wrapper already holding it.
                if (obj is Observer<*> && obj is FunctionAdapter) {
                    return my == obj.getFunctionDelegate()
                }
                return false
            }
            else -> {
                if (obj is Observer<*> && obj is FunctionAdapter) {
                    return getFunctionDelegate() == obj.getFunctionDelegate()
                }
                return false
            }
        }
    }

    /**
     * The cast only checks the type and returns the same object, so every kind yields target
     * itself; kinds outside 0 to 27 reach the final ConsentListAction cast.
     */
    override fun getFunctionDelegate(): Function<*> {
        when (kind) {
            0 -> return target as DeliveryServiceObserver
            1 -> return target as ActionDispatcher
            2 -> return target as AddressListCallback
            3 -> return target as ActionDispatcher
            4 -> return target as s_2
            5 -> return target as ValueListener
            6 -> return target as EventCallback
            7 -> return target as AppointmentItemHandler
            8 -> return target as BindablePrivilegeListObserver
            9 -> return target as PrivilegeListObserver
            10 -> return target as ActionDispatcher
            11 -> return target as SearchHistoryCallback
            12 -> return target as SearchSuggestionLambda
            13 -> return target as ActionDispatcher
            14 -> return target as g
            15 -> return target as g
            16 -> return target as g
            17 -> return target as g
            18 -> return target as g
            19 -> return target as g
            20 -> return target as g
            21 -> return target as PrivilegeBenefitListCallback
            22 -> return target as g
            23 -> return target as g
            24 -> return target as SwitchFunction
            25 -> return target as SwitchFunction
            26 -> return target as SwitchFunction
            27 -> return target as SwitchFunction
        }
        return target as ConsentListAction
    }

    /**
     * Mirrors equals: the delegate is the same object as target, so wrappers that compare equal
     * also give equal hash codes.
     */
    override fun hashCode(): Int {
        val obj = target
        return when (kind) {
            4, 5, 6 -> obj.hashCode()
            else -> getFunctionDelegate().hashCode()
        }
    }

    /**
     * Needed for the generic Function1 cast of kind 4; every other kind casts to a non-generic
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Passes the value through unchanged, null included, to the function chosen by kind.
        when (kind) {
            0 -> (target as DeliveryServiceObserver).invoke(value)
            1 -> (target as ActionDispatcher).invoke(value)
            2 -> (target as AddressListCallback).invoke(value)
            3 -> (target as ActionDispatcher).invoke(value)
            4 -> (target as Function1<Any?, *>).invoke(value)
            5 -> (target as ValueListener).invoke(value)
            6 -> (target as EventCallback).invoke(value)
            7 -> (target as AppointmentItemHandler).invoke(value)
            8 -> (target as BindablePrivilegeListObserver).invoke(value)
            9 -> (target as PrivilegeListObserver).invoke(value)
            10 -> (target as ActionDispatcher).invoke(value)
            11 -> (target as SearchHistoryCallback).invoke(value)
            12 -> (target as SearchSuggestionLambda).invoke(value)
            13 -> (target as ActionDispatcher).invoke(value)
            14 -> (target as g).invoke(value)
            15 -> (target as g).invoke(value)
            16 -> (target as g).invoke(value)
            17 -> (target as g).invoke(value)
            18 -> (target as g).invoke(value)
            19 -> (target as g).invoke(value)
            20 -> (target as g).invoke(value)
            21 -> (target as PrivilegeBenefitListCallback).invoke(value)
            22 -> (target as g).invoke(value)
            23 -> (target as g).invoke(value)
            24 -> (target as SwitchFunction).invoke(value)
            25 -> (target as SwitchFunction).invoke(value)
            26 -> (target as SwitchFunction).invoke(value)
            27 -> (target as SwitchFunction).invoke(value)
            else -> (target as ConsentListAction).invoke(value)
        }
    }
}
