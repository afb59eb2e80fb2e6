/*
 * Packs many zero-argument actions into one function object: the constructor's integer kind picks
 * which branch invoke runs, and the target and kclass fields carry the two values that branch
 * needs. Most branches pass an owner, taken from target, to KoinResolver.resolve together with a
 * class literal, two nulls and kclass as a KoinScope. Other branches resolve a function descriptor
 * by its JVM signature, map a type's arguments to KTypeProjection values, substitute a lazily
 * loaded type list, or render an annotation-like string. Each branch casts the fields to the types
 * it expects, so a caller must pair each kind with matching values.
 */
package app.tutorial.di

import androidx.lifecycle.ViewModelStoreOwner
import annotations.EntryRenderer
import app.appointment.tutorial.BookAppointmentTutorial
import app.appointment.tutorial.TutorialProvider
import app.consult.tutorial.ConsultViewModel
import app.injection2.DeclarationScope
import app.injection2.DescriptorUtils
import app.injection2.FunctionResolver
import app.injection2.SignatureRenderer
import app.injection2.TypeMappingLambda
import app.injection2.TypeParameterMapper
import app.injection2.TypeSubstitutionContext
import medicine.tutorial.ListViewModel
import app.profile.ViewModelStoreFactory
import app.privilege.tutorial.TutorialPrivilegeTask
import app.search.CategorySearchGroupItem
import app.search.DoctorSearchResultProvider
import app.search.FilterBottomSheetFragment
import app.search.RecentSearchViewModel
import app.search.SearchFilterStateHolder
import app.search.SearchHistoryContextProvider
import app.search.SearchNotFoundWithFilterLambda
import app.search.SearchPlaceholderItem
import app.search.SearchSavedState
import app.search.SearchStateHolder
import app.search.SearchSuggestionProvider
import app.tls.KoinResolver
import app.tutorials.AppointmentHolder
import app.tutorials.TutorialsEmptyItem
import app.tutorials.TutorialsPlaceholderItem
import app.webapp.KoinLazyProvider
import app.webapp.RefreshTokenViewModel
import app.webapp.UserSessionViewModel
import com.galvara.search.ui.SearchCategoryActivity
import com.galvara.webapp.ui.InAppWebActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.TutorialsActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.consult.ConsultDoctorTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialActivity
import descriptors.FunctionDescriptor
import errors.UnresolvedFunctionException
import names.Name2
import scope.KoinScope
import types.TypeProjection
import types.UnwrappedType
import types.Variance
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Runs one of several captured actions, chosen by [kind], on the two captured values.
 */
