/*
 * Predicate over navigation entries that keeps those whose item is an article or a banner, with
 * the exact test set by which of the two fixed instances is used.
 */
package app.filter

import app.navigation.ArticleNode
import app.navigation.BannerNode
import app.navigation.NavEntry2
import app.navigation.NavEntryHolder
import app.navigation.NavItem

class ContentFilter private constructor(private val mode: Int) : (NavEntryHolder) -> Boolean {
    companion object {
        val BANNER_ARTICLE_FILTER = ContentFilter(0)
        val ARTICLE_OR_BANNER_FILTER = ContentFilter(1)
    }

    override fun invoke(it: NavEntryHolder): Boolean {
        // Any holder that is not a NavEntry2 makes this cast throw ClassCastException.
        val x = it as NavEntry2
        return when (mode) {
            0 -> {
                val i: NavItem? = x.navHolder().item()
                // Only a banner whose content is an article passes; a banner with other content
                // fails.
                i != null && i is BannerNode && i.content() is ArticleNode
            }
            else -> {
                val i: NavItem? = x.navHolder().item()
                i != null && (i is ArticleNode || i is BannerNode)
            }
        }
    }
}
