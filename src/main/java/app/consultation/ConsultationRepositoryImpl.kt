/*
 * Wraps the consultation data source and turns its raw results into Result values for callers.
 * Most methods pass the data-source result straight to a mapper's deserializeResponse.
 * confirmFollowUp, cancelBooking and reserveDoctor read the result themselves instead.
 * getSessionInfo, verifyFace and reserveDoctor read the new-doctor-app flag from configuration on
 * each call. reserveDoctor also uses that flag to choose between two data-source endpoints.
 * Failures from the data source are returned unchanged, except that reserveDoctor maps
 * doctor-not-available errors to one dedicated exception.
 */
package app.consultation

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.appointment.InitAppointmentData
import com.galvara.core.model.appointment.InitAppointmentRequest
import com.galvara.core.model.consultation.ConfirmFollowUpResponse
import com.galvara.core.model.consultation.ConsultationCheckOutItem
import com.galvara.core.model.consultation.RatingConsultationRequest
import com.galvara.core.model.consultation.exception.FollowUpException
import com.galvara.core.model.consultation.exception.ReserveDoctorException
import com.galvara.core.model.consultation.faceverification.FaceVerificationRequest
import com.galvara.core.model.exception.NetworkException
import app.consultation2.ConsultationDataSource
import result.Result2 as Result

/**
 * All collaborators are injected through the constructor, and the class keeps no state of its own
 * between calls.
 */
