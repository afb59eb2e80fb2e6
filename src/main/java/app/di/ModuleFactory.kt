// Some branches call internal declarations of the Kotlin standard library and kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.di

import app.activeplans.AgreementByUrlViewModel
import app.activeplans.MyProgramsViewModel
import app.activeplans.PlanAuthViewModel
import broadcast.ScreenClosedNotifier
import app.cache.CacheHolder
import app.consultation.ConsultationListViewModel
import app.datasource.CacheDataSource
import app.datasource.LocalDataSource
import app.datasource.RemoteDataSource
import app.doctor.nav.AppointmentCalendarViewModel
import app.doctor.nav.DoctorDetailViewModel
import app.doctor.nav.DoctorInsurancesViewModel
import app.doctor.nav.PrivilegeBenefitDetailViewModel
import app.doctor.nav.PrivilegeBenefitsViewModel
import app.doctor.nav.SymptomGatheringViewModel
import app.feed.MessageViewModel
import app.feed.TimelineViewModel
import app.header.NetworkHeaderProvider
import app.home.HomeViewModel
import app.legacy.LegacyDoctorViewModel
import program.PlanListViewModel
import program.ProgramDetailViewModel
import program.ProgramPurchaseViewModel
import program.ProgramSubListViewModel
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.core.model.doctor.DoctorData
import com.galvara.core.model.home.LegacyDoctorData
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit
import com.galvara.doctor.model.DoctorInsurancesParams
import com.galvara.doctor.model.SymptomGatheringPrerequisiteData
import com.weldalia.elrotra.model.NetworkHeaderModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two-argument callbacks (Koin definitions, load-state comparators, serializer and
 * coroutine-context folds), selected by [factoryId].
 */
class ModuleFactory(val factoryId: Int) : (Any?, Any?) -> Any? {

