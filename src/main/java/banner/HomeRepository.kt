/*
 * Serves home-screen banners and articles from two sources. Page banners and banner articles are
 * fetched from homeDataSource, and each raw response is passed to its mapper's
 * deserializeResponse. getBanners, getBanner and getArticle run a loader through
 * appConfigDataSource.execute and turn the returned documents into AppBanner or AppArticle values.
 * A Failure from that call is returned unchanged.
 */
package banner

import app.common.isPublishable
import app.common.isVisibleAt
import app.common.toAppBanner
import app.common.toEpochMillis
import app.data.content.ArticlesLoader
import app.data.content.BannersLoader
import app.data.content.ContentSource
import app.data.content.SerializedContentLoader
import app.home.HomeDataSource
import app.localization.localizedText
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.appconfig.AppArticle
import com.galvara.core.model.appconfig.AppBanner
import com.galvara.core.model.home.BannerPage

class HomeRepository(
    private val homeDataSource: HomeDataSource,
    private val getBannersResponseHandler: BannersResponseMapper,
    private val getArticleResponseHandler: ArticleResponseMapper,
    doctorResponseHandler: DoctorsResponseMapper,
    private val appConfigDataSource: ContentSource
) : BannerListener {
    /**
     * Read once per call, so every document in one request is checked against the same instant.
     */
    private val timeProvider: () -> Long = { System.currentTimeMillis() }

    override suspend fun getBannerArticle(bannerId: Int) = getArticleResponseHandler.deserializeResponse(homeDataSource.fetchArticle(bannerId))

    override suspend fun getBannersForPage(page: BannerPage) = getBannersResponseHandler.deserializeResponse(homeDataSource.fetchBanners(page.id))

    override suspend fun getBanners(): Result2<List<AppBanner>> {
        return when (val result = appConfigDataSource.execute(SerializedContentLoader(appConfigDataSource))) {
            is Success -> {
                val now = timeProvider()
                // Drops documents not visible now and those toAppBanner rejects, then sorts by
                // order with id as tiebreak. A missing or non-numeric order becomes
                // Long.MAX_VALUE, so orders 2, none, 1 come out as 1, 2, none.
                val bannersWithOrder = result.value
                    .filter { doc -> isVisibleAt(now, doc.data) }
                    .mapNotNull { doc ->
                        val appBanner = toAppBanner(doc) ?: return@mapNotNull null
                        // Banners without an explicit order go last.
                        val order = doc.data["order"]?.let { (it as? Number)?.toLong() } ?: Long.MAX_VALUE
                        // The order value is kept next to the banner only for sorting and is
                        // discarded by the map that follows.
                        Pair(order, appBanner)
                    }
                    .sortedWith(compareBy({ it.first }, { it.second.id }))
                    .map { it.second }
                
                Success(bannersWithOrder)
            }
            is Failure -> result
        }
    }

    override suspend fun getBanner(bannerId: String): Result2<AppBanner?> {
        // A missing document gives Success(null), not Failure, so callers must handle "not found"
        // separately from errors.
        return when (val result = appConfigDataSource.execute(BannersLoader(appConfigDataSource, bannerId))) {
            is Success -> {
                val appBanner = result.value?.let { toAppBanner(it) }
                Success(appBanner)
            }
            is Failure -> result
        }
    }

    override suspend fun getArticle(articleId: String, languageCode: String): Result2<AppArticle?> {
        return when (val result = appConfigDataSource.execute(ArticlesLoader(appConfigDataSource, articleId))) {
            is Success -> {
                val doc = result.value
                val articleWrapper = if (doc != null) {
                    val now = timeProvider()
                    // Any code other than "en" selects Thai; "ja", for example, becomes "th".
                    // Title and body fall back to Thai text, then to an empty string.
                    val lang = if (languageCode == "en") "en" else "th"
                    val map = doc.data
                    // An article that fails the publish or visibility check returns the same
                    // Success(null) as a missing document.
                    if (!isPublishable(map) || !isVisibleAt(now, map)) {
                        null
                    } else {
                        // A blank or missing label falls back to the document id, and a blank hero
                        // image URL becomes null.
                        val analyticsLabel = map["analyticsLabel"] as? String
                        AppArticle(
                            doc.id,
                            (map["title"] as? Map<*, *>)?.let { localizedText(lang, it) ?: localizedText("th", it) } ?: "",
                            (map["body"] as? Map<*, *>)?.let { localizedText(lang, it) ?: localizedText("th", it) } ?: "",
                            (map["heroImageUrl"] as? String)?.takeIf { !it.isBlank() },
                            toEpochMillis(map["publishedAt"]),
                            analyticsLabel?.takeIf { !it.isBlank() } ?: doc.id
                        )
                    }
                } else null
                Success(articleWrapper)
            }
            is Failure -> result
        }
    }
}
