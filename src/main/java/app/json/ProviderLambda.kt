/*
 * Builds deferred factories selected by type. Type 0 creates a lazily stored constant for a Java
 * field. Every other type resolves a view model through ViewModelLookup.resolve, which receives
 * the host, a KClass, null, obj2 as an action or parameter object, and obj3 as an InjectionScope.
 * Each branch casts obj, obj2 and obj3 to fixed types, so a wrong type, or a null where a non-null
 * type is expected, throws when invoke runs, not when the lambda is built. Any type above 28, or a
 * negative one, falls into the calendar branch.
 */
package app.json

import app.face.overlay.ActionInvoker
import calendarview.CalendarActivityViewModel
import calendarview.CalendarHost
import calendar.CalendarViewModel
import app.consultation.listeners.ChatFragmentAction
import chat.ChatFragmentParams
import chat.ChatSummaryAction
import chat.ChatSummaryArgsProvider
import chat.ChatSummaryViewModel
import chat.ConsultationChatAction
import chat.ConsultationChatArgsProvider
import app.consultation.listeners.ConsultationChatViewModel
import app.consultation.listeners.PostConsultationSuggestionAction
import chat.PostConsultationSuggestionArgsProvider
import chat.PostConsultationSuggestionViewModel
import app.consultation.listeners.PostRatingAction
import app.consultation.listeners.PostRatingFragmentAction
import app.consultation.listeners.QuickCartViewModel
import chat.RatingAction
import chat.RatingArgsProvider
import app.consultation.listeners.RatingViewModel
import app.consultation.listeners.VideoVoiceAction
import chat.VideoVoiceArgsProvider
import chat.VideoVoiceViewModel
import com.weldalia.elrotra.ui.calendar.CalendarActivity
import di.InjectionScope
import app.appointment.DialogDismissAction
import doctor.AppointmentCalendarAction
import doctor.AppointmentCalendarArgsProvider
import app.doctor.nav.AppointmentCalendarViewModel
import doctor.DoctorDetailAction
import app.doctor.nav.DoctorDetailFragmentProvider
import app.doctor.nav.DoctorDetailViewModel
import doctor.PrivilegeBenefitDetailAction
import doctor.PrivilegeBenefitDetailArgsProvider
import app.doctor.nav.PrivilegeBenefitDetailViewModel
import doctor.PrivilegeBenefitsAction
import doctor.PrivilegeBenefitsArgsProvider
import app.doctor.nav.PrivilegeBenefitsViewModel
import app.doctor.nav.SymptomFragmentAction
import app.doctor.nav.SymptomGatheringFragmentProvider
import app.doctor.nav.SymptomGatheringViewModel
import holder.OwnerLambda
import javadescriptors.JavaProperty
import javamodel.JavaFieldElement
import kotlin.jvm.internal.Lambda
import app.ui.actions.ConsultationDoneAction
import app.ui.actions.ConsultationDoneArgsProvider
import app.ui.actions.ConsultationDoneArgumentProvider
import app.ui.actions.ConsultationDoneViewModelFactory
import app.ui.actions.ConsultationDoneWithPrescriptionAction
import app.ui.actions.ConsultationFailedAction
import app.ui.actions.ConsultationFailedArgumentProvider
import app.ui.actions.ConsultationFailedViewModelFactory
import app.ui.actions.ConsultationFinishedAction
import app.ui.actions.ConsultationFinishedArgsProvider
import app.ui.actions.ConsultationFinishedViewModel
import app.ui.actions.ConsultationOnlyDoneState
import order.ConsultationPharmaAction
import order.ConsultationPharmaArgsProvider
import app.ui.actions.ConsultationPharmaViewModel
import app.ui.actions.ExpiredUnpaidOrderAction
import order.ExpiredUnpaidOrderArgsProvider
import app.ui.actions.ExpiredUnpaidOrderViewModel
import order.MeetDoctorAction
import order.MeetDoctorScreenState
import order.MeetDoctorViewModel
import app.ui.actions.PaidOrderAction
import app.ui.actions.PaidOrderArgumentProvider
import app.ui.actions.PaidOrderViewModelFactory
import app.ui.actions.PaidPharmaArgsProvider
import order.PaidPharmaOrderAction
import app.ui.actions.PaidPharmaOrderViewModel
import order.PendingApprovalArgsProvider
import app.ui.actions.PendingApprovalOrderAction
import app.ui.actions.PendingApprovalViewModel
import app.ui.actions.PreConsultationAction
import order.PreConsultationArgsProvider
import order.PreConsultationViewModel
import app.ui.actions.RejectedOrderAction
import order.RejectedOrderArgsProvider
import app.ui.actions.RejectedOrderViewModel
import app.ui.actions.UnpaidOrderAction
import order.UnpaidOrderArgsProvider
import app.ui.actions.UnpaidOrderState
import app.ui.actions.UnpaidPharmaOrderAction
import order.UnpaidPharmaOrderArgsProvider
import app.ui.actions.UnpaidPharmaOrderViewModel
import resolve.ResolverComponents
import shortcuts.FragmentContextProvider
import shortcuts.ShortcutMenuViewModel
import storage.LazyValue
import support.ViewModelLookup

