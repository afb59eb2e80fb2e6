/*
 * Wraps each AgreementsApi call in a Result2, passing ids and versions from callers or fixed
 * literal ids. Every method but fetchTermByUrl runs its call inside networkQueue.submit and
 * converts the returned response with toResult. fetchTermByUrl instead calls the API directly and
 * uses toStringResult to yield a String.
 */
package app.agreements

import app.coroutine.RequestQueue
import app.toResult
import app.toStringResult
import com.galvara.core.api.AgreementsApi
import com.galvara.core.model.tnc.AcceptAgreementRequest
import com.galvara.core.model.exception.NetworkException
import com.google.gson.JsonElement
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import result.Failure
import result.Result2

/**
 * Each fetch converts the API response into a NetworkResult and turns a cancellation that is not
 * the caller's own, such as the queue's timeout, into a NetworkTimeOutException failure.
 */
class AgreementsRepository(
    private val agreementsApi: AgreementsApi,
    private val networkQueue: RequestQueue
) : AgreementsDataSource {

    /**
     * Get term by url
     */
    override suspend fun fetchTermByUrl(
        url: String
    ): Result2<String> {
        return try {
            // Not submitted to networkQueue, so a CancellationException caught here comes from the
            // API call itself or from the caller being cancelled.
            agreementsApi.getTermByUrl(url).toStringResult()
        } catch (exception: CancellationException) {
            // ensureActive throws if the calling coroutine's job is cancelled, so a genuine
            // cancellation keeps propagating instead of becoming a Failure; only while the job is
            // still active does execution reach the timeout failure below.
            coroutineContext.ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Get list of agreements
     */
    override suspend fun fetchAgreements(): Result2<JsonElement?> {
        return try {
            // submit runs the block through the shared queue and hands back the block's response,
            // which toResult then converts; a CancellationException thrown while waiting lands in
            // the catch below.
            val response = networkQueue.submit {
                // Tenant id 1, business unit id 1.
                agreementsApi.getAgreements(1, 1)
            }
            response.toResult()
        } catch (exception: CancellationException) {
            coroutineContext.ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Get agreements by user
     */
    override suspend fun fetchAgreementsByUser(): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit {
                // fetchPagedAgreementsByUser makes this same call with 8 instead of 1; nothing
                // else differs between the two methods.
                agreementsApi.getAgreementsByUser(1)
            }
            response.toResult()
        } catch (exception: CancellationException) {
            coroutineContext.ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Get legacy consent for the given key
     */
    override suspend fun fetchLegacyConsent(consentKey: String): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit {
                agreementsApi.getLegacyConsent(consentKey)
            }
            response.toResult()
        } catch (exception: CancellationException) {
            coroutineContext.ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Get agreements by user
     */
    override suspend fun fetchPagedAgreementsByUser(): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit {
                agreementsApi.getAgreementsByUser(8)
            }
            response.toResult()
        } catch (exception: CancellationException) {
            coroutineContext.ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Accept the terms and conditions of the given version
     */
    override suspend fun acceptTermAndCondition(version: Int): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit {
                // The version is wrapped in an AcceptAgreementRequest next to the same fixed first
                // argument of 1; acceptPrivacyPolicy builds its request the same way.
                agreementsApi.acceptTermAndCondition(1, AcceptAgreementRequest(version))
            }
            response.toResult()
        } catch (exception: CancellationException) {
            coroutineContext.ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Accept the privacy policy of the given version
     */
    override suspend fun acceptPrivacyPolicy(version: Int): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit {
                agreementsApi.acceptPrivacyPolicy(1, AcceptAgreementRequest(version))
            }
            response.toResult()
        } catch (exception: CancellationException) {
            coroutineContext.ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Accept the legacy consent with the given id
     */
    override suspend fun acceptLegacyConsent(consentId: Int): Result2<JsonElement?> {
        return try {
            val response = networkQueue.submit {
                // Unlike the other accept calls, the consent id is passed straight through with no
                // request wrapper and no fixed id.
                agreementsApi.acceptLegacyConsent(consentId)
            }
            response.toResult()
        } catch (exception: CancellationException) {
            coroutineContext.ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        }
    }
}
