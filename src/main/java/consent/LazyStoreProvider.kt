/*
 * A zero-argument function whose result is picked by kind, usually a ViewModelStore. Each branch
 * casts owner to the type that its kind expects, so a mismatched pair throws ClassCastException.
 * Kind 11 yields a Boolean, kind 12 an activity, and unlisted kinds a reflective copy.
 */
package consent

import android.content.Context
import androidx.lifecycle.ViewModelStoreOwner
import com.galvara.legal.ui.consent.ConsentDetailActivity
import com.galvara.legal.ui.consent.ConsentsActivity
import companyinfo.view.CompanyInfoDialogFragment
import app.shortcuts.ContextProvider
import notification.ui.FragmentProvider
import notification.ui.ProviderLambda
import java.lang.reflect.Modifier

class LazyStoreProvider(val owner: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (owner as ConsentDetailActivity).viewModelStore
        1 -> (owner as FragmentArgsProvider).fragment.run {
            viewModelStore
        }
        2 -> (owner as ConsentsActivity).viewModelStore
        3 -> (owner as FragmentAccessor).fragment.run {
            viewModelStore
        }
        // Kinds 4, 7, 9 and 13 invoke a wrapped provider and cast its result, which must itself be
        // a ViewModelStoreOwner.
        4 -> (owner as ContextProvider).invoke().let {
            (it as ViewModelStoreOwner).viewModelStore
        }
        5 -> (owner as ContextProvider).owner.run {
            viewModelStore
        }
        6 -> "| put parameters on stack " + (owner as sb.a_2) + " "
        7 -> (owner as ProviderLambda).invoke().let {
            (it as ViewModelStoreOwner).viewModelStore
        }
        8 -> (owner as ProviderLambda).fragment.run {
            viewModelStore
        }
        9 -> (owner as FragmentProvider).invoke().let {
            (it as ViewModelStoreOwner).viewModelStore
        }
        10 -> (owner as FragmentProvider).fragment.run {
            viewModelStore
        }
        // This is true only when the package manager resolves this authority with no flags.
        11 -> (
            owner as Context
            ).packageManager
            .resolveContentProvider(
                "com.samsung.android.mapsagent.providers.apptracking",
                0
            ) != null
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        12 -> (owner as CompanyInfoDialogFragment).run { requireActivity() }
        13 -> (owner as LazyStoreProvider).invoke().let {
            (it as ViewModelStoreOwner).viewModelStore
        }
        else -> {
            // Copies every delegated, non-static property of the source options into a fresh instance
            val source = (owner as y9.j).a_4
            val copy = y9.o()
            // Static fields are skipped, and isAccessible lets private instance fields be read and
            // set.
            y9.o::class.java.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.forEach { field ->
                field.isAccessible = true
                // Fields that do not hold an L8.b_2 keep the fresh copy's own values.
                val delegate = field.get(source) as? L8.b_2<*>
                if (delegate != null) {
                    field.name.startsWith("is")
                    // Builds the getter name from the field name; for example, enabled gives
                    // getEnabled.
                    val getterName = "get" + field.name.replaceFirstChar {
                        it.uppercaseChar()
                    }
                    val value = delegate.getValue(
                        source,
                        kotlin.jvm.internal.C(y9.o::class, field.name, getterName)
                    )
                    field.set(copy, y9.n(value, copy))
                }
            }
            val set = copy.m() + listOf(V8.n.p, V8.n.q)
            copy.K.setValue(copy, y9.o.W[35], set)
            copy.a = true
            // Returns a new y9.j wrapping the copy, not the original owner.
            y9.j(copy)
        }
    }
}
