package app.article

import app.core.NavigationAction
import com.galvara.core.model.Result
import com.galvara.core.model.appconfig.AppArticle
import com.galvara.core.model.home.Article
import result.Result2

/** Outcome of loading an article for the article screen; the bare `ArticleAction` means it failed. */
sealed class ArticleAction : NavigationAction {
    data class AppArticleSuccess(val article: AppArticle) : ArticleAction()

    data class ArticleSuccess(val article: Article) : ArticleAction()

    /** The article could not be loaded. */
    companion object Failed : NavigationAction
}

/** The value a use-case flow delivered: the data of a success (unwrapped from a Result2), else null. */
internal fun Result<*>.articleValue(): Any? {
    val data = (this as? Result.Success<*>)?.data
    return if (data is Result2<*>) (data as? Result2.Success<*>)?.value else data
}
