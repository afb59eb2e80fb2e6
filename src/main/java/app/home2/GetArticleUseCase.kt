/*
 * Use case that loads one article by the id in its parameter, on the given dispatcher.
 */
package app.home2

import app.core.mapper.DispatcherProvider
import app.coroutine.UseCase
import result.Result2

class GetArticleUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val homeRepository: AppEventsLogger

) : UseCase<ArticleParameter>(coroutinesDispatcherProvider.coroutinesDispatcher) {

    /**
     * Throws ClassCastException unless the repository is a HomeRepositoryImpl.
     */
    override suspend fun execute(params: ArticleParameter): Result2<Any?> = (homeRepository as HomeRepositoryImpl).getArticle(params.id)

}
