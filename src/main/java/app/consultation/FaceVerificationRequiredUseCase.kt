/*
 * Sends a face verification for a booking to the repository, marking it as required and taking the
 * bypass flag from configuration. The repository's result is returned unchanged.
 */
package app.consultation

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2 as Result
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.consultation.faceverification.FaceVerificationRequest
import java.net.URI

class FaceVerificationRequiredUseCase constructor(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val repository: ConsultationRepository,
    private val configurationManager: ConfigurationManager,
) : BaseUseCase<FaceVerificationRequiredParams, Result<Unit>>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(params: FaceVerificationRequiredParams): Result<*> {
        val bookingId = params.bookingId
        // Converts the Android Uri to java.net.URI through its string form; a string the URI
        // parser rejects throws URISyntaxException here.
        val image = URI(params.imageUri.toString())
        val isBypass = configurationManager.facialVerificationStrategy().isByPass
        // Fixed to true, which is what sets this apart from FaceVerificationUseCase.
        val isRequired = true
        val request =
            FaceVerificationRequest(image, isBypass, isRequired, "")
        return repository.verifyFace(bookingId, request)
    }

}
