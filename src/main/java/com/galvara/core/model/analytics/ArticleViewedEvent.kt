/*
 * Defines the article_viewed analytics event, whose parameter packs the article label into a
 * one-entry Bundle under the key article_label.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class ArticleViewedEvent(
    parameter: Parameter
) : AnalyticEvent<ArticleViewedEvent.Parameter>(parameter) {

    override val name: String get() = "article_viewed"

    data class Parameter(
        val articleLabel: String
    ) {
        fun toBundle(): Bundle {
            val pairs = arrayOf(
                "article_label" to articleLabel
            )
            return bundleOf(*pairs)
        }
    }

}
