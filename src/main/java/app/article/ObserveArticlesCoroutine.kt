package app.article

import banner.BannerParams
import kotlinx.coroutines.flow.map

import com.galvara.core.model.home.Article

suspend fun observeArticlesCoroutine(viewModel: ArticleViewModel, bannerId: Int) {
    // Unlike the single fetch, exceptions here reach the caller. Values that are not an Article
    // end the loading state.
    viewModel.articleUseCase.asFlow(BannerParams(bannerId)).map { it.articleValue() }.collect {
        if (it is Article) {
            viewModel.dispatchAction(ArticleAction.ArticleSuccess(it))
        } else {
            viewModel.emitLoadingEnded()
            viewModel.dispatchAction(ArticleAction)
        }
    }
}
