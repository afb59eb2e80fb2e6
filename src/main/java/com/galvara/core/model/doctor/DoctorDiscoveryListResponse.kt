/*
 * Holds one page of discovery doctors plus an optional token for the next page.
 */
package com.galvara.core.model.doctor

data class DoctorDiscoveryListResponse(
    val doctors: List<DoctorDiscoveryDoctor>,
    val nextPageToken: String? = null,
)
