/*
 * Reduces a DisableAccountResponse to a Success of Unit or a Failure, decided only by its code
 * field.
 */
package auth

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.auth.DisableAccountResponse
import result.Failure
import result.Result2
import result.Success

class DisableAccountMapper(jsonSerializer: JsonSerializer<*>) : AbstractPipeline<Any, Any>(jsonSerializer) {

    override fun convertResponse(data: Any): Result2<Any> {
        val response = data as DisableAccountResponse
        // This is an exact, case-sensitive match, so any other code becomes a Failure whose
        // Exception message is response.message.
        return if (response.code == "SUCCESS") {
            Success(
                value = Unit
            )
        } else {
            Failure(
                Exception(response.message)
            )
        }
    }
}
