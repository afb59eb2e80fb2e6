/*
 * Parcelable trio of a doctor's id, name and profile image, none nullable, for passing between
 * Android components.
 */
package com.galvara.core.model.doctor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MiniDoctorDetail(
    val id : Int,
    val name : String,
    val profileImage: String,
):Parcelable
