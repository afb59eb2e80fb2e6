/*
 * Builds a face verification request that is not marked as required from the image URI and the
 * configured bypass flag, and returns the repository's result unchanged. The base class is given
 * the IO dispatcher.
 */
package app.consultation

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2 as Result
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.consultation.faceverification.FaceVerificationRequest
import java.net.URI

class FaceVerificationUseCase constructor(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val repository: ConsultationRepository,
    private val configurationManager: ConfigurationManager,
) : BaseUseCase<FaceVerificationParams, Result<Unit>>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(params: FaceVerificationParams): Result<*> {
        val bookingId = params.bookingId
        val image = URI(params.imageUri.toString())
        val isBypass = configurationManager.facialVerificationStrategy().isByPass
        val request =
            FaceVerificationRequest(image, isBypass, false, "")
        return repository.verifyFace(bookingId, request)
    }

}
