/*
 * Parcelable privilege policy that links a package type and display name to a legacy package id
 * and instruction text.
 */
package com.galvara.core.model.privilege.promotion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Policy(
    val policyTypeId: Int,
    val privilegePackageType: String,
    val displayName: String,
    val legacyPackageId: Int,
    val instruction: String
) : Parcelable
