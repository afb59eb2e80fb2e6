/*
 * Maps a doctor to an analytics item; the name is null when the name list is absent or empty.
 */
@file:JvmName("HomeDoctorListResponseModelKt")

package com.galvara.core.model.home

import com.galvara.core.model.analytics.GAItem

fun LegacyDoctorData.toGAItem() = GAItem(
    id.toString(), name?.firstOrNull()?.name, consultationFee, 0f, 1
)
