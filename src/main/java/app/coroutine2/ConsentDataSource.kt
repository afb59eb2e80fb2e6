/*
 * Declares the consent backend calls the consent use cases go through; every call but
 * getDescConsentByUrl answers with the raw JSON, which each use case's mapper turns into a model.
 */
package app.coroutine2

import com.galvara.core.model.consent.AcceptConsentRequest
import com.galvara.core.model.consent.AcceptOrRejectConsentRequest
import com.galvara.core.model.consent.RejectConsentRequest
import com.google.gson.JsonElement
import result.Result2

/** Consent calls of the backend; each reply comes back as the raw JSON or the failure. */
interface ConsentDataSource {
    suspend fun acceptConsent(request: AcceptConsentRequest): Result2<JsonElement?>

    suspend fun acceptOrRejectConsent(request: AcceptOrRejectConsentRequest): Result2<JsonElement?>

    suspend fun getConsentDetailUser(consentId: Int): Result2<JsonElement?>

    /**
     * The use cases pass ConsentListRequest.consentGroupId here as listType.
     */
    suspend fun getConsentList(listType: Int): Result2<JsonElement?>

    suspend fun getConsentListUser(listType: Int): Result2<JsonElement?>

    /**
     * Returns the text itself; GetDescConsentByUrlUseCase passes it on unmapped.
     */
    suspend fun getDescConsentByUrl(url: String): Result2<String>

    suspend fun rejectConsent(request: RejectConsentRequest): Result2<JsonElement?>
}
