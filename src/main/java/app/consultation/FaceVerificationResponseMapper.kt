/*
 * Maps a deserialized face-verification response to a Result. The plain response variant becomes
 * Success(Unit), and each of the three error variants becomes a Failure carrying its matching
 * FaceVerificationException.
 */
package app.consultation

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2 as Result
import com.galvara.core.model.consultation.exception.FaceVerificationException
import com.galvara.core.model.consultation.faceverification.FaceVerification

class FaceVerificationResponseMapper(jsonSerializer: JsonSerializer<*>) :
        AbstractPipeline<Any, Any?>(jsonSerializer) {
    override fun convertResponse(data: Any): Result<*> {
        // The cast assumes the pipeline deserialized the body into a FaceVerification; otherwise a
        // ClassCastException is thrown.
        val response = data as FaceVerification
        return when (response) {
            is FaceVerification.FaceVerificationResponse -> {
                Result.Success(Unit)
            }

            is FaceVerification.FaceVerificationScreenshotAlreadyUploaded -> {
                Result.Failure(FaceVerificationException.AlreadyUploadedException)
            }

            is FaceVerification.FaceVerificationConsultationNotFound -> {
                Result.Failure(FaceVerificationException.ConsultationNotFoundException)
            }

            is FaceVerification.FaceVerificationUnauthorized -> {
                Result.Failure(FaceVerificationException.UnauthorizedException)
            }
        }
    }
}
