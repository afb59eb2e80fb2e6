/*
 * Handles each result of the successful-verification image upload. It first hides the loading
 * state. Success or AlreadyUploadedException then posts navigationEvent.
 * ConsultationNotFoundException, UnauthorizedException and errors of any other exception type post
 * the exception's message on errorEvent instead. Both events go out through LiveData postValue, so
 * a flow emitting on a background dispatcher still delivers them on the main thread.
 */
package app.consultation.ui2

import com.galvara.core.model.Result
import com.galvara.core.model.consultation.exception.FaceVerificationException
import kotlinx.coroutines.flow.FlowCollector

class FaceVerificationResultCollector(private val viewModel: FaceVerificationViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit {
        val result = value as Result<*>
        val progress = Result.Progress
        val success = result.isSuccess
        val unit = Unit
        val faceVerificationViewModel = viewModel
        if (success) {
            val data = (result as Result.Success).data as Unit
            faceVerificationViewModel.hideLoading()
            faceVerificationViewModel.navigationEvent.postValue(unit)
        }
        if (result.isFailure) {
            val exception = (result as Result.Error).exception
            faceVerificationViewModel.hideLoading()
             if (exception is FaceVerificationException) {
                when (exception) {
                    // An image that was already uploaded counts as done, so the screen moves on
                    // just as it does after a successful upload.
                    FaceVerificationException.AlreadyUploadedException -> faceVerificationViewModel.navigationEvent.postValue(unit)
                    FaceVerificationException.ConsultationNotFoundException -> faceVerificationViewModel.errorEvent.postValue(exception.message)
                    FaceVerificationException.UnauthorizedException -> faceVerificationViewModel.errorEvent.postValue(exception.message)
                }
            } else {
                faceVerificationViewModel.errorEvent.postValue(exception.message)
            }
        }
        return unit
    }
}
