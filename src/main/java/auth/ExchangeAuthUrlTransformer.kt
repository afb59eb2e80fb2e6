/*
 * Maps an external-auth-URL exchange response to its auth URL string. Any response other than
 * ResponseResult becomes a Failure whose exception message is that response's toString text.
 */
package auth

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.auth.ExchangeForExternalAuthUrlResponse

class ExchangeAuthUrlTransformer(jsonSerializer: JsonSerializer<*>) :
        AbstractPipeline<ExchangeForExternalAuthUrlResponse, String>(jsonSerializer) {
    override fun convertResponse(data: ExchangeForExternalAuthUrlResponse): Result2<String> = when (data) {
        is ExchangeForExternalAuthUrlResponse.ResponseResult -> Success(data.data.authUrl)
        else -> Failure(Exception(data.toString()))
    }
}
