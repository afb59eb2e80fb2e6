/*
 * Holds one privilege benefit as a Parcelable value; the nested Diff callback lets a
 * DiffUtil-based list match entries across updates.
 */
package com.galvara.core.model.privilege.promotion

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrivilegeBenefit(
    val providerId: Int,
    val name: String,
    val privilegePromotion: List<String>,
    val imageUrl: String,
    val instruction: String,
    val privilegeCode: String
) : Parcelable {

    object Diff : DiffUtil.ItemCallback<PrivilegeBenefit>() {

        override fun areItemsTheSame(oldItem: PrivilegeBenefit, newItem: PrivilegeBenefit): Boolean {
            // Identity rests on providerId alone, so benefits sharing it count as one item.
            return oldItem.providerId == newItem.providerId
        }

        override fun areContentsTheSame(oldItem: PrivilegeBenefit, newItem: PrivilegeBenefit): Boolean {
            return oldItem == newItem
        }
    }
}
