/*
 * Turns reminder taps into navigation actions and holds LiveData for banners, pre-consultation
 * data, external auth URLs and errors. It reads the login state and the user token through use
 * cases, treating a missing identity as logged out or as an empty token. On creation it starts
 * banner loading and, only for users with a session, token loading, both in viewModelScope. All
 * navigation leaves through dispatchAction from BaseViewModel.
 */
package app.doctor.appointment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.ExternalAuthUseCase
import auth.GetAuthSessionUseCase
import auth.GetCurrentAuthUseCase
import banner.GetBannerPageUseCase
import app.coroutines2.BaseViewModel
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.Result
import com.galvara.core.model.auth.exception.UserIdentityException
import com.galvara.core.model.consultation.PreConsultationModel
import com.galvara.core.model.notification.Ref
import com.galvara.core.model.notification.ReminderUI
import kotlinx.coroutines.launch
import app.notification.GetRemindersUseCase

class ReminderViewModel(
    val isUserLoggedInUseCase: GetAuthSessionUseCase,
    val getUserTokenUseCase: GetCurrentAuthUseCase,
    val exchangeForExternalAuthUrlUseCase: ExternalAuthUseCase,
    val getBannersUseCase: GetBannerPageUseCase,
    val getRemindersUseCase: GetRemindersUseCase,
    val configurationManager: ConfigurationManager
) : BaseViewModel() {
    @JvmField val legacyBannersLiveData = MutableLiveData<Any>()

    @JvmField val preConsultationLiveData = MutableLiveData<Any>()

    @JvmField val externalAuthUrlLiveData = MutableLiveData<Any>()
    @JvmField val errorLiveData = MutableLiveData<Any>()

    /**
     * Both coroutines belong to viewModelScope and are cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            loadInitialBanners()
        }

        // The login check runs synchronously in init, so the token load is only launched for users
        // with a session.
        if (!isUserNotLoggedIn()) {
            viewModelScope.launch {
                loadUserToken()
            }
        }
    }

    fun getUserToken(): String {
        return try {
            // A missing identity yields an empty string instead of an exception; any other
            // exception propagates to the caller.
            getUserTokenUseCase.execute().successOr("") as String
        } catch (e: UserIdentityException.IdentityNotFoundException) {
            ""
        }
    }

    /**
     * A user counts as logged out when the session data is an empty String or the identity is not
     * found; a non-String value throws.
     */
    fun isUserNotLoggedIn(): Boolean {
        return try {
            (isUserLoggedInUseCase.execute().data as String).isEmpty()
        } catch (e: UserIdentityException.IdentityNotFoundException) {
            true
        }
    }

    private fun loadInitialBanners() {
    }

    private fun loadUserToken() {
    }

    /**
     * By default there is no toolbar and authentication is required; the action's second argument
     * is always an empty string.
     */
    fun openUrl(url: String, isEnableToolbar: Boolean = false, isAuthenticationRequired: Boolean = true) {
        dispatchAction(LaunchInAppWebViewAction(url, "", isEnableToolbar, isAuthenticationRequired))
    }

    fun onReminderClick(reminder: ReminderUI) {
        when (reminder) {
            is ReminderUI.UpComingAppointment -> {
                // A booking id opens the activity detail and an order number opens the appointment
                // order; both pass the inner refCode string.
                when (reminder.refCode) {
                    is Ref.BookingId -> {
                        dispatchAction(
                            NavigateToActivityDetailAction(reminder.refCode.refCode)
                        )
                    }
                    is Ref.OrderNumber -> {
                        dispatchAction(
                            NavigateToAppointmentOrderAction(reminder.refCode.refCode)
                        )
                    }
                }
            }
            is ReminderUI.OngoingAppointment -> {
                // Sends a new PreConsultationModel built from five fields of the reminder's model.
                dispatchAction(
                    NavigateToConsultationLobbyAction(
                        PreConsultationModel(
                            appointmentNumber = reminder.preConsultationModel.appointmentNumber,
                            appointmentTime = reminder.preConsultationModel.appointmentTime,
                            appointmentEndTime = reminder.preConsultationModel.appointmentEndTime,
                            appointmentType = reminder.preConsultationModel.appointmentType,
                            doctorProfile = reminder.preConsultationModel.doctorProfile,
                        )
                    )
                )
            }
            is ReminderUI.AvailablePrescription -> {
                dispatchAction(NavigateToPrescriptionOrder(reminder.orderNumber, reminder.bookingId))
            }

            is ReminderUI.PendingNutritionistAppointment -> {
                // Uses openUrl's defaults, so there is no toolbar and authentication is required.
                openUrl(reminder.url)
            }
            is ReminderUI.FollowUpConfirmAppointment -> {
                // With the flag on, the follow-up opens natively. Otherwise query parameters are
                // appended: url "page" and id "7" give
                // "page?redirect=FOLLOWUP-APPOINTMENT&follow_up_id=7".
                if (configurationManager.isEnableNewDoctorApp) {
                    dispatchAction(NavigateToFollowUpConfirmation(reminder.followUpId))
                } else {
                    openUrl("${reminder.url}?redirect=FOLLOWUP-APPOINTMENT&follow_up_id=${reminder.followUpId}")
                }
            }
            is ReminderUI.FollowUpPayAppointment -> {
                // Passes the booking id as the follow-up id, together with the doctor's profile
                // image. This is the same action MeetDoctorTabCallback sends after result code 1.
                dispatchAction(NavigateToFollowUpCheckOutAction(reminder.bookingId, reminder.doctor.profileImage))
            }
            is ReminderUI.ApprovedCart -> {
                // Approved carts reuse the activity-detail navigation, keyed by refKey.
                dispatchAction(NavigateToActivityDetailAction(reminder.refKey))
            }
        }
    }
}