class ConsultationRepositoryImpl(
        private val consultationPaymentSummaryResponseHandler: PaymentSummaryResultMapper,
        private val followUpSelfPaymentSummaryResponseHandler: FollowUpPaymentSummaryMapper,
        private val followUpDueDatePaymentSummaryResponseHandler: FollowUpDueDatePaymentSummaryMapper,
        private val sessionInfoResponseHandler: SessionInfoResultMapper,
        legacyRatingConsultationResponseHandler: LegacyRatingResultMapper,
        private val ratingConsultationResponseHandler: RatingResultMapper,
        private val faceVerificationResponseHandler: FaceVerificationResponseMapper,
        private val initAppointmentResponseHandler: InitAppointmentResponseMapper,
        private val reserveDoctorResponseHandler: EmptyMarker,
        private val configurationManager: ConfigurationManager,
        private val consultationDataSource: ConsultationDataSource,
        private val gson: Gson,

        ) : ConsultationRepository {

    /**
     * Each delegating getter sends the data-source result, whether success or failure, to its
     * mapper and returns whatever the mapper builds.
     */
    override suspend fun getConsultationPaymentSummary(consultationId: String): Result<*> {
        return consultationPaymentSummaryResponseHandler.deserializeResponse(consultationDataSource.getPaymentSummary(consultationId))
    }

    override suspend fun getFollowUpSelfPaymentSummary(consultationId: String): Result<*> {
        return followUpSelfPaymentSummaryResponseHandler.deserializeResponse(consultationDataSource.getFollowUpSelfPaymentSummary(consultationId))
    }

    override suspend fun getFollowUpDueDatePaymentSummary(consultationId: String): Result<*> {
        return followUpDueDatePaymentSummaryResponseHandler.deserializeResponse(consultationDataSource.getFollowUpDueDatePaymentSummary(consultationId))
    }

    override suspend fun getSessionInfo(consultationId: String): Result<*> {
        // The flag is read on every call rather than cached, so each request sees the current
        // configuration value.
        val enableNewDoctorApp = configurationManager.isEnableNewDoctorApp
        return sessionInfoResponseHandler.deserializeResponse(consultationDataSource.getSessionInfo(consultationId, enableNewDoctorApp))
    }

    override suspend fun rateConsultation(request: RatingConsultationRequest): Result<*> {
        return ratingConsultationResponseHandler.deserializeResponse(consultationDataSource.rateConsultation(request))
    }

    override suspend fun confirmFollowUp(consultationId: String): Result<*> {
        val result = consultationDataSource.confirmFollowUp(consultationId)
        return when (result) {
            is Result.Success<*> -> {
                // The cast assumes the success payload is a JsonElement; any other type throws a
                // ClassCastException out of this method.
                val json = result.value as JsonElement
                // runCatching turns a parse failure into a null response, so malformed JSON ends
                // in ConfirmFailed instead of an exception.
                val response = runCatching { gson.fromJson(json, ConfirmFollowUpResponse::class.java) }.getOrNull()
                // Only an explicit true counts as confirmed; false, a missing field or an
                // unparsable body all take the failure branch.
                if (response?.isConfirmed == true) {
                    Result.Success(Unit)
                } else {
                    // The server's type is passed on when the body parsed; if parsing failed,
                    // ConfirmFailed gets null.
                    Result.Failure(FollowUpException.ConfirmFailed(response?.type))
                }
            }

            is Result.Failure -> result
        }
    }

    override suspend fun cancelBooking(consultationId: String): Result<*> {
        val result = consultationDataSource.cancelBooking(consultationId)
        return when (result) {
            is Result.Success<*> -> {
                // The payload is discarded; callers only learn whether the cancel call succeeded.
                Result.Success(Unit)
            }

            is Result.Failure -> result
        }
    }

    override suspend fun verifyFace(consultationId: String, faceVerificationRequest: FaceVerificationRequest): Result<*> {
        val enableNewDoctorApp = configurationManager.isEnableNewDoctorApp
        return faceVerificationResponseHandler.deserializeResponse(consultationDataSource.verifyFace(consultationId, faceVerificationRequest, enableNewDoctorApp))
    }

    /**
     * With the flag off, this delegates to createAppointment and its mapper. With it on, it calls
     * reserveAppointment and parses the JSON object here.
     */
    override suspend fun reserveDoctor(initAppointmentRequest: InitAppointmentRequest): Result<*> {
        val enableNewDoctorApp = configurationManager.isEnableNewDoctorApp
        if (!enableNewDoctorApp) {
            return initAppointmentResponseHandler.deserializeResponse(consultationDataSource.createAppointment(initAppointmentRequest))
        }
        val result = consultationDataSource.reserveAppointment(initAppointmentRequest)
        when (result) {
            is Result.Success<*> -> {
                val json = result.value as JsonElement
                // asJsonObject throws if the payload is not a JSON object, for example an array.
                val data = json.asJsonObject
                // A reservation error is reported through the "__type" field
                val type = data.get("__type")?.asString
                if (type != null) {
                    // This is a substring match, so a type such as "X.DoctorNotAvailableError"
                    // maps to DoctorNotAvailableException. Any other non-null type becomes a plain
                    // Exception whose message is the type.
                    return if (type.contains("DoctorNotAvailable")) {
                        Result.Failure(ReserveDoctorException.DoctorNotAvailableException)
                    } else {
                        Result.Failure(Exception(type))
                    }
                }
                // Missing fields default to "", so the check below treats absent and empty values
                // the same way.
                val bookingId = data.get("bookingId")?.asString ?: ""
                val paymentSummaryToken = data.get("paymentSummaryToken")?.asString ?: ""
                if (bookingId.isEmpty() || paymentSummaryToken.isEmpty())
                    return Result.Failure(Exception("Invalid reserve doctor response"))

                // getAsJsonArray returns null when "items" is absent, which makes itemList null
                // and becomes an empty list below.
                val items = data.getAsJsonArray("items")
                val itemList = items?.map { element ->
                    val jsonObject = element.asJsonObject
                    // An item without a name gets "" and one without a price gets 0.0 rather than
                    // being dropped.
                    val itemName = jsonObject.get("name")?.asString ?: ""
                    val itemPrice = jsonObject.get("price")?.asDouble ?: 0.0
                    ConsultationCheckOutItem(itemName, itemPrice)
                }
                // bookingId is supplied as both of the first two constructor arguments.
                return Result.Success(InitAppointmentData(bookingId, bookingId, paymentSummaryToken, itemList ?: emptyList()))
            }

            is Result.Failure -> {
                // A client error whose body text contains DoctorNotAvailable gets the same
                // exception as the success-path type check. Callers therefore see one error
                // whichever way the server reports it.
                if (result.error is NetworkException.ClientErrorException && (result.error as NetworkException.ClientErrorException).errorBody.contains("DoctorNotAvailable")) {
                    return Result.Failure(ReserveDoctorException.DoctorNotAvailableException)
                }
                // All other failures, including other client errors, pass through untouched.
                return result
            }
        }
    }
}
