/*
 * Wraps the BannerPage to load banners for; toString labels it Parameter.
 */
package banner

import com.galvara.core.model.home.BannerPage

data class BannerPageParams(val forPage: BannerPage) {
    override fun toString(): String {
        return "Parameter(forPage=$forPage)"
    }
}
