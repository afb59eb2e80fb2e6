/*
 * Describes one menu entry by id, code and name, with a nested item, all nullable so absent JSON
 * keys parse as null.
 */
package com.weldalia.elrotra.model.ehr

import com.google.gson.annotations.SerializedName

data class EhrMenuItemData(
    @SerializedName("menuId")
    val menuId: Int?,
    @SerializedName("menuCode")
    val menuCode: String?,
    @SerializedName("menuName")
    val menuName: String?,
    @SerializedName("item")
    val item: Item?
)
