/*
 * Turns a raw get-article reply into an Article: a ResponseResult has its data fields copied into
 * a Success, and any other reply becomes a Failure.
 */
package app.home2

import app.core.JsonSerializer
import result.Failure
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Success
import com.galvara.core.model.home.Article
import com.galvara.core.model.home.GetArticleResponse

class ArticleResponseHandler(apiCall: JsonSerializer<*>) : AbstractPipeline<Any, Article>(apiCall) {
    override fun convertResponse(value: Any): Result2<Article> {
        // A value that is not a GetArticleResponse throws ClassCastException here.
        val response = value as GetArticleResponse
        when (response) {
            is GetArticleResponse.ResponseResult -> {
                return Success(Article(
                    response.data.bannerId,
                    response.data.startedAt,
                    response.data.imageUrl,
                    response.data.multiLocaleContents))
            }
            else -> {}
        }
        // Reached only when the branch above did not return; the reply's toString becomes the
        // exception message.
        return Failure(Exception(response.toString()))
    }
}
