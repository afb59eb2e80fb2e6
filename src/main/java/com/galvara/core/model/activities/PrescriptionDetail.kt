/*
 * Prescription payload in which Moshi reads the JSON key prescriptionNo into `prescriptionNumber`.
 */
package com.galvara.core.model.activities

import com.squareup.moshi.Json

data class PrescriptionDetail(
    val items: List<PrescriptionItem>,
    @Json(name = "prescriptionNo")
    val prescriptionNumber: String
)
