/*
 * Holds the face verification screen's one-shot events and sends a selfie for the booking;
 * bookingId must be set before processSelfieImage, which reads it when building the upload params.
 */
package app.consultation.ui2

import android.net.Uri
import app.consultation.FaceVerificationRequiredParams
import app.consultation.FaceVerificationRequiredUseCase
import com.galvara.core.model.Result
import java.io.File
import app.consultation.FaceVerificationUseCase
import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent

class FaceVerificationViewModel(
  val sendSuccessFaceVerificationImageUseCase: FaceVerificationRequiredUseCase,
  val sendFailedFaceVerificationImageUseCase: FaceVerificationUseCase,
)
: BaseViewModel()
{
  val verificationFailedEvent = SingleLiveEvent<Unit>()
  val verificationSucceededEvent = SingleLiveEvent<Unit>()
  val navigationEvent = SingleLiveEvent<Unit>()
  /**
   * Nullable because it carries exception messages, which can be null.
   */
  val errorEvent = SingleLiveEvent<String?>()
  val sessionEndedEvent = SingleLiveEvent<Unit>()

  @Suppress("PropertyName")
  var bookingId: String = ""

  /**
   * Uploads the captured selfie for the booking held in bookingId. A verified face posts
   * verificationSucceededEvent; a failed upload posts its message and verificationFailedEvent; no
   * photo posts errorEvent only.
   */
  suspend fun processSelfieImage(file: File?) {
    if (file == null) {
      errorEvent.postValue("No photo was taken")
      return
    }
    // The selfie file is passed as a file URI alongside the current bookingId.
    val params = FaceVerificationRequiredParams(bookingId, Uri.fromFile(file))
    when (val result = sendSuccessFaceVerificationImageUseCase(params)) {
      is Result.Success -> verificationSucceededEvent.postValue(Unit)
      is Result.Error -> {
        // The error text is posted before the failure signal; any Result other than Success or
        // Error posts nothing.
        errorEvent.postValue(result.exception.message)
        verificationFailedEvent.postValue(Unit)
      }
      else -> Unit
    }
  }
}
