/*
 * Holds one page of doctors already mapped to DoctorData, with an optional next-page token.
 */
package com.galvara.core.model.doctor

data class DoctorDiscoveryPage(
    val doctors: List<DoctorData>,
    val nextPageToken: String?,
)
