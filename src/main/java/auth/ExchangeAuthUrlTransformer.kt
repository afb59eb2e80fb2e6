package auth

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.Result
import com.galvara.core.model.auth.ExchangeForExternalAuthUrlResponse

internal class ExchangeAuthUrlTransformer(jsonSerializer: JsonSerializer) :
        AbstractPipeline<ExchangeForExternalAuthUrlResponse, String>(jsonSerializer) {
    /**
     * Any response other than ResponseResult becomes an error whose message is the response's
     * toString.
     */
    override fun convertResponse(data: ExchangeForExternalAuthUrlResponse): Result<String, Error> = when (data) {
        is ExchangeForExternalAuthUrlResponse.ResponseResult -> Result.Success(data.data.authUrl)
        else -> Result.Failure.Error(Exception(data.toString()))
    }
}
