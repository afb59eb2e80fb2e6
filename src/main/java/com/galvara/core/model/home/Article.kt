package com.galvara.core.model.home

/**
 * Holds the information related to the article data.
 * @param bannerId the id of the banner.
 * @param startedAt started date of the banner.
 * @param imageUrl url of the banner image.
 * @param multiLocaleContents list of [MultiLocaleContent] which represents the text information of the article.
 */
data class Article(
    val bannerId: Int,
    val startedAt: String,
    val imageUrl: String,
    val multiLocaleContents: List<MultiLocaleContent>
)
