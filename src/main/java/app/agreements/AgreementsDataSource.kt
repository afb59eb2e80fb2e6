package app.agreements

import com.google.gson.JsonElement
import result.Result2

/**
 * Remote agreements: the JSON replies of the agreements API, left for the response handlers to
 * decode. Implemented by [AgreementsRepository].
 */
interface AgreementsDataSource {
    suspend fun fetchTermByUrl(url: String): Result2<String>

    suspend fun fetchAgreements(): Result2<JsonElement?>

    suspend fun fetchAgreementsByUser(): Result2<JsonElement?>

    suspend fun fetchLegacyConsent(consentKey: String): Result2<JsonElement?>

    suspend fun fetchPagedAgreementsByUser(): Result2<JsonElement?>

    suspend fun acceptTermAndCondition(version: Int): Result2<JsonElement?>

    suspend fun acceptPrivacyPolicy(version: Int): Result2<JsonElement?>

    suspend fun acceptLegacyConsent(consentId: Int): Result2<JsonElement?>
}
