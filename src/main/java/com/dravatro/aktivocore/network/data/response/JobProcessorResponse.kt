/*
 * Wraps one nullable JobProcessorDTO in its single data field.
 */
package com.dravatro.aktivocore.network.data.response

import com.dravatro.aktivocore.network.data.dto.JobProcessorDTO

data class JobProcessorResponse(
    val data : JobProcessorDTO?
)
