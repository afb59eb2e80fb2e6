/*
 * Use case that fetches one article by id and language from the BannerListener. It returns the
 * listener's Result2 of a nullable AppArticle unchanged.
 */
package banner

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2
import com.galvara.core.model.appconfig.AppArticle
import kotlinx.coroutines.withContext

class GetArticleUseCase(
    private val coroutinesDispatcherProvider: DispatcherProvider,
    private val homeRepository: BannerListener
) : BaseUseCase<ArticleParams, Result2<AppArticle?>>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(params: ArticleParams): Result2<AppArticle?> {
        // The call is wrapped in withContext on the IO dispatcher, the same dispatcher that is
        // also handed to BaseUseCase.
        return withContext(coroutinesDispatcherProvider.ioDispatcher) {
            homeRepository.getArticle(params.articleId, params.language)
        }
    }
}
