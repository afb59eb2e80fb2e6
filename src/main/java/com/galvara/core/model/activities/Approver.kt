/*
 * Approver name and image, Parcelable so it can be passed in a Bundle or Intent.
 */
package com.galvara.core.model.activities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Approver(
    val displayName: String,
    val displayImage: String
) : Parcelable
