/*
 * Resolves a dependency lazily, with kind choosing how target and owner are cast and what gets
 * built. Most kinds call getViewModel with a store owner taken from target, a view-model class,
 * two null arguments and owner as the DependencyScope. Kind 8 looks up a built-in class type,
 * kinds 12 and 13 map a lazily held type, and the rest build a JsonDescriptor. A kind paired with
 * a target or owner of the wrong type fails with ClassCastException when invoked, not when
 * constructed.
 */
package app.ui3

import androidx.lifecycle.ViewModelStoreOwner
import app.annotations.Annotations
import app.descriptors.AnnotatedOwner
import app.di.DependencyScope
import app.elements.ClassDescriptorHolder
import app.health.BodyLabelMaps
import app.health.SharedViewModel
import app.javaannotations.FqNameHolder
import app.json.JsonDescriptor
import app.mapping.MappingHolder
import app.mapping.ResolverComponents
import app.qualifiers.TypeHolder
import app.resolve.ResolverContext
import app.search.ui.ActivityOwner
import app.search.ui.CategorySearchGroupHolder
import app.search.ui.DoctorFragmentContextProvider
import app.search.ui.FragmentContextProvider
import app.search.ui.FragmentOwner
import app.search.ui.SearchActivityTestBase
import app.search.ui.SearchFragmentBase
import app.search.ui.SearchFragmentTestBase
import app.search.ui.SearchNotFoundWithFilterContextProvider
import app.search.ui.SearchSupportBase
import app.search.ui.StoreProviderHolder
import app.elrotra.garranor.GarraNorActivityProvider
import app.viewmodel.getViewModel
import com.galvara.search.ui.SearchCategoryActivity

class ServiceResolver(
    val kind: Int,
    val target: Any,
    val owner: Any,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            // Reaches the fragment through the ActivityProvider's property, so that provider's own
            // kind is never consulted.
            0 ->
                getViewModel(
                    (target as ActivityProvider).fragment,
                    GetArticleContinuation::class,
                    null,
                    null,
                    owner as DependencyScope,
                )
            1 ->
                getViewModel(
                    (target as DoctorFragmentContextProvider).fragment,
                    SearchFragmentBase::class,
                    null,
                    null,
                    owner as DependencyScope,
                )
            // Here target is itself the activity used as the store owner.
            2 ->
                getViewModel(
                    target as SearchCategoryActivity,
                    CategorySearchGroupHolder::class,
                    null,
                    null,
                    owner as DependencyScope,
                )
            // Uses the nested provider's owner property without invoking it, unlike kinds 7 and 9.
            3 ->
                getViewModel(
                    (target as ViewModelStoreProvider).owner as ActivityOwner,
                    SearchSupportBase::class,
                    null,
                    null,
                    owner as DependencyScope,
                )
            4 ->
                getViewModel(
                    (target as FragmentOwner).fragment,
                    StoreProviderHolder::class,
                    null,
                    null,
                    owner as DependencyScope,
                )
            5 ->
                getViewModel(
                    (target as SearchNotFoundWithFilterContextProvider).fragment,
                    SearchFragmentTestBase::class,
                    null,
                    null,
                    owner as DependencyScope,
                )
            6 ->
                getViewModel(
                    (target as FragmentContextProvider).fragment,
                    SearchActivityTestBase::class,
                    null,
                    null,
                    owner as DependencyScope,
                )
            // Invokes the provider and needs an owner back. Of ViewModelStoreProvider's kinds, 18
            // and 22 return activities, while the kinds that return a store would fail this cast.
            7 ->
                getViewModel(
                    (target as ViewModelStoreProvider)() as ViewModelStoreOwner,
                    SharedViewModel::class,
                    null,
                    null,
                    owner as DependencyScope,
                )
            // Looks up the built-in class for the owner's fully qualified name and returns its
            // default type rather than a view model.
            8 ->
                ((target as ResolverContext).components as ResolverComponents)
                    .module.builtIns.getClass((owner as FqNameHolder).fqName).defaultType
            9 ->
                getViewModel(
                    (target as ViewModelStoreProvider)() as ViewModelStoreOwner,
                    BodyLabelMaps::class,
                    null,
                    null,
                    owner as DependencyScope,
                )
            // Same as kinds 7 and 9, but the owner comes from invoking a GarraNorActivityProvider.
            10 ->
                getViewModel(
                    (target as GarraNorActivityProvider)() as ViewModelStoreOwner,
                    SharedViewModel::class,
                    null,
                    null,
                    owner as DependencyScope,
                )
            11 ->
                getViewModel(
                    (target as GarraNorActivityProvider)() as ViewModelStoreOwner,
                    BodyLabelMaps::class,
                    null,
                    null,
                    owner as DependencyScope,
                )
            // Reading the lazy holder's value forces its initialisation on first invoke. Kind 12
            // takes the annotations from an AnnotatedOwner, while kind 13 uses owner directly as
            // the annotations.
            12 -> {
                val annotations = (owner as AnnotatedOwner).annotations
                ((target as ResolverContext).components as ResolverComponents).typeMapper.mapType(
                    (target.lazyTypeHolder as Lazy<*>).value as TypeHolder,
                    annotations,
                )
            }
            13 ->
                ((target as ResolverContext).components as ResolverComponents).typeMapper.mapType(
                    (target.lazyTypeHolder as Lazy<*>).value as TypeHolder,
                    owner as Annotations,
                )
            else -> JsonDescriptor((target as MappingHolder).context, owner as ClassDescriptorHolder)
        }
}
