/*
 * Sends each consultation request through networkQueue and turns what the queued block returns
 * into a Result2 with toResult. Each method passes a block to networkQueue.submit, and that block
 * runs a call object built from the method's arguments and `this`. createAppointment and
 * reserveAppointment first build multipart form parts from an InitAppointmentRequest. The other
 * methods pass their arguments through unchanged, and every method maps failures in the same way.
 */
package app.consultation2

import app.coroutine.RequestQueue
import app.toResult
import com.google.gson.JsonElement
import result.Result2
import result.Failure
import com.google.gson.Gson
import com.galvara.core.api.ConsultationApi
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.appointment.InitAppointmentRequest
import com.galvara.core.model.appointment.ReserveDoctorPatientIntake
import com.galvara.core.model.consultation.RatingConsultationRequest
import com.galvara.core.model.consultation.faceverification.FaceVerificationRequest
import com.galvara.core.model.exception.NetworkException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Every call goes through networkQueue. Cancellation and IOException both become a
 * NetworkTimeOutException failure, unless the caller itself was cancelled, whose cancellation is
 * rethrown. Any other exception is not caught here.
 */
class ConsultationRepository(
    val consultationApi: ConsultationApi,
    private val networkQueue: RequestQueue,
    val configurationManager: ConfigurationManager
) : ConsultationDataSource {

    /**
     * Queues a CancelBookingCoroutine for the id and returns its converted response; the try/catch
     * below is the same in every method.
     */
    override suspend fun cancelBooking(consultationId: String): Result2<JsonElement?> {
        return try {
            networkQueue.submit {
                CancelBookingCoroutine(this, consultationId)()
            }.toResult()
        } catch (c: CancellationException) {
            // ensureActive throws if the calling coroutine itself is cancelled, so that
            // cancellation keeps propagating. Without this check, a cancelled caller would get a
            // Failure value back and carry on running as if the request had only timed out.
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ioe: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun confirmFollowUp(consultationId: String): Result2<JsonElement?> {
        return try {
            networkQueue.submit {
                ConfirmFollowUpCoroutine(this, consultationId)()
            }.toResult()
        } catch (c: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ioe: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Like the two summary methods below it, this differs from them only in the call object it
     * runs for the same consultationId.
     */
    override suspend fun getFollowUpDueDatePaymentSummary(consultationId: String): Result2<JsonElement?> {
        return try {
            networkQueue.submit {
                FollowUpDueDatePaymentSummaryCoroutine(this, consultationId)()
            }.toResult()
        } catch (c: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ioe: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun getFollowUpSelfPaymentSummary(consultationId: String): Result2<JsonElement?> {
        return try {
            networkQueue.submit {
                FollowUpSelfPaymentSummaryCoroutine(this, consultationId)()
            }.toResult()
        } catch (c: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ioe: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun getPaymentSummary(consultationId: String): Result2<JsonElement?> {
        return try {
            networkQueue.submit {
                PaymentSummaryCoroutine(this, consultationId)()
            }.toResult()
        } catch (c: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ioe: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * isNewSession goes to SessionInfoCoroutine unchanged, as its first argument, ahead of `this`
     * and the id.
     */
    override suspend fun getSessionInfo(consultationId: String, isNewSession: Boolean): Result2<JsonElement?> {
        return try {
            networkQueue.submit {
                SessionInfoCoroutine(isNewSession, this, consultationId)()
            }.toResult()
        } catch (c: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ioe: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun createAppointment(
        request: InitAppointmentRequest
    ): Result2<JsonElement?> {

        // Keys are the multipart form field names, and each value is sent as a plain text part.
        val fields = mutableMapOf<String, RequestBody>()
        fields["meetType"] = request.meetingType.type.toRequestBody()
        fields["doctorUsid"] = request.doctorUSID.toRequestBody()
        // Only the first two characters of the type are sent, in upper case: a type of "video"
        // becomes "VI". A type shorter than two characters throws StringIndexOutOfBoundsException
        // here, before anything is queued.
        fields["meetChannel"] = request.consultationType.type.substring(0, 2).uppercase().toRequestBody()
        fields["symptom"] = request.symptom.toRequestBody()
        // Both numeric values are sent as their decimal text, for example 3 becomes "3".
        fields["durationOfSymptom"] = request.durationOfSymptom.toString().toRequestBody()
        fields["durationUnit"] = request.durationPeriodIndex.toString().toRequestBody()

        // Only Schedule requests carry scheduleID; other requests omit the field entirely.
        if (request is InitAppointmentRequest.Schedule) {
            fields["scheduleID"] = request.timeSlotId.toRequestBody()
        }

        val attachments = mutableListOf<MultipartBody.Part>()
        // Every file becomes a part under the same field name "attachments", told apart only by
        // its generated file name.
        request.attachments.forEachIndexed { index, file ->
            val scheduleTimeSlotId =
                if (request is InitAppointmentRequest.Schedule) request.timeSlotId else ""
            // For doctorUSID "D1", slot "S9" and index 0, this gives "attachments-D1-S9-0.jpg". A
            // non-Schedule request has an empty slot, so the same file becomes
            // "attachments-D1--0.jpg".
            val name = "attachments-${request.doctorUSID}" +
                    "-$scheduleTimeSlotId-$index.jpg"
            val body = file.asRequestBody("image/jpg".toMediaType())
            attachments.add(MultipartBody.Part.createFormData("attachments", name, body))
        }

        val allergies = mutableListOf<MultipartBody.Part>()
        // Gson serializes the whole allergies list to one JSON string, which is sent as a single
        // part with no file name. An empty list is sent as "[]".
        val data = Gson().toJson(request.allergies)
        allergies.add(MultipartBody.Part.createFormData("allergies", null, data.toRequestBody()))

        return try {
            networkQueue.submit {

                // The call gets copies of the map and lists, so later changes to the local
                // collections do not reach it.
                InitAppointmentCoroutine(this, HashMap(fields), ArrayList(allergies), ArrayList(attachments))()

            }.toResult()
        } catch (c: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ioe: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun reserveAppointment(
        request: InitAppointmentRequest
    ): Result2<JsonElement?> {

        // A Schedule request whose timeSlotId is empty or whitespace only, such as "  ", fails at
        // once and is never queued. Instant requests skip this check.
        if (request is InitAppointmentRequest.Schedule && request.timeSlotId.isBlank()) {
            return Failure(IllegalArgumentException("timeSlotId must not be blank"))
        }

        // Any subtype other than Schedule is reserved as "INSTANT".
        val reservationType = when (request) {
            is InitAppointmentRequest.Schedule -> "SCHEDULE"
            else -> "INSTANT"
        }

        // trim() on a CharSequence returns a CharSequence, so toString turns the trimmed symptom
        // into a String for the intake object.
        val reservation = ReserveDoctorPatientIntake(
            request.symptom.trim().toString(),
            request.durationOfSymptom,
            request.durationPeriodIndex,
            request.allergies
        )

        return try {
            // With no attachments the plain reservation call is used; otherwise the multipart
            // variant is used with the same type and intake.
            val response = if (request.attachments.isEmpty()) {

                networkQueue.submit {
                    ReserveDoctorCoroutine(this, request, reservationType, reservation)()
                }

            } else {

                val attachments = request.attachments.mapIndexed { index, file ->

                    val fileName = "attachment-$index-${file.name}"

                    val body = file.asRequestBody("image/*".toMediaType())

                    MultipartBody.Part.createFormData("attachments", fileName, body)

                }

                networkQueue.submit {
                    ReserveDoctorWithAttachmentsCall(this, request, reservationType, reservation, ArrayList(attachments))()
                }
            }

            // Conversion happens once, after either branch, so both calls share the same catch
            // clauses.
            response.toResult()
        } catch (c: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ioe: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    override suspend fun rateConsultation(
        request: RatingConsultationRequest
    ): Result2<JsonElement?> {
        return try {
            networkQueue.submit {
                // The rating request is passed to SubmitRatingCall unchanged; nothing is built or
                // checked here.
                SubmitRatingCall(this, request)()
            }.toResult()
        } catch (c: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ioe: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * idCard, the request and logout all go to FaceVerificationUploadCall unchanged, and nothing
     * is prepared before queuing.
     */
    override suspend fun verifyFace(
        idCard: String,
        request: FaceVerificationRequest,
        logout: Boolean
    ): Result2<JsonElement?> {

        return try {
            networkQueue.submit {
                // The image part is built inside the queued block, so it is created only when the
                // queue runs the request. logout picks the v2 upload (image only) over the v1 one.
                FaceVerificationUploadCall(request, logout, this, idCard)()
            }.toResult()
        } catch (c: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (ioe: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

}
