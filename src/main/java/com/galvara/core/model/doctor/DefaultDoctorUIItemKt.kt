/*
 * Converts a doctor UI item into an analytics item, using its id as text.
 */
@file:JvmName("DefaultDoctorUIItemKt")

package com.galvara.core.model.doctor

import com.galvara.core.model.analytics.GAItem

fun DefaultDoctorUIItem.toGAItem(): GAItem =
    GAItem(
        id.toString(),
        name,
        consultationFee,
        0f,
        1
    )
