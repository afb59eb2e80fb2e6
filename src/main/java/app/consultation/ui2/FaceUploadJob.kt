/*
 * Sends the booking ID and image through sendFailedFaceVerificationImageUseCase, and passes each
 * flow result to FaceUploadResultCollector, suspending until the flow completes.
 */
package app.consultation.ui2

import android.net.Uri
import app.consultation.FaceVerificationParams

class FaceUploadJob(private val viewModel: FaceVerificationViewModel, private val uri: Uri) {
    suspend fun upload(): Unit {
        val params = FaceVerificationParams(viewModel.bookingId, uri)
        val flow = viewModel.sendFailedFaceVerificationImageUseCase.asFlow(params)
        val collector = FaceUploadResultCollector(viewModel)
        flow.collect(collector)
    }
}
