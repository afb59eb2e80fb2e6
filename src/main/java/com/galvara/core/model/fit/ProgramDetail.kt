/*
 * Full program detail, with HTML body, terms link, image and last-update text.
 */
package com.galvara.core.model.fit

data class ProgramDetail(
    val name: String,
    val detailHtml: String,
    val tccUrl: String,
    val isRecommend: Boolean,
    val imageUrl: String,
    val lastUpdate: String
)
