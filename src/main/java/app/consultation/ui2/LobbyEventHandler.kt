/*
 * Handles lobby events whose payload arrives as an untyped argument, picking the branch by the
 * integer given at construction; each branch casts the payload to what it expects.
 */
package app.consultation.ui2

import app.bluetooth.PermissionKind
import app.coroutines2.showErrorDialog
import com.galvara.consultation.R
import com.galvara.consultation.ui.LobbyFragment

internal class LobbyEventHandler(private val fragment: LobbyFragment, private val f: Int) : (Any?) -> Any?
{
  @Suppress("CheckResult")
  override fun invoke(p1: Any?): Any = fragment.run { when(f)
  {
    0 -> // Text asking to enable the given permission
    {
      // A kind other than the three listed throws NoWhenBranchMatchedException; a null or
      // non-PermissionKind payload fails the cast.
      getString(
        if ((p1 as PermissionKind)
            == PermissionKind.MICROPHONE) R.string.enabled_permissions_enable_you_microphone
        else if ((p1 as PermissionKind) == PermissionKind.CAMERA) R.string.enabled_permissions_enable_you_camera
        else if ((p1 as PermissionKind) == PermissionKind.NEARBY_DEVICES) R.string.enabled_permissions_enable_nearby_device
        else throw NoWhenBranchMatchedException()
      )
    }
    1 ->
    {
      // Same face verification gate as LobbyActions' default branch, without a fallback.
      if (nearbyDevicesState.value.isEnableFacialVerification()
          && viewModel.sessionLiveData.value?.isRequiredPatientVerification() == true
          && !viewModel.hasStarted
      ) startFaceVerification()
      Unit
    }
    2 ->
    {
      binding.viewTitlePharmacyName.text = p1 as String
      Unit
    }
    // Both dialogs' buttons run LobbyActions branches that finish the activity.
    3 -> showErrorDialog(message = "Session Expired!", onPositiveButtonClick = LobbyActions(fragment, 9))
    4 -> showErrorDialog(message = "Invalid Session Data!", onPositiveButtonClick = LobbyActions(fragment, 2))
    5 -> showEndConsultationDialog()
    else ->
    {
      if (nearbyDevicesRequired)
      {
        // Cleared before requesting, so later events just stop the countdown.
        nearbyDevicesRequired = false
        runWhenPermissionGranted(LobbyActions(fragment, 4))
      }
      else viewModel.stopCountdown()
    }
  } }
}
