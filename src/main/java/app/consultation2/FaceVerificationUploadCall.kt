/*
 * Uploads a face verification image for a consultation, using one of two upload endpoints of the
 * consultation API. Calling the instance reads the image from the file named by the request, wraps
 * it as a JPEG multipart part and sends it with the booking ID.
 */
package app.consultation2

import com.galvara.core.model.consultation.faceverification.FaceVerificationRequest
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

internal class FaceVerificationUploadCall(
    private val request: FaceVerificationRequest,
    private val uploadNew: Boolean,
    private val repository: ConsultationRepository,
    private val consultationId: String
) {
    suspend operator fun invoke(): Response<*> {
        // imageUri is handed to File as a plain path, not parsed as a URI, so it must name a local
        // file.
        val file = File(request.imageUri)
        val body = file.asRequestBody("image/jpeg".toMediaType())
        // When uploadNew is true only the image is sent, under part name "image" with the bare
        // file name. Otherwise the part is named "screenshot", takes the full path as its
        // filename, and goes with the three detection fields as text parts, where a null failure
        // reason is sent as an empty string.
        return if (uploadNew) {
            repository.consultationApi.uploadNewFaceVerificationImage(
                bookingId = consultationId,
                image = MultipartBody.Part.createFormData("image", file.name, body)
            )
        } else {
            repository.consultationApi.uploadFaceVerificationImage(
                bookingId = consultationId,
                image = MultipartBody.Part.createFormData("screenshot", file.path, body),
                isForcedFacialDetection = request.isForcedFacialDetection.toString().toRequestBody(),
                isFacialDetectionSuccess = request.isFacialDetectionSuccess.toString().toRequestBody(),
                facialDetectionFailureReason = (request.facialDetectionFailureReason ?: "").toRequestBody()
            )
        }
    }
}
