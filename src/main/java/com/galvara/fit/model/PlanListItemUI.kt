/*
 * Describes one plan row in a list, and PlanListItemUIModelDiff matches rows by planId.
 */
package com.galvara.fit.model

data class PlanListItemUI(
    val planId: String,
    val planName: String,
    val imageUrl: String,
    val monthLength: Int,
    val price: Float,
    val planDescription: String,
    val isRecommended: Boolean,
    val isPurchased: Boolean
)
