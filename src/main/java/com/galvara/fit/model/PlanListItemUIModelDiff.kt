/*
 * Tells DiffUtil how to match plan rows between two list updates.
 */
package com.galvara.fit.model

import androidx.recyclerview.widget.DiffUtil

class PlanListItemUIModelDiff : DiffUtil.ItemCallback<PlanListItemUI>() {


    /**
     * The same planId means the same row, even when other fields changed.
     */
    override fun areItemsTheSame(oldItem: PlanListItemUI, newItem: PlanListItemUI): Boolean {
        return oldItem.planId == newItem.planId
    }

    /**
     * Data-class equality compares all eight fields, so any change counts as new content.
     */
    override fun areContentsTheSame(oldItem: PlanListItemUI, newItem: PlanListItemUI): Boolean {
        return oldItem == newItem
    }
}
