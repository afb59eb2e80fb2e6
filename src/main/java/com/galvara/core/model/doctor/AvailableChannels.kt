package com.galvara.core.model.doctor

import com.galvara.core.model.consultation.ConsultationType

/**
 * Groups the consultation types a doctor offers with one shared fee and duration.
 */
data class AvailableChannels(
    val channels: List<ConsultationType>,
    val consultationFee: Float,
    val consultationDuration: Int
)
