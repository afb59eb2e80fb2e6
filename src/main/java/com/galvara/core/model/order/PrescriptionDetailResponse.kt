/*
 * Models the prescription detail payload. The JSON "message" text selects the subclass, and
 * ResponseResult is the only concrete subtype. It carries a Prescription with its medicine items,
 * prices and sig descriptions.
 */
package com.galvara.core.model.order

import com.squareup.moshi.Json

sealed class PrescriptionDetailResponse(
    @Json(name = "message")
    val responseType: ResponseType,
) {
    /**
     * Each type string must equal the "message" text exactly. The converter maps both SUCCESS and
     * SUCCESS_TH to ResponseResult.
     */
    enum class ResponseType(
        val type: String,
    ) {
        SUCCESS("Operation Success"),
        SUCCESS_TH("การดำเนินการสำเร็จ"),
        FAILED("Failed"),
        ;
    }

    data class Sig(
        @Json(name = "SigDescription")
        val sigDescription: String,
    )

    /**
     * The name property reads the JSON "locales" list.
     */
    data class MedicineData(
        @Json(name = "locales")
        val name: List<MultiLocaleName>,
        val imageUrl: String,
        val unitPrice: Double,
    )

    data class MedicineItem(
        @Json(name = "medicineID")
        val id: Int,
        val unitAmount: Int,
        val medicine: MedicineData,
        val sig: Sig,
    )

    data class Prescription(
        @Json(name = "prescriptionNo")
        val prescriptionNumber: String,
        val prescriptionExpiredAt: String,
        val isPrescribe: Boolean,
        val totalAmount: Double,
        val items: List<MedicineItem>,
    )

    /**
     * The responseType is always SUCCESS, even when the payload's message was the Thai success
     * text.
     */
    data class ResponseResult(
        val returnType: String,
        val data: Prescription,
    ) : PrescriptionDetailResponse(ResponseType.SUCCESS)
}
