/*
 * Packs many zero-argument computations into one class: the constructor fixes an integer selector
 * plus three untyped slots, and invoke switches on the selector to decide how each slot is cast
 * and used. Selector 0 maps a Kotlin supertype to the matching Java reflection type of a class.
 * Selector 9 assembles a registry entry from a component context. Every other selector passes a
 * fragment taken from a receiver holder, a view model class, an argument and a scope to
 * KoinResolver.resolve. Nothing is stored between calls, so each invoke repeats the work, and a
 * slot whose runtime type differs from the cast chosen by the selector fails with
 * ClassCastException.
 */
package app.injection2

import app.consultation.ui.FollowUpAction
import app.consultation.ui2.ChatArguments
import app.consultation.ui2.ChatConfigurationProvider
import app.consultation.ui2.ChatDialogArgsProvider
import app.consultation.ui2.ChatParams
import app.consultation.ui2.ChatViewModel
import app.consultation.ui2.ConsultationDataState
import app.consultation.ui2.DependencyProvider
import app.consultation.ui2.DependencyResolver
import app.consultation.ui2.FragmentLookup
import app.consultation.ui2.LobbyActions
import app.consultation.ui2.LobbyViewModel
import app.consultation.ui2.ObserverWrapper
import app.consultation.ui2.PostConsultationArgsProvider
import app.consultation.ui2.PostRatingArgs
import app.consultation.ui2.PostRatingFragmentProvider
import app.consultation.ui2.PostRatingViewModel
import app.consultation.ui2.QuickCartRetryViewModel
import app.consultation.ui2.RatingFragmentCallback
import app.consultation.ui2.SuggestionNavigationAction
import app.consultation.ui2.VoiceVideoAction
import app.doctor.detail.AppointmentTypeViewModel
import app.doctor.detail.CalendarArgs
import app.doctor.detail.DoctorCalendarViewModel
import app.doctor.detail.DoctorDetailArgs
import app.doctor.detail.DoctorInsurancesArgs
import app.doctor.detail.DoctorInsurancesViewModel
import app.doctor.detail.PrivilegeBenefitDetailArgs
import app.doctor.detail.PrivilegeBenefitDetailConfigLazy
import app.doctor.detail.PrivilegeBenefitDetailViewModel
import app.doctor.detail.PrivilegeBenefitListConfigLazy
import app.doctor.detail.SymptomGatheringClickHandler
import app.doctor.detail.SymptomGatheringViewModel
import app.doctor.detail.ViewModelStoreProducer
import app.followup.FollowUpViewModel
import app.tls.KoinResolver
import app.view.LazyProvider
import activity.detail.ui.ConfigurationManagerProvider
import activity.detail.ui.ConfigurationManagerProvider2
import activity.detail.ui.ConfigurationProvider
import activity.detail.ui.ConsultationDoneArgs
import activity.detail.ui.ConsultationDoneCallback
import activity.detail.ui.ConsultationDoneConfigProvider
import activity.detail.ui.ConsultationDoneEvent
import activity.detail.ui.ConsultationFailedArgs
import activity.detail.ui.ConsultationFailedHolder
import activity.detail.ui.ConsultationFailedProvider
import activity.detail.ui.ConsultationFinishedArgs
import activity.detail.ui.ConsultationFinishedProvider
import activity.detail.ui.ConsultationFinishedRequest
import activity.detail.ui.ConsultationOnlyDoneItem
import activity.detail.ui.ConsultationPharmaArgs
import activity.detail.ui.ConsultationPharmaEvent
import activity.detail.ui.ConsultationSummarizingEvent
import activity.detail.ui.ConsultationSummaryCallback
import activity.detail.ui.DocumentArgsCallback
import activity.detail.ui.ExpiredUnpaidOrderCallback
import activity.detail.ui.ExpiredUnpaidOrderItem
import activity.detail.ui.ExpiredUnpaidPharmaOrderCallback
import activity.detail.ui.ExpiredUnpaidPharmaOrderItem
import activity.detail.ui.PaidOrderCallback
import activity.detail.ui.PaidOrderParams
import activity.detail.ui.PaidPharmaOrderCallback
import activity.detail.ui.PaidPharmaOrderHolder
import activity.detail.ui.PendingApprovalCallback
import activity.detail.ui.PendingApprovalOrderState
import activity.detail.ui.PreConsultationCallback
import activity.detail.ui.PreConsultationItem
import activity.detail.ui.RejectedOrderCallback
import activity.detail.ui.RejectedOrderItem
import activity.detail.ui.SendEmailFragment
import activity.detail.ui.UnpaidOrderCallback
import activity.detail.ui.UnpaidOrderEvent
import activity.detail.ui.ViewModelStoreProvider
import com.galvara.consultation.followup.FollowUpActivity
import com.galvara.doctor.ui.DoctorDetailFragment
import com.galvara.doctor.ui.LegacyAppointmentCalendarFragment
import com.galvara.doctor.ui.SymptomGatheringFragment
import com.weldalia.elrotra.core.activity.ui.ConsultationPharmaActivityFragment
import com.weldalia.elrotra.core.activity.ui.ExpiredUnpaidOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.ExpiredUnpaidPharmaOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.PaidOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.PaidPharmaOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.PendingApprovalOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.RejectedOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.UnpaidOrderActivityFragment
import errors.UnresolvedFunctionException
import types.KotlinType
import descriptors.ClassDescriptor
import activity.detail.ui.PreConsultationViewModel
import kotlin.jvm.internal.Lambda
import arrays.ArrayUtils
import scopes.KoinScope
import components.ComponentContext
import components.Factory
import contexts.ContextHolder
import registry.RegistryEntry
import definitions.Definition
import qualifiers.Qualifier

