/*
 * Holds one doctor as the discovery source lists it; subspecialties defaults to empty when absent,
 * and the mapper converts it to DoctorData.
 */
package com.galvara.core.model.doctor

data class DoctorDiscoveryDoctor(
    val doctorId: String,
    val displayName: String,
    val profileImageUrl: String,
    val languages: List<String>,
    val specialty: String,
    val subspecialties: List<String> = emptyList(),
    val department: String,
    val workplace: String,
    val consultationDurationMinutes: Int,
    val caseCount: Int,
    val rating: Double,
    val price: Double,
    val supportedInsurances: List<DoctorDiscoverySupportedInsurance>,
)
