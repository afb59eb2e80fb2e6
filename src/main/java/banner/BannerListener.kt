package banner

import result.Result2
import com.galvara.core.model.appconfig.AppArticle
import com.galvara.core.model.appconfig.AppBanner
import com.galvara.core.model.home.Article
import com.galvara.core.model.home.Banner
import com.galvara.core.model.home.BannerPage

/**
 * The home banners' repository, as the banner use cases call it.
 */
interface BannerListener {
    /** The banner (article) with this id. */
    suspend fun getBannerArticle(bannerId: Int): Result2<Article>

    /** The banners shown on this page. */
    suspend fun getBannersForPage(page: BannerPage): Result2<List<Banner>>

    suspend fun getBanners(): Result2<List<AppBanner>>

    suspend fun getBanner(bannerId: String): Result2<AppBanner?>

    suspend fun getArticle(articleId: String, languageCode: String): Result2<AppArticle?>
}
