/*
 * Turns a raw response into a Result2 holding an Article, as the convertResponse step of an
 * AbstractPipeline. A ResponseResult becomes Success with an Article copied field by field from
 * its data. Any other variant becomes Failure whose exception message is that variant's
 * toString().
 */
package banner


import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.home.Article
import com.galvara.core.model.home.GetArticleResponse

class ArticleResponseMapper(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<Any, Article>(jsonSerializer) {

    override fun convertResponse(data: Any): Result2<Article> {
        // The cast throws ClassCastException for input that is not a GetArticleResponse; such
        // input never becomes a Failure.
        val convertedData = data as GetArticleResponse
        return when (convertedData) {
            is GetArticleResponse.ResponseResult -> {
                Success(convertedData.data.run {
                    Article(
                        bannerId = bannerId,
                        startedAt = startedAt,
                        imageUrl = imageUrl,
                        multiLocaleContents = multiLocaleContents
                    )
                })
            }
            else -> Failure(exception = Exception(convertedData.toString()))
        }

    }
}
