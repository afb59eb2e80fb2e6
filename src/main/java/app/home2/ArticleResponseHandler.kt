package app.home2

import app.network.ApiCall
import app.network.Failure
import app.network.ResponseHandler
import app.network.Result2
import app.network.Success
import com.galvara.core.model.home.Article
import com.galvara.core.model.home.GetArticleResponse

class ArticleResponseHandler(apiCall: ApiCall) : ResponseHandler(apiCall) {
    /**
     * value must be a GetArticleResponse, or the cast throws ClassCastException.
     */
    override fun toResult(value: Any): Result2 {
        when (val response = value as GetArticleResponse) {
            is GetArticleResponse.ResponseResult -> {
                return Success(Article(
                    response.data.bannerId,
                    response.data.startedAt,
                    response.data.imageUrl,
                    response.data.multiLocaleContents))
            }
            else -> {}
        }
        // Any response other than ResponseResult becomes a Failure carrying the response's string
        // form.
        return Failure(Exception(response.toString()))
    }
}
