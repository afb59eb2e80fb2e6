/*
 * Catalogue entry for a program; its name and short description may be null, other fields may not.
 */
package com.galvara.core.model.fit

data class ProgramData(
    val programId: String,
    val programName: String?,
    val price: Float,
    val monthLength: Int,
    val isRecommend: Boolean,
    val programImageUrl: String,
    val programShortDescription: String?,
    val isPurchased: Boolean
)
