package app.article

import androidx.lifecycle.MutableLiveData

import app.coroutines2.BaseViewModel

import banner.GetArticleUseCase
import banner.GetBannerUseCase

import kotlinx.coroutines.Job

class ArticleViewModel(
    getArticleUseCase: GetBannerUseCase,
    getAppArticleUseCase: GetArticleUseCase
) : BaseViewModel() {
    var state: Job? = null
    /**
     * The use cases are public so the top-level fetch and observe functions can reach them.
     * articleUseCase takes BannerParams and appArticleUseCase takes ArticleParams.
     */
    val articleUseCase: GetBannerUseCase = getArticleUseCase
    val appArticleUseCase: GetArticleUseCase = getAppArticleUseCase
    val articleLiveData: MutableLiveData<Any?> = MutableLiveData()
    val appArticleLiveData: MutableLiveData<Any?> = MutableLiveData()
}