    /**
     * Picks the branch by factoryId and casts both arguments to the types that branch expects, so
     * a wrong argument type throws ClassCastException before any work is done. The else branch
     * handles every id outside 0 to 28, negative ones included.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (factoryId) {
            0 -> {
                // In the Koin definition branches, each scope.get() resolves one constructor
                // argument by the type inferred from its parameter position.
                val scope = first as Scope
                // The parameters are only type-checked here; this definition takes nothing from
                // them.
                second as ParametersHolder
                return TimelineViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }
            1 -> {
                val scope = first as Scope
                second as ParametersHolder
                return MessageViewModel(
                    scope.get(),
                    scope.get()
                )
            }
            2 -> {
                val previous = first as CombinedLoadStates
                val current = second as CombinedLoadStates
                // Returns true only when both snapshots agree on whether the source refresh is
                // Loading and on the mediator's prepend endOfPaginationReached. For example,
                // refresh Loading before and NotLoading after gives false. A null mediator on both
                // sides compares null == null and counts as equal.
                return (previous.source.refresh is LoadState.Loading) == (current.source.refresh is LoadState.Loading) &&
                    previous.mediator?.prepend?.endOfPaginationReached == current.mediator?.prepend?.endOfPaginationReached
            }
            3 -> {
                val scope = first as Scope
                second as ParametersHolder
                return ConsultationListViewModel(scope.get())
            }
            4 -> {
                first as Scope
                second as ParametersHolder
                // Nothing is resolved from the scope, so a new ScreenClosedNotifier comes back on
                // each call.
                return ScreenClosedNotifier()
            }
            5 -> {
                val scope = first as Scope
                second as ParametersHolder
                return ProgramDetailViewModel(
                    scope.get(),
                    scope.get()
                )
            }
            6 -> {
                val scope = first as Scope
                second as ParametersHolder
                return PlanListViewModel(scope.get())
            }
            7 -> {
                val scope = first as Scope
                second as ParametersHolder
                return MyProgramsViewModel(scope.get())
            }
            8 -> {
                val scope = first as Scope
                second as ParametersHolder
                return AgreementByUrlViewModel(scope.get())
            }
            9 -> {
                val scope = first as Scope
                second as ParametersHolder
                return ProgramPurchaseViewModel(scope.get())
            }
            10 -> {
                val scope = first as Scope
                second as ParametersHolder
                return PlanAuthViewModel(scope.get())
            }
            11 -> {
                val scope = first as Scope
                second as ParametersHolder
                return ProgramSubListViewModel(scope.get())
            }
            12 -> {
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                // Builds one serializer per entry of types from an empty module, so only
                // serializers that can be found without contextual registration are used. The list
                // keeps the same order as the type arguments.
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                // The lambda reads types[0] only when the lookup asks for it. The result is null
                // when no parametrized serializer exists for clazz.
                return clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier }
            }
            13 -> {
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                val serializer = clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier }
                // Same lookup as branch 12, but a found serializer is wrapped to also accept null.
                // A missing one stays null.
                return (serializer as KSerializer<Any>?)?.nullable
            }
            // Same comparison as branch 2: refresh Loading state and mediator prepend
            // end-of-pagination must both match.
            14 -> {
                val previous = first as CombinedLoadStates
                val current = second as CombinedLoadStates
                return (previous.source.refresh is LoadState.Loading) == (current.source.refresh is LoadState.Loading) &&
                    previous.mediator?.prepend?.endOfPaginationReached == current.mediator?.prepend?.endOfPaginationReached
            }
            15 -> {
                first as Scope
                second as ParametersHolder
                // Built with no scope dependencies and no parameters.
                return PrivilegeBenefitsViewModel()
            }
            16 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // Parameters are read by position, so callers must pass the id String first and
                // the AppointmentType second. Swapping them fails the type lookup.
                val id = parameters.elementAt<String>(0, String::class)
                val type = parameters.elementAt<AppointmentType>(1, AppointmentType::class)
                return AppointmentCalendarViewModel(id, type, scope.get(), scope.get())
            }
            17 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // The prerequisite data must be parameter 0. The six remaining constructor
                // arguments come from the scope.
                val data = parameters.elementAt<SymptomGatheringPrerequisiteData>(0, SymptomGatheringPrerequisiteData::class)
                return SymptomGatheringViewModel(
                    data,
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }
            18 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // The DoctorData passed at parameter 0 goes in with a single scope dependency.
                val data = parameters.elementAt<DoctorData>(0, DoctorData::class)
                return DoctorDetailViewModel(data, scope.get())
            }
            19 -> {
                val scope = first as Scope
                val parameters = second as ParametersHolder
                // The DoctorInsurancesParams at parameter 0 is combined with two scope
                // dependencies.
                val params = parameters.elementAt<DoctorInsurancesParams>(0, DoctorInsurancesParams::class)
                return DoctorInsurancesViewModel(params, scope.get(), scope.get())
            }
            20 -> {
                first as Scope
                val parameters = second as ParametersHolder
                val benefit = parameters.elementAt<PrivilegeBenefit>(0, PrivilegeBenefit::class)
                // Only the parameter is used; the scope is type-checked but not read.
                return PrivilegeBenefitDetailViewModel(benefit)
            }
            21 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // Joins the text of context elements one fold step at a time. The first element
                // gives "A", and the next one gives "A, B".
                return if (acc.isNotEmpty()) "$acc, $element" else element.toString()
            }
            22 -> {
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Removing the element's key first means an element with the same key already in
                // the accumulator is replaced, not duplicated.
                val removed = acc.minusKey(element.key)
                // Nothing else remained, so the element alone is the whole context.
                if (removed === EmptyCoroutineContext) return element
                /*
                 * Allocate-free lookup for an interceptor & new context creation
                 */
                val interceptor = removed[ContinuationInterceptor]
                    ?: return CombinedContext(removed, element)
                // Whatever is left after taking out the interceptor is placed to the left, so the
                // interceptor always ends up as the outermost, rightmost entry.
                val left = removed.minusKey(ContinuationInterceptor)
                // For example, accumulator [Job, Dispatcher] plus element Name gives left = Job.
                // The result is CombinedContext(CombinedContext(Job, Name), Dispatcher). With
                // accumulator [Dispatcher] only, the result is CombinedContext(Name, Dispatcher).
                return if (left === EmptyCoroutineContext) {
                    CombinedContext(element, interceptor)
                } else {
                    CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
            23 -> {
                val scope = first as Scope
                second as ParametersHolder
                val headerProvider = scope.get<NetworkHeaderProvider>()
                // A fresh NetworkHeaderModel is set on the provider the scope returns before the
                // data source receives it. Each resolution therefore replaces the header that
                // provider holds.
                headerProvider.setHeader(NetworkHeaderModel())
                return RemoteDataSource(headerProvider)
            }
            24 -> {
                val scope = first as Scope
                second as ParametersHolder
                val headerProvider = scope.get<NetworkHeaderProvider>()
                headerProvider.setHeader(NetworkHeaderModel())
                return LocalDataSource(headerProvider)
            }
            25 -> {
                val scope = first as Scope
                second as ParametersHolder
                // The header is reset on the provider even though CacheDataSource takes no
                // constructor arguments, so resolving this definition still changes the provider's
                // state.
                scope.get<NetworkHeaderProvider>().setHeader(NetworkHeaderModel())
                return CacheDataSource()
            }
            26 -> {
                first as Scope
                second as ParametersHolder
                // Created with no dependencies or parameters.
                return CacheHolder()
            }
            27 -> {
                val scope = first as Scope
                second as ParametersHolder
                // Two scope dependencies plus the Android context. scope.androidContext() needs a
                // context registered with Koin at startup.
                return NetworkHeaderProvider(
                    scope.get(),
                    scope.get(),
                    scope.androidContext()
                )
            }
            28 -> {
                val scope = first as Scope
                second as ParametersHolder
                // All five constructor arguments are resolved from the scope by type.
                return HomeViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
                )
            }
            else -> {
                first as Scope
                val parameters = second as ParametersHolder
                // The LegacyDoctorData must be parameter 0. No scope dependencies are used.
                val data = parameters.elementAt<LegacyDoctorData>(0, LegacyDoctorData::class)
                return LegacyDoctorViewModel(data)
            }
        }
    }
}
