package app.article

import banner.ArticleParams
import kotlinx.coroutines.flow.map

import com.galvara.core.model.appconfig.AppArticle

import java.util.concurrent.CancellationException

suspend fun fetchArticleCoroutine(viewModel: ArticleViewModel, articleId: String, locale: String) {
    try {
        viewModel.appArticleUseCase.asFlow(ArticleParams(articleId, locale)).map { it.articleValue() }.collect {
            if (it is AppArticle) {
                viewModel.dispatchAction(ArticleAction.AppArticleSuccess(it))
            } else {
                // Any value that is not an AppArticle, and any other exception, ends the loading
                // state and dispatches the bare ArticleAction.
                viewModel.emitLoadingEnded()
                viewModel.dispatchAction(ArticleAction)
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being reported as a failure
        // below.
        throw e
    } catch (e: Exception) {
        viewModel.emitLoadingEnded()
        viewModel.dispatchAction(ArticleAction)
    }
}
