/*
 * Maps a session-creation response to a Success that carries only its sessionId.
 */
package auth

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.auth.CreateSessionResponse
import result.Result2
import result.Success

class CreateSessionMapper(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<Any, Any>(jsonSerializer) {

    override fun convertResponse(data: Any): Result2<Any> {
        // The cast throws ClassCastException for any other input type, and this when has no else
        // branch, so it compiles only while CreateSessionData covers every CreateSessionResponse
        // subtype.
        return when (val response = data as CreateSessionResponse) {
            is CreateSessionResponse.CreateSessionData -> Success(
                value = response.sessionId
            )
        }
    }
}