/**
 * The three objects are untyped here; what each must be depends entirely on type.
 */
class ProviderLambda(
    val obj: Any?,
    val type: Int,
    val obj2: Any?,
    val obj3: Any?
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (type) {

        // MemberDescriptorLambda uses this branch as a property initializer: obj is the scope,
        // obj2 the field and obj3 the property. The evaluation is wrapped in a LazyValue backed by
        // the resolver's storage manager, so it does not run until the value is first needed.
        0 -> {
            val inst = obj as JavaDeclarationScope
            val inst2 = (inst.context.components as ResolverComponents).storageManager
            val computation = MemberScopeLambda(inst, obj2 as JavaFieldElement, obj3 as JavaProperty)
            LazyValue(inst2, computation)
        }

        // Types 1 to 6 read the host from a provider's host property and pass the class named in
        // the call; type 1, for instance, asks for ConsultationOnlyDoneState and type 2 for
        // ConsultationDoneViewModelFactory, even though both deal with a completed consultation.
        1 -> {
            ViewModelLookup.resolve((obj as ConsultationDoneArgsProvider).host,ConsultationOnlyDoneState::class,null,(obj2 as ConsultationDoneAction),(obj3 as InjectionScope))
        }
        2 -> {
            ViewModelLookup.resolve((obj as ConsultationDoneArgumentProvider).host,ConsultationDoneViewModelFactory::class,null,(obj2 as ConsultationDoneWithPrescriptionAction),(obj3 as InjectionScope))
        }
        3 -> {
            ViewModelLookup.resolve((obj as ConsultationFailedArgumentProvider).host,ConsultationFailedViewModelFactory::class,null,(obj2 as ConsultationFailedAction),(obj3 as InjectionScope))
        }
        4 -> {
            ViewModelLookup.resolve((obj as ConsultationFinishedArgsProvider).host,ConsultationFinishedViewModel::class,null,(obj2 as ConsultationFinishedAction),(obj3 as InjectionScope))
        }
        5 -> {
            ViewModelLookup.resolve((obj as ConsultationPharmaArgsProvider).host,ConsultationPharmaViewModel::class,null,(obj2 as ConsultationPharmaAction),(obj3 as InjectionScope))
        }

        6 -> {
            ViewModelLookup.resolve((obj as ExpiredUnpaidOrderArgsProvider).host,ExpiredUnpaidOrderViewModel::class,null,(obj2 as ExpiredUnpaidOrderAction),(obj3 as InjectionScope))
        }

        // Here the host is read from a MeetDoctorViewModel instance rather than from an args
        // provider.
        7 -> {
            ViewModelLookup.resolve((obj as MeetDoctorViewModel).host,MeetDoctorScreenState::class,null,(obj2 as MeetDoctorAction),(obj3 as InjectionScope))
        }

        // Types 8 to 14 follow the same pattern of provider host, class, null, action and scope;
        // type 13 passes UnpaidOrderState as the class.
        8 -> {
            ViewModelLookup.resolve((obj as PaidOrderArgumentProvider).host,PaidOrderViewModelFactory::class,null,(obj2 as PaidOrderAction),(obj3 as InjectionScope))
        }
        9 -> {
            ViewModelLookup.resolve((obj as PaidPharmaArgsProvider).host,PaidPharmaOrderViewModel::class,null,(obj2 as PaidPharmaOrderAction),(obj3 as InjectionScope))
        }

        10 -> {
            ViewModelLookup.resolve((obj as PendingApprovalArgsProvider).host,PendingApprovalViewModel::class,null,(obj2 as PendingApprovalOrderAction),(obj3 as InjectionScope))
        }

        11 -> {
            ViewModelLookup.resolve((obj as PreConsultationArgsProvider).host,PreConsultationViewModel::class,null,(obj2 as PreConsultationAction),(obj3 as InjectionScope))
        }
        12 -> {
            ViewModelLookup.resolve((obj as RejectedOrderArgsProvider).host,RejectedOrderViewModel::class,null,(obj2 as RejectedOrderAction),(obj3 as InjectionScope))
        }
        13 -> {
            ViewModelLookup.resolve((obj as UnpaidOrderArgsProvider).host,UnpaidOrderState::class,null,(obj2 as UnpaidOrderAction),(obj3 as InjectionScope))
        }
        14 -> {
            ViewModelLookup.resolve((obj as UnpaidPharmaOrderArgsProvider).host,UnpaidPharmaOrderViewModel::class,null,(obj2 as UnpaidPharmaOrderAction),(obj3 as InjectionScope))
        }
        // Types 15 and 16 both resolve ConsultationChatViewModel but take the host and the second
        // argument from different types, so a change to that view model's arguments affects both
        // branches.
        15 -> {
            ViewModelLookup.resolve((obj as ConsultationChatArgsProvider).host,ConsultationChatViewModel::class,null,(obj2 as ConsultationChatAction),(obj3 as InjectionScope))
        }
        16 -> {
            ViewModelLookup.resolve((obj as ChatFragmentAction).host,ConsultationChatViewModel::class,null,(obj2 as ChatFragmentParams),(obj3 as InjectionScope))
        }
        17 -> {
            ViewModelLookup.resolve((obj as ChatSummaryArgsProvider).host,ChatSummaryViewModel::class,null,(obj2 as ChatSummaryAction),(obj3 as InjectionScope))
        }
        18 -> {
            ViewModelLookup.resolve((obj as RatingArgsProvider).host,RatingViewModel::class,null,(obj2 as RatingAction),(obj3 as InjectionScope))
        }
        19 -> {
            ViewModelLookup.resolve((obj as PostConsultationSuggestionArgsProvider).host,PostConsultationSuggestionViewModel::class,null,(obj2 as PostConsultationSuggestionAction),(obj3 as InjectionScope))
        }
        // Resolves QuickCartViewModel, with the host taken from a PostRatingFragmentAction and a
        // PostRatingAction as the second argument.
        20 -> {
            ViewModelLookup.resolve((obj as PostRatingFragmentAction).host,QuickCartViewModel::class,null,(obj2 as PostRatingAction),(obj3 as InjectionScope))
        }

        21 -> {
            ViewModelLookup.resolve((obj as VideoVoiceArgsProvider).host,VideoVoiceViewModel::class,null,(obj2 as VideoVoiceAction),(obj3 as InjectionScope))
        }


        // The second argument here is an ActionInvoker rather than an action class of the screen
        // itself.
        22 -> {
            ViewModelLookup.resolve((obj as FragmentContextProvider).host,ShortcutMenuViewModel::class,null,(obj2 as ActionInvoker),(obj3 as InjectionScope))
        }

        // Types 23 to 27 read the host from the given provider in the same way as types 1 to 14.
        23 -> {
            ViewModelLookup.resolve((obj as DoctorDetailFragmentProvider).host,DoctorDetailViewModel::class,null,(obj2 as DoctorDetailAction),(obj3 as InjectionScope))
        }

        24 -> {
            ViewModelLookup.resolve((obj as AppointmentCalendarArgsProvider).host,AppointmentCalendarViewModel::class,null,(obj2 as AppointmentCalendarAction),(obj3 as InjectionScope))
        }

        25 -> {
            ViewModelLookup.resolve((obj as PrivilegeBenefitDetailArgsProvider).host,PrivilegeBenefitDetailViewModel::class,null,(obj2 as PrivilegeBenefitDetailAction),(obj3 as InjectionScope))
        }
        26 -> {
            ViewModelLookup.resolve((obj as PrivilegeBenefitsArgsProvider).host,PrivilegeBenefitsViewModel::class,null,(obj2 as PrivilegeBenefitsAction),(obj3 as InjectionScope))
        }
        27 -> {
            ViewModelLookup.resolve((obj as SymptomGatheringFragmentProvider).host,SymptomGatheringViewModel::class,null,(obj2 as SymptomFragmentAction),(obj3 as InjectionScope))
        }

        // The activity itself is passed as the host instead of being read from a host property.
        28 -> {
            val kClass = CalendarActivityViewModel::class
            ViewModelLookup.resolve((obj as CalendarActivity),kClass,null,(obj2 as DialogDismissAction),(obj3 as InjectionScope))
        }

        else -> ViewModelLookup.resolve((obj as OwnerLambda).host as CalendarHost,CalendarViewModel::class,null,(obj2 as DialogDismissAction),(obj3 as InjectionScope))

    }

}
