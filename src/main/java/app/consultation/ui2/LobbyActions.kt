/*
 * Runs one lobby action on a LobbyFragment, picked by the integer given at construction, so a
 * callback can be a LobbyActions instance. Several selectors share behaviour: 2, 3 and 9 finish
 * the activity and 4, 7 and 10 stop the countdown. The default branch is the enter-session path:
 * it starts face verification when required, otherwise navigates to the chat or video/voice screen
 * depending on the session channel type, or shows an error dialog.
 */
package app.consultation.ui2

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.coroutines2.showErrorDialog
import logging.Logger as Logger2
import app.parameters.parametersOf
import com.bumptech.glide.c_2
import com.galvara.consultation.ui.LobbyFragment
import com.galvara.core.model.consultation.ConsultationDataModel
import com.galvara.core.model.consultation.ConsultationType
import kotlinx.coroutines.launch

@Suppress("CheckResult")
internal class LobbyActions(private val fragment: LobbyFragment, private val f: Int) : () -> Any?
{
  override fun invoke(): Any? = fragment.run { when(f)
  {
    0 -> parametersOf(navArgsLazy.value.preConsultationModel)
    1 ->
    {
      // Open the contact link in an external app
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://contact.example/support"))
      // Does nothing when the fragment has no activity.
      activity?.startActivity(intent)
      Unit
    }
    2 ->
    {
      activity?.finish()
      Unit
    }
    3 ->
    {
      activity?.finish()
      Unit
    }
    4 -> viewModel.stopCountdown()
    5 -> showEndConsultationDialog()
    6 ->
    {
      // Runs ConsultationResultHandler in the view model's scope, so it is cancelled with the view
      // model rather than with the fragment view.
      viewModel.let { model -> model.viewModelScope.launch(block = ConsultationResultHandler(model, fragment)) }
      Unit
    }
    7 -> viewModel.stopCountdown()
    // Passes branch 10, which stops the countdown, to runWhenPermissionGranted.
    8 -> runWhenPermissionGranted(LobbyActions(fragment, 10))
    9 ->
    {
      activity?.finish()
      Unit
    }
    10 -> viewModel.stopCountdown()
    11 -> handleLobbyAction()
    else ->
    {
      // Face verification takes priority over entering the room, but only before the view model
      // reports the session has started.
      if (nearbyDevicesState.value.isEnableFacialVerification()
          && viewModel.sessionLiveData.value?.isRequiredPatientVerification() == true
          && !viewModel.hasStarted
      ) startFaceVerification()
      else if (viewModel.roomAvailable.value == true && viewModel.sessionLiveData.value != null)
      {
        val room = viewModel.sessionLiveData.value
        val sessionChannel = room?.sessionChannel
        if (sessionChannel != null)
        {
          // VIDEO and VOICE go to the same destination; the sessionChannel, with its type, is
          // passed inside ConsultationDataModel.
          when(sessionChannel.type)
          {
            ConsultationType.CHAT ->
            {
              c_2.i(
                findNavController(),
                ActionLobbyFragmentToChatFragment(
                  ConsultationDataModel(
                    viewModel.preConsultationModel,
                    sessionChannel,
                    viewModel.preConsultationModel.doctorProfile
                  )
                )
              )
            }
            ConsultationType.VIDEO ->
            {
              c_2.i(
                findNavController(),
                LobbyToVideoVoiceDirections(ConsultationDataModel(
                  viewModel.preConsultationModel,
                  sessionChannel,
                  viewModel.preConsultationModel.doctorProfile
                ))
              )
            }
            ConsultationType.VOICE ->
            {
              c_2.i(
                findNavController(),
                LobbyToVideoVoiceDirections(ConsultationDataModel(
                  viewModel.preConsultationModel,
                  sessionChannel,
                  viewModel.preConsultationModel.doctorProfile
                ))
              )
            }
          }
        }
        else
        {
          // Both failure paths show the same dialog; only the log line tells them apart.
          Logger2.log("sessionChannel == null")
          showErrorDialog(message = "Session is not available yet. please try again later.")
        }
      }
      else
      {
        Logger2.log("isRoomAvailable = false")
        showErrorDialog(message = "Session is not available yet. please try again later.")
      }
      Unit
    }
  } }
}
