/*
 * Adapts a Kotlin function of one argument to a lifecycle Observer, so a lambda can be registered
 * wherever an Observer is expected. Each change is forwarded unchanged to the wrapped function.
 * Equality and hashing are defined on that function through the FunctionAdapter delegate, not on
 * the wrapper. Every method branches on kind, but each branch, including else, does the same
 * thing, so kind has no effect on behaviour.
 */
package app.payment.checkout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * The constructor stores kind, but no method reads it except in the when selectors, so two
 * instances that differ only in kind compare equal.
 */
class FunctionObserver2(
    private val function: (Any?) -> Unit,
    private val kind: Int
) : Observer<Any?>, FunctionAdapter {
    /**
     * Passes value straight to function for every kind from 0 through 28 and for any other kind,
     * including negative ones. Null values are forwarded as they are, and exceptions thrown by
     * function propagate to the caller of onChanged.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                function(value)
            }

            1 -> {
                function(value)

            }
            2 -> {
                function(value)

            }
            3 -> {
                function(value)

            }
            4 -> {
                function(value)

            }
            5 -> {
                function(value)

            }
            6 -> {
                function(value)

            }
            7 -> {
                function(value)

            }
            8 -> {
                function(value)

            }
            9 -> {
                function(value)

            }
            10 -> {
                function(value)

            }
            11 -> {
                function(value)

            }
            12 -> {
                function(value)

            }
            13 -> {
                function(value)

            }
            14 -> {
                function(value)

            }
            15 -> {
                function(value)

            }
            16 -> {
                function(value)

            }
            17 -> {
                function(value)

            }
            18 -> {
                function(value)
            }

            19 -> {
                function(value)
            }

            20 -> {
                function(value)
            }

            21 -> {
                function(value)
            }

            22 -> {
                function(value)
            }

            23 -> {
                function(value)
            }
            24 -> {
                function(value)
            }

            25 -> {
                function(value)
            }

            26 -> {
                function(value)
            }

            27 -> {
                function(value)
            }

            28 -> {
                function(value)
            }

            else -> {
                // Reached for any kind above 28 or below 0, and behaves exactly like the numbered
                // cases.
                function(value)
            }
        }
    }

    /**
     * Two observers are equal when the other object is both an Observer and a FunctionAdapter and
     * both delegates are equal. Because the check goes through the other object's
     * getFunctionDelegate, a different adapter class wrapping the same function also counts as
     * equal. Any lookup by equality therefore treats such wrappers as one observer.
     */
    override fun equals(other: Any?): Boolean {
        when (kind) {
            0 -> {
                // The explicit cast is needed to call getFunctionDelegate on other, and the
                // preceding is-checks guarantee it cannot fail. A null other fails the first check
                // and yields false.
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            1 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            2 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            3 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            4 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            5 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            6 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            7 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            8 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            9 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            10 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            11 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            12 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            13 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            14 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            15 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            16 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            17 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            18 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }

            19 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            20 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }

            21 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }

            22 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }

            23 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }

            24 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }

            25 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
            26 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }

            27 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }

            28 -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }

            else -> {
                return other is Observer<*> && other is FunctionAdapter&& getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

            }
        }
    }

    /**
     * Hashes only the delegate, which keeps hashCode consistent with equals: wrappers that compare
     * equal share a delegate and so share a hash, whatever their kind.
     */
    override fun hashCode(): Int {
        when (kind) {
            0 -> {
                return getFunctionDelegate().hashCode()


            }
            1 -> {
                return getFunctionDelegate().hashCode()

            }
            2 -> {
                return getFunctionDelegate().hashCode()

            }
            3 -> {
                return getFunctionDelegate().hashCode()

            }
            4 -> {
                return getFunctionDelegate().hashCode()

            }
            5 -> {
                return getFunctionDelegate().hashCode()

            }
            6 -> {
                return getFunctionDelegate().hashCode()

            }
            7 -> {
                return getFunctionDelegate().hashCode()

            }
            8 -> {
                return getFunctionDelegate().hashCode()

            }
            9 -> {
                return getFunctionDelegate().hashCode()

            }
            10 -> {
                return getFunctionDelegate().hashCode()

            }
            11 -> {
                return getFunctionDelegate().hashCode()

            }
            12 -> {
                return getFunctionDelegate().hashCode()

            }
            13 -> {
                return getFunctionDelegate().hashCode()

            }
            14 -> {
                return getFunctionDelegate().hashCode()

            }
            15 -> {
                return getFunctionDelegate().hashCode()

            }
            16 -> {
                return getFunctionDelegate().hashCode()

            }
            17 -> {
                return getFunctionDelegate().hashCode()

            }
            18 -> {
                return getFunctionDelegate().hashCode()

            }
            19 -> {
                return getFunctionDelegate().hashCode()

            }
            20 -> {
                return getFunctionDelegate().hashCode()

            }
            21 -> {
                return getFunctionDelegate().hashCode()

            }
            22 -> {
                return getFunctionDelegate().hashCode()

            }
            23 -> {
                return getFunctionDelegate().hashCode()

            }
            24 -> {
                return getFunctionDelegate().hashCode()

            }
            25 -> {
                return getFunctionDelegate().hashCode()

            }
            26 -> {
                return getFunctionDelegate().hashCode()

            }
            27 -> {
                return getFunctionDelegate().hashCode()

            }
            28 -> {
                return getFunctionDelegate().hashCode()

            }
            else -> {
                return getFunctionDelegate().hashCode()

            }
        }
    }

    /**
     * Returns the wrapped function itself for every kind. Both equals and hashCode depend on this,
     * so changing what it returns changes observer identity.
     */
    override fun getFunctionDelegate(): Function<*> {
        when (kind) {
            0 -> {
                return function

            }
            1 -> {
                return function

            }
            2 -> {
                return function

            }
            3 -> {
                return function

            }
            4 -> {
                return function

            }
            5 -> {
                return function

            }
            6 -> {
                return function

            }
            7 -> {
                return function

            }
            8 -> {
                return function

            }
            9 -> {
                return function

            }
            10 -> {
                return function

            }
            11 -> {
                return function

            }
            12 -> {
                return function

            }
            13 -> {
                return function

            }
            14 -> {
                return function

            }
            15 -> {
                return function

            }
            16 -> {
                return function

            }
            17 -> {
                return function

            }
            18 -> {
                return function

            }
            19 -> {
                return function

            }
            20 -> {
                return function

            }
            21 -> {
                return function

            }
            22 -> {
                return function

            }
            23 -> {
                return function

            }
            24 -> {
                return function

            }
            25 -> {
                return function

            }
            26 -> {
                return function

            }
            27 -> {
                return function

            }
            28 -> {
                return function

            }
            else -> {
                return function

            }
        }
    }
}
