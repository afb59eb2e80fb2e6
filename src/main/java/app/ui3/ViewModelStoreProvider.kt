/*
 * Returns a value derived from owner, chosen by kind. Most often this is a ViewModelStore, but it
 * can also be an activity, a string array or an annotation argument map, so callers must cast the
 * result to what their kind produces. Many kinds come in pairs: one invokes a context provider and
 * takes the store of the owner it returns, the other reads the store of the provider's fragment
 * directly. Some kinds wrap another ViewModelStoreProvider, so providers nest and the inner kind
 * must yield a ViewModelStoreOwner.
 */
package app.ui3

import androidx.lifecycle.ViewModelStoreOwner
import app.annotations.EnumEntry
import app.builtins.StandardNames
import app.constants.EnumConstantValue
import app.elements.ClassLiteralValue
import app.elements.JavaClassElement
import app.javaannotations.AnnotationHolder
import app.javaannotations.AnnotationKeys
import app.javaannotations.AnnotationLoader
import app.javaannotations.AnnotationRegistry
import app.names.ClassId
import app.names.TypeName
import app.qualifiers.ConfigurationEntry
import app.qualifiers.ConfigurationHolder
import app.reflection.resolveType
import app.search.ui.ActivityOwner
import app.search.ui.DoctorFragmentContextProvider
import app.search.ui.FragmentContextProvider
import app.search.ui.FragmentOwner
import app.search.ui.SearchHomeContextProvider
import app.search.ui.SearchNotFoundNoFilterContextProvider
import app.search.ui.SearchNotFoundWithFilterContextProvider
import app.elrotra.garranor.GarraNorActivityProvider
import app.elrotra.garranor.GarraNorFragment
import com.galvara.search.ui.SearchActivity
import com.galvara.search.ui.SearchCategoryActivity
import ehr.EhrMenuFragment

class ViewModelStoreProvider(
    val owner: Any,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> (owner as ActivityProvider).fragment.viewModelStore
            1 ->
                ((owner as DoctorFragmentContextProvider)() as ViewModelStoreOwner).viewModelStore
            2 -> (owner as DoctorFragmentContextProvider).fragment.viewModelStore
            3 -> (owner as SearchActivity).viewModelStore
            4 -> (owner as SearchCategoryActivity).viewModelStore
            5 -> owner as ActivityOwner
            // Reads the nested provider's owner property without invoking it.
            6 ->
                ((owner as ViewModelStoreProvider).owner as ActivityOwner).viewModelStore
            7 ->
                ((owner as FragmentOwner)() as ViewModelStoreOwner).viewModelStore
            8 -> (owner as FragmentOwner).fragment.viewModelStore
            9 ->
                ((owner as SearchHomeContextProvider)() as ViewModelStoreOwner).viewModelStore
            10 -> (owner as SearchHomeContextProvider).fragment.viewModelStore
            11 ->
                ((owner as SearchNotFoundNoFilterContextProvider)() as ViewModelStoreOwner).viewModelStore
            12 ->
                (owner as SearchNotFoundNoFilterContextProvider).fragment.viewModelStore
            13 ->
                ((owner as SearchNotFoundWithFilterContextProvider)() as ViewModelStoreOwner).viewModelStore
            14 ->
                (owner as SearchNotFoundWithFilterContextProvider).fragment.viewModelStore
            15 ->
                ((owner as FragmentContextProvider)() as ViewModelStoreOwner).viewModelStore
            16 -> (owner as FragmentContextProvider).fragment.viewModelStore
            17 -> {
                // Collects descriptions in insertion order with duplicates dropped. For example,
                // primary 'p', migration 'm' and override k to 'o' give [p, under-migration:m,
                // @k:o]; a null migration adds nothing.
                val cfg = owner as ConfigurationHolder
                buildSet {
                    add(cfg.primary.description)
                    cfg.migration?.let { add("under-migration:${it.description}") }
                    (cfg.overrides as Map<*, *>).forEach { (k, v) ->
                        add("@$k:${(v as ConfigurationEntry).description}")
                    }
                }.toTypedArray()
            }
            // Returns the host activity, a ViewModelStoreOwner, so it can serve as the inner
            // provider for kinds 19 and 23 and for ServiceResolver kinds 7 and 9. requireActivity
            // throws if the fragment is detached.
            18 -> (owner as EhrMenuFragment).requireActivity()
            19 ->
                ((owner as ViewModelStoreProvider)() as ViewModelStoreOwner).viewModelStore
            20 -> {
                // Only a JavaClassElement whose enum value name is registered in enumEntries
                // yields a map under enumEntryKey. Any other element, or an unregistered name,
                // yields an empty map.
                val holder = owner as AnnotationHolder
                val cls = holder.element as? JavaClassElement
                val entry =
                    if (cls != null) {
                        (AnnotationRegistry.enumEntries as Map<*, *>)[TypeName.of(cls.enumValue.name).asString()] as EnumEntry?
                    } else {
                        null
                    }
                val enumField =
                    if (entry != null) {
                        EnumConstantValue(ClassId.of(StandardNames.enumClassFqName), TypeName.of(entry.name))
                    } else {
                        null
                    }
                enumField?.let { mapOf(AnnotationKeys.enumEntryKey to it) } ?: emptyMap()
            }
            21 -> {
                // A class literal converts its value directly, while a Java class element is
                // resolved to a type first. Any other element, or a null from toValue, yields an
                // empty map.
                val holder = owner as AnnotationLoader
                val singleValue = holder.element
                val type =
                    when (singleValue) {
                        is ClassLiteralValue -> AnnotationRegistry.toValue(singleValue.value())
                        is JavaClassElement -> AnnotationRegistry.toValue(resolveType(singleValue))
                        else -> null
                    }
                type?.let { mapOf(AnnotationKeys.classValueKey to it) } ?: emptyMap()
            }
            22 -> (owner as GarraNorFragment).requireActivity()
            23 -> ((owner as ViewModelStoreProvider)() as ViewModelStoreOwner).viewModelStore
            // Kind 24 and every unlisted kind share this branch, so any out-of-range kind lands
            // here.
            24 -> ((owner as GarraNorActivityProvider)() as ViewModelStoreOwner).viewModelStore
            else -> ((owner as GarraNorActivityProvider)() as ViewModelStoreOwner).viewModelStore
        }
}
