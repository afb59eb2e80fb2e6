package app.article

import banner.BannerParams

import com.galvara.core.model.home.Article

suspend fun observeArticlesCoroutine(viewModel: ArticleViewModel, count: Int) {
    // Unlike the single fetch, exceptions here reach the caller. Values that are not an Article
    // emit logout complete.
    viewModel.articleUseCase.asFlow(BannerParams(count)).collect {
        if (it is Article) {
            viewModel.dispatchAction(ArticleAction.ArticleSuccess(it))
        } else {
            viewModel.emitLogoutComplete()
            viewModel.dispatchAction(ArticleAction)
        }
    }
}
