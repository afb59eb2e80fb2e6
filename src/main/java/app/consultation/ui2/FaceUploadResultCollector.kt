/*
 * Handles each result of the failed-verification image upload by hiding the loading state and
 * posting sessionEndedEvent. Success, the three listed FaceVerificationException cases and errors
 * of any other exception type all end the session the same way. Unlike
 * FaceVerificationResultCollector, it never posts an error message.
 */
package app.consultation.ui2

import com.galvara.core.model.Result
import com.galvara.core.model.consultation.exception.FaceVerificationException
import kotlinx.coroutines.flow.FlowCollector

class FaceUploadResultCollector(private val viewModel: FaceVerificationViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit {
        // A value that is not a Result throws ClassCastException here. A Result whose isSuccess
        // and isFailure are both false skips both blocks and changes nothing.
        val result = value as Result<*>
        val progress = Result.Progress
        val success = result.isSuccess
        val unit = Unit
        val faceVerificationViewModel = viewModel
        if (success) {
            val data = (result as Result.Success).data as Unit
            faceVerificationViewModel.hideLoading()
            // postValue hands the event to the main thread, so it can be called from whatever
            // dispatcher the upload flow emits on.
            faceVerificationViewModel.sessionEndedEvent.postValue(unit)
        }
        if (result.isFailure) {
            val exception = (result as Result.Error).exception
            faceVerificationViewModel.hideLoading()
            if (exception is FaceVerificationException) {
                when (exception) {
                    FaceVerificationException.AlreadyUploadedException -> {
                        faceVerificationViewModel.sessionEndedEvent.postValue(unit)
                    }
                    FaceVerificationException.ConsultationNotFoundException -> {
                         faceVerificationViewModel.sessionEndedEvent.postValue(unit)
                    }
                    FaceVerificationException.UnauthorizedException -> {
                         faceVerificationViewModel.sessionEndedEvent.postValue(unit)
                    }
                }
            } else {
                faceVerificationViewModel.sessionEndedEvent.postValue(unit)
            }
        }
        return unit
    }
}
