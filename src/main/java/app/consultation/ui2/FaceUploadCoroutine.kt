/*
 * Sends the face image and the view model's booking ID through
 * sendSuccessFaceVerificationImageUseCase, and hands each emitted result to
 * FaceVerificationResultCollector until the flow completes.
 */
package app.consultation.ui2

import android.net.Uri
import app.consultation.FaceVerificationRequiredParams

class FaceUploadCoroutine(private val viewModel: FaceVerificationViewModel, private val uri: Uri) {
    suspend fun upload(): Unit {
        val params = FaceVerificationRequiredParams(viewModel.bookingId, uri)
        val flow = viewModel.sendSuccessFaceVerificationImageUseCase.asFlow(params)
        val collector = FaceVerificationResultCollector(viewModel)
        flow.collect(collector)
    }
}
