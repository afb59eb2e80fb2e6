/*
 * A single function object whose behavior is chosen by kind, with target and payload cast to
 * whatever that kind expects. Most kinds run a side effect, such as a callback, a view model
 * action or a navigation, and return Unit. Kind 10 instead runs an agreement lookup on the
 * SQLiteConnection it receives. PaymentChannelContent builds kind 0 with its onClick callback and
 * a channel card, and unknown kinds fall to the HomeViewModel agreement branch. A wrong argument
 * or payload type for a kind throws ClassCastException.
 */
package app.payment

import app.coroutines2.DisplayRetryableError
import agreement2.AgreementDao
import agreement2.AgreementEntity
import notification.ui.DisplayRequiredAgreements
import app.doctor.appointment.HomeViewModel
import app.doctor.detail.DoctorDetailToSymptomGatheringDirections
import app.search.InvalidSearchKeywordEvent
import app.search.SearchListAction
import app.search.SearchNotFoundEvent
import app.search.SearchViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.fragment.findNavController
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.galvara.core.model.appointment.AppointmentPayload
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.doctor.DoctorData
import com.galvara.core.model.search.exception.SearchException
import com.galvara.core.model.tnc.Agreement
import com.galvara.core.model.tnc.AgreementType
import com.galvara.doctor.model.SymptomGatheringPrerequisiteData
import com.galvara.doctor.ui.DoctorDetailFragment
import java.util.Locale

class DispatchLambda(val kind: Int, val target: Any?, val payload: Any?) : (Any?) -> Any? {
    /**
     * Kind 10 returns the call's result; every other kind returns Unit.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val identifier = o as String
            // The callback receives the payload card's Int id, not the argument.
            val channelId = (payload as ChannelCardUiModel).id
            (target as (Any?) -> Any?).invoke(channelId)
            Unit
        }
        1 -> {
            val model = o as Agreement
            // The payload agreement goes first and the argument second in the dispatched action.
            val agreement = payload as Agreement
            (target as app.coroutines2.BaseViewModel).dispatchAction(DisplayRequiredAgreements(agreement, model))
            Unit
        }
        2 -> {
            // A null argument throws NullPointerException. A null target is skipped, and when it
            // is present it runs before the payload callback.
            val receiver = o!!
            (target as ((Any?) -> Any?)?)?.invoke(receiver)
            (payload as (Any?) -> Any?).invoke(receiver)
            Unit
        }
        // 3, 5, 6, 7 and 8 were library lambdas (Twilio media, NavController, Firestore pipeline,
        // WorkManager, coroutine mutex) merged into this class; the libraries keep their own
        // copies, and the app builds none of these kinds.
        3, 5, 6, 7, 8 -> throw IllegalArgumentException("No dispatch kind $kind")
        4 -> {
            val throwable = o as Exception
            // Invalid-input and no-result search errors both set the status LiveData to the
            // payload string and dispatch an event with the error's keyword. Any other exception
            // shows a retryable error whose message defaults to empty and whose retry reruns
            // SearchListAction with the same target and payload.
            if (throwable is SearchException) {
                when (throwable) {
                    is SearchException.SearchInvalidInput -> {
                        (target as SearchViewModel).searchStatusLiveData.value = (payload as String)
                        (target).dispatchAction(InvalidSearchKeywordEvent(throwable.keyword))
                    }
                    is SearchException.SearchNoResult -> {
                        (target as SearchViewModel).searchStatusLiveData.value = (payload as String)
                        (target).dispatchAction(SearchNotFoundEvent(throwable.keyword))
                    }
                }
            } else {
                (target as SearchViewModel).dispatchAction(
                    DisplayRetryableError(
                        message = throwable.message ?: "",
                        callback = { SearchListAction(target, payload as String, 1).invoke() }
                    )
                )
            }
            Unit
        }
        9 -> {
            val selectedConsultationType = o as String
            val navController = (target as DoctorDetailFragment).findNavController()
            // Matching is exact against each type's string upper-cased with Locale.ROOT, so an
            // input that is not upper case, or any unknown value, falls through to VIDEO.
            val appointmentMode = if (selectedConsultationType == ConsultationType.VIDEO.type.uppercase(Locale.ROOT)) {
                ConsultationType.VIDEO
            } else if (selectedConsultationType == ConsultationType.VOICE.type.uppercase(Locale.ROOT)) {
                ConsultationType.VOICE
            } else if (selectedConsultationType == ConsultationType.CHAT.type.uppercase(Locale.ROOT)) {
                ConsultationType.CHAT
            } else {
                ConsultationType.VIDEO
            }
            // Always builds an instant appointment for the payload doctor in the chosen mode.
            val flowData = SymptomGatheringPrerequisiteData(payload as DoctorData, AppointmentPayload.Instant, appointmentMode)
            navController.navigate(DoctorDetailToSymptomGatheringDirections(flowData))
            Unit
        }
        // Returns an AgreementEntity built from the first matching row, or null when no row
        // matches.
        10 -> {
            val dao = target as AgreementDao
            val type = payload as AgreementType
            val connection = o as SQLiteConnection
            val statement = connection.prepare("SELECT * from agreements WHERE agreement = ?")
            try {
                statement.bindText(1, AgreementDao.agreementTypeName(type))
                // Column indices are looked up by name, and a missing column throws before any row
                // is read.
                val agreementIndex = getColumnIndexOrThrow(statement, "agreement")
                val agreementVersionIndex = getColumnIndexOrThrow(statement, "agreement_version")
                val agreementUrlIndex = getColumnIndexOrThrow(statement, "agreement_url")
                if (statement.step()) {
                    val agreement = AgreementDao.agreementTypeFromName(statement.getText(agreementIndex))
                    // The version is read as a Long and truncated to Int.
                    val version = statement.getLong(agreementVersionIndex).toInt()
                    val url = statement.getText(agreementUrlIndex)
                    AgreementEntity(agreement, version, url)
                } else null
            } finally {
                // The statement is closed on every path, including when binding or reading throws.
                statement.close()
            }
        }
        else -> {
            // Any kind not matched above, such as 11 or a negative number, dispatches the
            // agreement action to HomeViewModel.
            val model = o as Agreement
            val agreement = payload as Agreement
            (target as HomeViewModel).dispatchAction(DisplayRequiredAgreements(agreement, model))
            Unit
        }
    }
}
