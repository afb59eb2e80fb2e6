/*
 * Parcelable holder for a list of specialty ids; Parcelize generates the parcel code.
 */
package com.galvara.doctor.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DoctorInsurancesParams(
    val specialtyIdList: List<Int>,
) : Parcelable
