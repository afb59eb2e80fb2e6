/*
 * Holds the display fields for a program's detail view, all of them non-null.
 */
package com.galvara.fit.model

data class ProgramDetailUI(
        val name: String,
        val detailUrl: String,
        val tccUrl: String,
        val isRecommend: Boolean,
        val imageUrl: String,
        val lastUpdate: String
)
