package app.consultation.ui2

import app.consultation.FaceVerificationRequiredUseCase
import app.consultation.FaceVerificationUseCase
import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent

class FaceVerificationViewModel(
  val sendSuccessFaceVerificationImageUseCase: FaceVerificationRequiredUseCase,
  val sendFailedFaceVerificationImageUseCase: FaceVerificationUseCase,
)
: BaseViewModel()
{
  /**
   * These events carry no payload, so observers react only to the fact that one was posted.
   */
  val verificationFailedEvent = SingleLiveEvent<Unit>()
  val verificationSucceededEvent = SingleLiveEvent<Unit>()
  val navigationEvent = SingleLiveEvent<Unit>()
  val errorEvent = SingleLiveEvent<String?>()
  val sessionEndedEvent = SingleLiveEvent<Unit>()

  @Suppress("PropertyName")
  var currentImagePath: String = ""
}
