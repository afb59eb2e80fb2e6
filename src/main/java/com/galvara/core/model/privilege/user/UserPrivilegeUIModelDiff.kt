/*
 * Tells RecyclerView's DiffUtil how to match and compare UserPrivilegeUIModel items across list
 * updates.
 */
package com.galvara.core.model.privilege.user

import androidx.recyclerview.widget.DiffUtil

class UserPrivilegeUIModelDiff : DiffUtil.ItemCallback<UserPrivilegeUIModel>() {
    /**
     * Both id and type must match, because ids can repeat across subtypes.
     */
    override fun areItemsTheSame(oldItem: UserPrivilegeUIModel, newItem: UserPrivilegeUIModel): Boolean =
        oldItem.id == newItem.id && oldItem.userPrivilegeType == newItem.userPrivilegeType

    override fun areContentsTheSame(oldItem: UserPrivilegeUIModel, newItem: UserPrivilegeUIModel): Boolean =
        oldItem == newItem
}