/**
 * Deferred computation selected by [index]: case 0 finds the Java supertype that matches a
 * Kotlin supertype, case 9 builds a registry entry, and the others resolve view models.
 */
class DispatchingProvider(
    val receiver: Any?,
    val index: Int,
    val argument: Any?,
    val scope: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The meaning of receiver, argument and scope depends only on index: the same slot is a type
     * in case 0, a component context in case 9 and a fragment holder elsewhere. A new case must
     * therefore pick its own casts, and existing numbers must keep their meaning because callers
     * choose behaviour by number.
     */
    override fun invoke(): Any? = when (index) {
        0 -> {
            // Case 0 reads receiver as the Kotlin supertype to locate, uses argument only inside
            // error messages, and reads scope as the holder of the Java class whose declared
            // supertypes are searched.
            val receiverType = receiver as KotlinType
            // Only a class descriptor can be mapped to a Java class; any other classifier, such as
            // one that is not a ClassDescriptor instance, is rejected with an exception just
            // below.
            val classifier = receiverType.typeConstructor().classifier()
            if (classifier !is ClassDescriptor) {
                throw UnresolvedFunctionException("Supertype not a class: $classifier")
            }
            // A null result from ConsentViewModel.toJavaClass stops resolution with an exception
            // that names both argument and the classifier.
            val mappedSuper = ConsentViewModel.toJavaClass(classifier)
                ?: throw UnresolvedFunctionException("Unsupported superclass of ${argument as CardClickListener}: $classifier")
            // jClass supplies the raw Java class whose direct superclass and directly declared
            // interfaces are compared with the mapped supertype by Class equality.
            val javaClass = (scope as CalendarViewModel).jClass
            // The superclass is checked first and its generic form is returned, which keeps type
            // arguments: a class extending Base<String> yields the parameterized Base<String>
            // rather than the raw Base.
            if (javaClass.superclass == mappedSuper) {
                javaClass.genericSuperclass
            } else {
                // Interfaces are searched only when the superclass does not match; a null
                // superclass, as for interfaces or Object itself, simply fails the comparison
                // above and lands here.
                val indexOf = ArrayUtils.indexOf<Class<*>>(javaClass.interfaces, mappedSuper)
                // A negative index means mappedSuper is not among the directly declared
                // interfaces, so this Java class does not declare the supertype itself and the
                // lookup fails.
                if (indexOf < 0) {
                    throw UnresolvedFunctionException("No superclass of ${argument as CardClickListener} in Java reflection for $classifier")
                }
                // getInterfaces and getGenericInterfaces list the same interfaces in declaration
                // order, so the raw-array position indexes the generic array: with interfaces [A,
                // B] and mappedSuper B, indexOf gives 1 and the result is the generic form of B.
                javaClass.genericInterfaces[indexOf]
            }
        }

        // All remaining cases share one shape: receiver yields the component that owns the view
        // model, resolve gets the target view model class, a null clazz1, argument as the action
        // and scope as the Koin scope. Here the receiver is the activity itself and is passed
        // through without extraction.
        1 -> KoinResolver.resolve(
            receiver = receiver as FollowUpActivity,
            viewModelClass = FollowUpViewModel::class,
            clazz1 = null,
            action = argument as FollowUpAction,
            koinScope = scope as KoinScope,
        )

        // Cases 2 and 3 both resolve ChatViewModel but start from different holders: this one
        // exposes chatDialog and takes ChatArguments, the next exposes a fragment and takes
        // ChatParams.
        2 -> KoinResolver.resolve(
            receiver = (receiver as ChatDialogArgsProvider).chatDialog,
            viewModelClass = ChatViewModel::class,
            clazz1 = null,
            action = argument as ChatArguments,
            koinScope = scope as KoinScope,
        )

        3 -> KoinResolver.resolve(
            receiver = (receiver as ChatConfigurationProvider).fragment,
            viewModelClass = ChatViewModel::class,
            clazz1 = null,
            action = argument as ChatParams,
            koinScope = scope as KoinScope,
        )

        // A receiver that is not a DependencyResolver throws ClassCastException before resolve is
        // reached; the same holds for the holder cast in every resolve case.
        4 -> KoinResolver.resolve(
            receiver = (receiver as DependencyResolver).fragment,
            viewModelClass = LobbyViewModel::class,
            clazz1 = null,
            action = argument as LobbyActions,
            koinScope = scope as KoinScope,
        )

        5 -> KoinResolver.resolve(
            receiver = (receiver as PostConsultationArgsProvider).postConsultationFragment,
            viewModelClass = PostRatingViewModel::class,
            clazz1 = null,
            action = argument as PostRatingArgs,
            koinScope = scope as KoinScope,
        )

        // The class passed as viewModelClass is chosen by index alone, so cases 6 and 8 hand
        // ConsultationDataState and ObserverWrapper to resolve exactly as other cases hand it
        // their view model classes.
        6 -> KoinResolver.resolve(
            receiver = (receiver as FragmentLookup).fragment,
            viewModelClass = ConsultationDataState::class,
            clazz1 = null,
            action = argument as SuggestionNavigationAction,
            koinScope = scope as KoinScope,
        )

        7 -> KoinResolver.resolve(
            receiver = (receiver as PostRatingFragmentProvider).fragment,
            viewModelClass = QuickCartRetryViewModel::class,
            clazz1 = null,
            action = argument as RatingFragmentCallback,
            koinScope = scope as KoinScope,
        )

        8 -> KoinResolver.resolve(
            receiver = (receiver as DependencyProvider).fragment,
            viewModelClass = ObserverWrapper::class,
            clazz1 = null,
            action = argument as VoiceVideoAction,
            koinScope = scope as KoinScope,
        )

        // Case 9 is, besides case 0, the only branch that does not call resolve; it wraps the
        // context's registry and a newly built Factory into a RegistryEntry.
        9 -> {
            // The same context serves twice: as the source of the registry through its holder and
            // as the owner context stored in the factory.
            val componentContext = receiver as ComponentContext
            // holder.value must already hold a ContextHolder when invoke runs, since a null or
            // different value fails the cast. A fresh Factory and entry are built on every call,
            // with argument taken as the definition and scope as the qualifier.
            RegistryEntry(
                registry = (componentContext.holder.value as ContextHolder).registry,
                factory = Factory(
                    ownerContext = componentContext,
                    definition = argument as Definition,
                    qualifier = scope as Qualifier,
                ),
            )
        }

        // Cases 10, 11, 14, 19, 21 through 26, 28 and the fallback also cast the extracted owner
        // or source to one concrete fragment class; a holder of the right type whose owner is a
        // different fragment still fails here, before resolve runs.
        10 -> KoinResolver.resolve(
            receiver = (receiver as LazyProvider).owner as DoctorDetailFragment,
            viewModelClass = AppointmentTypeViewModel::class,
            clazz1 = null,
            action = argument as DoctorDetailArgs,
            koinScope = scope as KoinScope,
        )

        // ViewModelStoreProducer serves cases 11, 14, 19 and 21 through 26, so only the selector
        // decides which fragment class its source must be.
        11 -> KoinResolver.resolve(
            receiver = (receiver as ViewModelStoreProducer).source as LegacyAppointmentCalendarFragment,
            viewModelClass = DoctorCalendarViewModel::class,
            clazz1 = null,
            action = argument as CalendarArgs,
            koinScope = scope as KoinScope,
        )

        // Cases 12 and 13 take the fragment straight from their config holders with no further
        // cast, so any fragment type the holder exposes is accepted.
        12 -> KoinResolver.resolve(
            receiver = (receiver as PrivilegeBenefitDetailConfigLazy).fragment,
            viewModelClass = PrivilegeBenefitDetailViewModel::class,
            clazz1 = null,
            action = argument as PrivilegeBenefitDetailArgs,
            koinScope = scope as KoinScope,
        )

        13 -> KoinResolver.resolve(
            receiver = (receiver as PrivilegeBenefitListConfigLazy).fragment,
            viewModelClass = DoctorInsurancesViewModel::class,
            clazz1 = null,
            action = argument as DoctorInsurancesArgs,
            koinScope = scope as KoinScope,
        )

        14 -> KoinResolver.resolve(
            receiver = (receiver as ViewModelStoreProducer).source as SymptomGatheringFragment,
            viewModelClass = SymptomGatheringViewModel::class,
            clazz1 = null,
            action = argument as SymptomGatheringClickHandler,
            koinScope = scope as KoinScope,
        )

        // Cases 15 through 18, 20 and 27 each read the fragment from a provider type that no other
        // case in this class uses, so for these cases the holder type alone identifies the
        // selector.
        15 -> KoinResolver.resolve(
            receiver = (receiver as ConsultationDoneConfigProvider).fragment,
            viewModelClass = ConsultationOnlyDoneItem::class,
            clazz1 = null,
            action = argument as ConsultationDoneCallback,
            koinScope = scope as KoinScope,
        )

        16 -> KoinResolver.resolve(
            receiver = (receiver as ConfigurationProvider).fragment,
            viewModelClass = ConsultationDoneEvent::class,
            clazz1 = null,
            action = argument as ConsultationDoneArgs,
            koinScope = scope as KoinScope,
        )

        17 -> KoinResolver.resolve(
            receiver = (receiver as ConsultationFailedProvider).fragment,
            viewModelClass = ConsultationFailedHolder::class,
            clazz1 = null,
            action = argument as ConsultationFailedArgs,
            koinScope = scope as KoinScope,
        )

        18 -> KoinResolver.resolve(
            receiver = (receiver as ConsultationFinishedProvider).fragment,
            viewModelClass = ConsultationFinishedRequest::class,
            clazz1 = null,
            action = argument as ConsultationFinishedArgs,
            koinScope = scope as KoinScope,
        )

        // Case 19 resolves ConsultationPharmaEvent for the pharma activity fragment with a
        // ConsultationPharmaArgs action; the pairing is fixed by index rather than derived from
        // the types.
        19 -> KoinResolver.resolve(
            receiver = (receiver as ViewModelStoreProducer).source as ConsultationPharmaActivityFragment,
            viewModelClass = ConsultationPharmaEvent::class,
            clazz1 = null,
            action = argument as ConsultationPharmaArgs,
            koinScope = scope as KoinScope,
        )

        20 -> KoinResolver.resolve(
            receiver = (receiver as ConfigurationManagerProvider).fragment,
            viewModelClass = ConsultationSummarizingEvent::class,
            clazz1 = null,
            action = argument as ConsultationSummaryCallback,
            koinScope = scope as KoinScope,
        )

        // Case 21 pairs the SendEmailFragment source with PreConsultationViewModel and a
        // DocumentArgsCallback action, again fixed only by its index.
        21 -> KoinResolver.resolve(
            receiver = (receiver as ViewModelStoreProducer).source as SendEmailFragment,
            viewModelClass = PreConsultationViewModel::class,
            clazz1 = null,
            action = argument as DocumentArgsCallback,
            koinScope = scope as KoinScope,
        )

        22 -> KoinResolver.resolve(
            receiver = (receiver as ViewModelStoreProducer).source as ExpiredUnpaidOrderActivityFragment,
            viewModelClass = ExpiredUnpaidOrderItem::class,
            clazz1 = null,
            action = argument as ExpiredUnpaidOrderCallback,
            koinScope = scope as KoinScope,
        )

        23 -> KoinResolver.resolve(
            receiver = (receiver as ViewModelStoreProducer).source as ExpiredUnpaidPharmaOrderActivityFragment,
            viewModelClass = ExpiredUnpaidPharmaOrderItem::class,
            clazz1 = null,
            action = argument as ExpiredUnpaidPharmaOrderCallback,
            koinScope = scope as KoinScope,
        )

        24 -> KoinResolver.resolve(
            receiver = (receiver as ViewModelStoreProducer).source as PaidOrderActivityFragment,
            viewModelClass = PaidOrderParams::class,
            clazz1 = null,
            action = argument as PaidOrderCallback,
            koinScope = scope as KoinScope,
        )

        25 -> KoinResolver.resolve(
            receiver = (receiver as ViewModelStoreProducer).source as PaidPharmaOrderActivityFragment,
            viewModelClass = PaidPharmaOrderHolder::class,
            clazz1 = null,
            action = argument as PaidPharmaOrderCallback,
            koinScope = scope as KoinScope,
        )

        26 -> KoinResolver.resolve(
            receiver = (receiver as ViewModelStoreProducer).source as PendingApprovalOrderActivityFragment,
            viewModelClass = PendingApprovalOrderState::class,
            clazz1 = null,
            action = argument as PendingApprovalCallback,
            koinScope = scope as KoinScope,
        )

        27 -> KoinResolver.resolve(
            receiver = (receiver as ConfigurationManagerProvider2).fragment,
            viewModelClass = PreConsultationItem::class,
            clazz1 = null,
            action = argument as PreConsultationCallback,
            koinScope = scope as KoinScope,
        )

        // Case 28 and the fallback read owner from a ViewModelStoreProvider instead of source from
        // a ViewModelStoreProducer. Any index not matched above, such as 29 or -1, falls to the
        // last branch and resolves UnpaidOrderEvent, so an out-of-range selector fails only when
        // its slots do not fit that branch's casts.
        28 -> KoinResolver.resolve(
            receiver = (receiver as ViewModelStoreProvider).owner as RejectedOrderActivityFragment,
            viewModelClass = RejectedOrderItem::class,
            clazz1 = null,
            action = argument as RejectedOrderCallback,
            koinScope = scope as KoinScope,
        )

        else -> KoinResolver.resolve(
            receiver = (receiver as ViewModelStoreProvider).owner as UnpaidOrderActivityFragment,
            viewModelClass = UnpaidOrderEvent::class,
            clazz1 = null,
            action = argument as UnpaidOrderCallback,
            koinScope = scope as KoinScope,
        )
    }
}
