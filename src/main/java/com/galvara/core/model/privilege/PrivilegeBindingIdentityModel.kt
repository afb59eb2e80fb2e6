/*
 * Parcelable record pairing a privilege name with its provider and policy type ids and their
 * legacy counterparts; @Parcelize generates the parceling code.
 */
package com.galvara.core.model.privilege

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrivilegeBindingIdentityModel(

    val privilegeName: String,
    val privilegeProviderId: Int,
    val legacyProviderId: Int,
    val policyTypeId: Int,
    val legacyPolicyTypeId: Int

) : Parcelable
