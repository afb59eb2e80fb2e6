package app.article

import androidx.lifecycle.MutableLiveData

import app.coroutines2.BaseViewModel

import banner.GetArticleUseCase
import banner.GetBannerUseCase

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ArticleViewModel(
    getArticleUseCase: GetBannerUseCase,
    getAppArticleUseCase: GetArticleUseCase
) : BaseViewModel() {
    var loadJob: Job? = null
    /**
     * The use cases are public so the top-level fetch and observe functions can reach them.
     * articleUseCase takes BannerParams and appArticleUseCase takes ArticleParams.
     */
    val articleUseCase: GetBannerUseCase = getArticleUseCase
    val appArticleUseCase: GetArticleUseCase = getAppArticleUseCase
    val articleLiveData: MutableLiveData<Any?> = MutableLiveData()
    val appArticleLiveData: MutableLiveData<Any?> = MutableLiveData()

    /** The article and language last asked for, so the same request is not sent twice. */
    var currentArticleRequest: Pair<String, String>? = null

    /** Runs a load in the view model's scope; the job is kept in [loadJob]. */
    fun launch(block: suspend ArticleViewModel.() -> Unit) {
        loadJob = viewModelScope.launch { block() }
    }

    suspend fun fetchArticle(articleId: String, language: String) {
        currentArticleRequest = Pair(articleId, language)
        fetchArticleCoroutine(this, articleId, language)
    }

    suspend fun fetchBanner(bannerId: Int) = observeArticlesCoroutine(this, bannerId)
}
