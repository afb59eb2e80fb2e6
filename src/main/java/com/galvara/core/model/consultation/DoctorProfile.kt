/*
 * Holds a doctor's name and profile image string, and is Parcelable so it can be passed in Android
 * bundles.
 */
package com.galvara.core.model.consultation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DoctorProfile(val profileImage: String,
                         val name: String) :
        Parcelable
