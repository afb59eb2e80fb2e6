/*
 * Repository that fetches home data from the data source and passes each raw reply through the
 * matching response handler to turn it into a Result2.
 */
package app.home2

import app.coroutine.steps.HomeDataSource
import result.Result2
import com.galvara.core.model.home.BannerPage

class HomeRepositoryImpl(private val homeDataSource: HomeDataSource,
                         private val getBannersResponseHandler: BannerResponseHandler,
                         private val getArticleResponseHandler: ArticleResponseHandler,
                         private val doctorResponseHandler: DoctorResponseHandler,
): AppEventsLogger {

    override suspend fun getBanners(page : BannerPage): Result2<Any?> {
        // The data source is queried by the page's id, not by the page itself.
        return getBannersResponseHandler.handleResult(homeDataSource.getBanners(page.id))
    }

    /**
     * Article replies go through the article handler, which gives a Success of Article or a
     * Failure.
     */
    override suspend fun getArticle(id: Int): Result2<Any?> {
        return getArticleResponseHandler.handleResult(homeDataSource.getArticle(id))
    }
}
