/*
 * Saves the payment QR image from the view model, asking for storage write permission first on
 * Android versions before R. Permission results other than granted post Unit to statusText and
 * save nothing. The save runs as a flow from the view model's save-image use case, collected by a
 * collector built around the view model.
 */
package app.payment.checkout

import android.os.Build
import androidx.fragment.app.Fragment
import app.payment2.ImageUrlParams
import app.permission.DeniedState
import app.permission.GrantedState
import app.permission.PermanentlyDeniedState
import app.permission.RequestFragmentPermissionsCoroutine
import app.permission.WaitingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PermissionRequestCoroutine(
  private val viewModel: PaymentViewModel,
  private val fragment: Fragment,
) {
  suspend fun run() {
    val imageUrl = viewModel.qrImageUrl
    val saveImageUseCase = viewModel.saveImageUseCase

    // From R onward no permission request is made and the image is saved directly.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
      // the permission request runs on the main thread
      val requestPermission = withContext(
        Dispatchers.Main, RequestFragmentPermissionsCoroutine(fragment, 1, permissions)
      )
      when (requestPermission) {
        is DeniedState -> viewModel.statusText.postValue(Unit)
        is PermanentlyDeniedState -> viewModel.statusText.postValue(Unit)
        is WaitingState -> viewModel.statusText.postValue(Unit)
        is GrantedState -> {
          val imageUrlParams = ImageUrlParams(imageUrl)
          val flow = saveImageUseCase.asFlow(imageUrlParams)
          flow.collect(PaymentStatusCollector(viewModel))
        }
      }
    } else {
      val imageUrlParams = ImageUrlParams(imageUrl)
      val flow = saveImageUseCase.asFlow(imageUrlParams)
      flow.collect(PaymentVerifyCollector(viewModel))
    }

  }
}