@Suppress("UNCHECKED_CAST")
internal class DependencyProvider(
    private val kind: Int,
    private val target: Any?,
    private val `kclass`: Any?,
) : (() -> Any?) {
    /**
     * Each branch reinterprets target and kclass. A mismatched pair throws ClassCastException. Any
     * kind outside 0 to 28, including negative values, falls to the else branch.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Reading the lazy value may trigger its initializer. A null result is treated as
                // an empty list, so the mapping below then returns an empty list.
                val publicationLazy1: Lazy<List<UnwrappedType>?> = (target as EditUserProfileViewModel).itemsLazy
                // Each element is substituted with kclass, which is cast once per element. The
                // result keeps the source order and length.
                return (publicationLazy1.value ?: emptyList()).map { it.substitute(kclass as PrescriptionDetailContinuation) }
            }
            // Kinds 1 to 6 take the owner from a fragment or owner property of target. Kinds 7 and
            // 9 use target itself as the owner.
            1 -> return KoinResolver.resolve((target as DoctorSearchResultProvider).fragment, SearchSavedState::class, null, null, kclass as KoinScope)
            2 -> return KoinResolver.resolve(target as SearchCategoryActivity, CategorySearchGroupItem::class, null, null, kclass as KoinScope)
            // The owner is cast to FilterBottomSheetFragment. An owner of any other type throws
            // here, before resolve is called.
            3 -> return KoinResolver.resolve((target as ViewModelStoreFactory).owner as FilterBottomSheetFragment, SearchPlaceholderItem::class, null, null, kclass as KoinScope)
            4 -> return KoinResolver.resolve((target as SearchHistoryContextProvider).fragment, RecentSearchViewModel::class, null, null, kclass as KoinScope)
            5 -> return KoinResolver.resolve((target as SearchNotFoundWithFilterLambda).fragment, SearchStateHolder::class, null, null, kclass as KoinScope)
            6 -> return KoinResolver.resolve((target as SearchSuggestionProvider).fragment, SearchFilterStateHolder::class, null, null, kclass as KoinScope)
            7 -> return KoinResolver.resolve(target as TutorialsActivity, TutorialsPlaceholderItem::class, null, null, kclass as KoinScope)
            8 -> return KoinResolver.resolve((target as ViewModelStoreFactory).owner as AppointmentHolder, TutorialsEmptyItem::class, null, null, kclass as KoinScope)
            9 -> return KoinResolver.resolve(target as AppointmentTutorialActivity, BookAppointmentTutorial::class, null, null, kclass as KoinScope)
            // Here target is invoked as a function, and its result must be a ViewModelStoreOwner.
            // Kinds 10 and 11 issue the same call, and so do kinds 12 to 16.
            10 -> return KoinResolver.resolve((target as ViewModelStoreFactory)() as ViewModelStoreOwner, BookAppointmentTutorial::class, null, null, kclass as KoinScope)
            11 -> return KoinResolver.resolve((target as ViewModelStoreFactory)() as ViewModelStoreOwner, BookAppointmentTutorial::class, null, null, kclass as KoinScope)
            12 -> return KoinResolver.resolve((target as TutorialProvider)() as ViewModelStoreOwner, BookAppointmentTutorial::class, null, null, kclass as KoinScope)
            13 -> return KoinResolver.resolve((target as TutorialProvider)() as ViewModelStoreOwner, BookAppointmentTutorial::class, null, null, kclass as KoinScope)
            14 -> return KoinResolver.resolve((target as TutorialProvider)() as ViewModelStoreOwner, BookAppointmentTutorial::class, null, null, kclass as KoinScope)
            15 -> return KoinResolver.resolve((target as TutorialProvider)() as ViewModelStoreOwner, BookAppointmentTutorial::class, null, null, kclass as KoinScope)
            16 -> return KoinResolver.resolve((target as TutorialProvider)() as ViewModelStoreOwner, BookAppointmentTutorial::class, null, null, kclass as KoinScope)
            17 -> {
                val functionResolver = target as FunctionResolver
                val declarationscope: DeclarationScope = functionResolver.scope
                val jvmsignature: String = functionResolver.signature
                // In this branch kclass holds a member name. The value "<init>" selects the
                // scope's constructors instead of named members.
                val role = `kclass` as String
                val iterable =
                    if (role == "<init>") {
                        declarationscope.constructors().toList()
                    } else {
                        declarationscope.getMembers(Name2.identifier(role))
                    }
                // Keeps only the candidates whose rendered JVM signature equals the signature
                // stored on the resolver.
                val listFilter: List<FunctionDescriptor> =
                    iterable.filter { it: FunctionDescriptor ->
                        jvmsignature == DescriptorUtils.jvmSignature(it).signature()
                    }
                // The lookup succeeds only on exactly one match. Zero matches, or two candidates
                // rendering the same signature, both reach the throw.
                return if (listFilter.size == 1) {
                    listFilter.single()
                } else {
                    // The message lists every candidate by role, not only the filtered ones, one
                    // rendered signature per line.
                    val membersText: String =
                        iterable.joinToString(separator = "\n", transform = SignatureRenderer.renderer)
                    // With no candidates the message ends in " no members found". For example,
                    // role "foo" gives "Function 'foo' (JVM signature: …) not resolved in <scope>:
                    // no members found".
                    val items: String =
                        if (membersText.isEmpty()) {
                            " no members found"
                        } else {
                            "\n$membersText"
                        }
                    throw UnresolvedFunctionException("Function '$role' (JVM signature: $jvmsignature) not resolved in $declarationscope:$items")
                }
            }
            // Kind 18 is the one the secondary constructor selects. Here kclass is an optional
            // provider that only decides whether argument mappers are built.
            18 -> {
                val typesubstitutioncontext = target as TypeSubstitutionContext
                val list: List<TypeProjection> = typesubstitutioncontext.type.arguments
                // Returning early means the lazy below is never created for a type without
                // arguments.
                if (list.isEmpty()) {
                    return emptyList<KTypeProjection>()
                }
                // A single lazy is shared by every argument's mapper. PUBLICATION mode lets
                // concurrent first reads each run TypeMappingLambda, but all of them then see one
                // published value.
                val typeFromLazy =
                    lazy(
                        LazyThreadSafetyMode.PUBLICATION,
                        TypeMappingLambda(typesubstitutioncontext, 0)
                    )
                // Star projections stay STAR; every other argument keeps its variance.
                return list.mapIndexed { index, typeProjection ->
                    if (typeProjection.isStarProjection) {
                        // A star projection carries no type, so no argument context is built for
                        // it.
                        KTypeProjection.STAR
                    } else {
                        // Each argument gets its own context from its own type. If kclass is null,
                        // the mapper is null; otherwise the mapper records the parent context, the
                        // argument's index and the shared lazy.
                        val argumentContext = TypeSubstitutionContext(
                            typeProjection.type,
                            if (`kclass` == null) null else TypeParameterMapper(typesubstitutioncontext, index, typeFromLazy)
                        )
                        // The when covers the three Variance values. For example, an argument
                        // declared out T becomes KTypeProjection(KVariance.OUT, …), and plain T
                        // becomes invariant.
                        when (typeProjection.projectionKind) {
                            Variance.INVARIANT -> KTypeProjection.invariant(argumentContext)
                            Variance.IN_VARIANCE -> KTypeProjection(KVariance.IN, argumentContext)
                            Variance.OUT_VARIANCE -> KTypeProjection(KVariance.OUT, argumentContext)
                        }
                    }
                }
            }
            19 -> return KoinResolver.resolve(target as ConsultDoctorTutorialActivity, ConsultViewModel::class, null, null, kclass as KoinScope)
            20 -> return KoinResolver.resolve((target as TutorialProvider)() as ViewModelStoreOwner, ConsultViewModel::class, null, null, kclass as KoinScope)
            21 -> return KoinResolver.resolve((target as TutorialProvider)() as ViewModelStoreOwner, ConsultViewModel::class, null, null, kclass as KoinScope)
            // Builds '@', then the class's canonical name, then the map entries joined by ", "
            // inside parentheses. An empty map gives "@a.B()".
            22 -> return buildString {
                append('@')
                // getCanonicalName returns null for local and anonymous classes, and appending
                // null writes the text "null".
                append((target as Class<*>).getCanonicalName())
                (`kclass` as Map<*, *>).entries.joinTo(this, ", ", "(", ")", transform = EntryRenderer.INSTANCE)
            }
            23 -> return KoinResolver.resolve(target as MedicineTutorialActivity, ListViewModel::class, null, null, kclass as KoinScope)
            24 -> return KoinResolver.resolve((target as TutorialProvider)() as ViewModelStoreOwner, ListViewModel::class, null, null, kclass as KoinScope)
            25 -> return KoinResolver.resolve((target as TutorialProvider)() as ViewModelStoreOwner, ListViewModel::class, null, null, kclass as KoinScope)
            26 -> return KoinResolver.resolve((target as TutorialProvider)() as ViewModelStoreOwner, ListViewModel::class, null, null, kclass as KoinScope)
            27 -> return KoinResolver.resolve((target as KoinLazyProvider).source, RefreshTokenViewModel::class, null, null, kclass as KoinScope)
            28 -> return KoinResolver.resolve(target as InAppWebActivity, UserSessionViewModel::class, null, null, kclass as KoinScope)
            else -> return KoinResolver.resolve(target as AddPrivilegeTutorialActivity, TutorialPrivilegeTask::class, null, null, kclass as KoinScope)
        }
    }

    /**
     * Fixes kind 18 and stores typeProvider in kclass. Only whether it is null matters to invoke,
     * because a null provider turns off argument mappers.
     */
    internal constructor(typesubstitutioncontext: TypeSubstitutionContext, typeProvider: (() -> Any?)?) : this(18, typesubstitutioncontext, typeProvider)
}
