/*
 * Drives the screen that emails a booking document. It keeps the address, sending flag and error
 * in a StateFlow, and passes one-off PaymentEvents through a buffered channel. On creation it
 * starts collecting the user profile with UserProfileCollector. sendEmail marks the state as
 * sending, then collects the send use case's flow with ResultStateCollector, which gets this view
 * model and the trimmed address. Both collections run in viewModelScope, so they stop when the
 * view model is cleared.
 */
package activity.detail.ui

import activities.DownloadDocumentParams
import activities.SendBookingDocumentUseCase
import androidx.lifecycle.viewModelScope
import app.coroutines2.BaseViewModel
import auth.GetUserProfileUseCase
import com.galvara.core.model.activities.ActivityDocumentType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class PreConsultationViewModel(
  private val bookingId: String,
  private val documentType: `ActivityDocumentType`,
  private val getUserProfileUseCase: `GetUserProfileUseCase`,
  private val emailActivityDocumentUseCase: `SendBookingDocumentUseCase`,
) : BaseViewModel() {
  /**
   * Internal and mutable, while uiStateFlow gives readers a read-only view of the same state.
   */
  @JvmField
  internal val uiState: MutableStateFlow<SendEmailState> = MutableStateFlow(SendEmailState("", false, null))

  public val uiStateFlow: StateFlow<SendEmailState> =
      uiState.asStateFlow()

  /**
   * receiveAsFlow hands each event to just one collector. Events sent while nothing collects wait
   * in the buffer.
   */
  private val _events: Channel<PaymentEvent> = Channel(Channel.BUFFERED)

  public val events: Flow<PaymentEvent> = _events.receiveAsFlow()

  /** Hands [event] to the screen; never suspends (the channel is buffered). */
  fun sendEvent(event: PaymentEvent) {
    _events.trySend(event)
  }

  /** The typed address replaces the stored one and clears the last error. */
  fun onEmailChanged(email: String) {
    // An unchanged address leaves the whole state, including any shown error, as it is.
    if (email != uiState.value.email) {
      uiState.update { it.copy(email = email, error = null) }
    }
  }

  @JvmField
  var isLoading: Boolean = false

  init {
    viewModelScope.launch() {
      getUserProfileUseCase.asFlow(Unit).collect(UserProfileCollector(this@PreConsultationViewModel))
    }
  }

  fun sendEmail() {
    val state = uiState.value
    // Returns at once while a send is in progress, so repeated taps start no second send.
    if (state.isSending) return

    uiState.update {
       it.copy(isSending = true, error = null)
    }

    val email: String = state.email.trim()

    viewModelScope.launch() {
      emailActivityDocumentUseCase.asFlow(DownloadDocumentParams(bookingId, documentType,
          email)).collect(ResultStateCollector(this@PreConsultationViewModel, email))
    }
  }
}
