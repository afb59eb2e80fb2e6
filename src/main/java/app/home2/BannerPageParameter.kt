/*
 * Wraps a BannerPage as a use-case parameter whose equality and hash come from that page alone, so
 * wrappers of equal pages match.
 */
package app.home2

import com.galvara.core.model.home.BannerPage

class BannerPageParameter(val forPage: BannerPage) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerPageParameter) return false

        return forPage == other.forPage
    }

    public override fun hashCode(): Int {
        return forPage.hashCode()
    }

    override fun toString(): String {
        return "Parameter(forPage=$forPage)"
    }
}
