package com.galvara.core.model.doctor

import com.galvara.core.model.analytics.GAItem

/**
 * Always passes 0f and 1 after the fee, whatever the doctor.
 */
fun DefaultDoctorUIItem.toGAItem() = GAItem(
        id, name, consultationFee, 0f, 1
)
