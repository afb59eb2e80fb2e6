/*
 * Maps each document type to the string the API uses; from returns null when no apiValue matches
 * exactly.
 */
package com.galvara.core.model.activities

enum class ActivityDocumentType(val apiValue: String) {
    MEDICAL_CERTIFICATE("MedicalCertificate"),
    CONSULTATION_RECEIPT("ConsultationReceipt"),
    DRUG_ORDER_RECEIPT("DrugOrderReceipt");

    companion object {
        fun from(value: String): ActivityDocumentType? = values().firstOrNull { it.apiValue == value }
    }
}
