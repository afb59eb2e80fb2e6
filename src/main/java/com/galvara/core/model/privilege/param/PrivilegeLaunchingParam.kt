/*
 * Parcelable launch argument naming a provider either by numeric id or, in the legacy form, by
 * string code; both may be null.
 */
package com.galvara.core.model.privilege.param

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PrivilegeLaunchingParam : Parcelable {
    @Parcelize
    data class Param(
        val providerId: Int?
    ) : PrivilegeLaunchingParam()

    @Parcelize
    data class LegacyParam(
        val providerCode: String?
    ) : PrivilegeLaunchingParam()
}
