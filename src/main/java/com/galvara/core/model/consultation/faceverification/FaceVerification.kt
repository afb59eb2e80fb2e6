/*
 * Models the result of uploading a consultation screenshot as a closed set of cases, each tied to
 * one "__type" wire label through ResponseType. FaceVerificationResponseConverter uses those
 * labels to pick the subclass when decoding.
 */
package com.galvara.core.model.consultation.faceverification

import com.squareup.moshi.Json

/**
 * Each subclass constructor passes a fixed responseType. None of the subclasses declare fields, so
 * a decoded value tells only which case arrived.
 */
sealed class FaceVerification(@Json(name = "__type") val responseType: ResponseType) {

    class FaceVerificationResponse : FaceVerification(ResponseType.SUCCESS)

    class FaceVerificationScreenshotAlreadyUploaded :
        FaceVerification(ResponseType.ALREADY_UPLOADED)

    class FaceVerificationConsultationNotFound :
        FaceVerification(ResponseType.CONSULTATION_NOT_FOUND)

    class FaceVerificationUnauthorized : FaceVerification(ResponseType.UNAUTHORIZED)

    /**
     * Each string must equal the label registered for its subclass in
     * FaceVerificationResponseConverter, or that case cannot be decoded.
     */
    enum class ResponseType(val type: String) {
        SUCCESS(type = "AddConsultationScreenshot.UploadSuccess"),
        ALREADY_UPLOADED(type = "AddConsultationScreenshot.ScreenshotAlreadyUploaded"),
        CONSULTATION_NOT_FOUND(type = "AddConsultationScreenshot.ConsultationNotFound"),
        UNAUTHORIZED(type = "AddConsultationScreenshot.Unauthorized");
    }
}
