package app.auth

import com.galvara.core.model.auth.RefreshTokenRequest
import com.google.gson.JsonElement
import result.Result2

/** Exchanges the stored refresh token for new tokens. Implemented by [RefreshTokenRepository]. */
interface AuthApi2 {
    suspend fun refreshToken(request: RefreshTokenRequest): Result2<JsonElement?>
}
