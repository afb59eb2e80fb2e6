/*
 * Holds one doctor's detail payload as read from JSON by DoctorDiscoveryDetailResponseConverter
 * and turned into DoctorData by the mapper; subspecialties is the only field with a default, so
 * JSON may omit it.
 */
package com.galvara.core.model.doctor

data class DoctorDiscoveryDetailResponse(
    val doctorId: String,
    val displayName: String,
    val profileImageUrl: String,
    val languages: List<String>,
    val specialty: String,
    val subspecialties: List<String> = emptyList(),
    val department: String,
    val departmentId: Int,
    val workplace: String,
    val consultationDurationMinutes: Int,
    val caseCount: Int,
    val rating: Double,
    val price: Double,
    val workExperiences: List<String>,
    val consultingAreas: List<String>,
    val supportedInsurances: List<DoctorDiscoverySupportedInsurance>,
    val channels: List<String>
)
