/*
 * Pairs a member id with the canonical activity to create; the class is visible only inside this
 * module.
 */
package com.dravatro.aktivocore.network.data.request

import com.dravatro.aktivocore.network.data.dto.CanonicalActivityDTO

internal data class CreateCanonicalActivityRequest(
    val memberId: String,
    val activity: CanonicalActivityDTO
)
