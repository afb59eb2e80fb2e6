package app.agreements

import app.coroutine.RequestQueue
import app.toResult
import app.toStringResult
import com.galvara.core.api.AgreementsApi
import com.galvara.core.model.exception.NetworkException
import java.util.concurrent.CancellationException

/**
 * Each fetch converts the API response into a NetworkResult and turns cancellation into a
 * NetworkTimeOutException failure.
 */
class AgreementsRepository(
    private val agreementsApi: AgreementsApi,
    private val networkQueue: RequestQueue
) : AgreementsDataSource {

    /**
     * Get term by url
     */
    suspend fun fetchTermByUrl(
        url: String
    ): NetworkResult<String> {
        // Unlike the other fetches, this call runs directly and is not submitted to networkQueue.
        return try {
            agreementsApi.getTermByUrl(url).toStringResult()
        } catch (exception: CancellationException) {
            NetworkResult.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Get list of agreements
     */
    suspend fun fetchAgreements(): NetworkResult<List<SignedAgreement>> {
        return try {
            val response = networkQueue.submit {
                // Asks for only the first page, holding a single item.
                agreementsApi.getAgreements(pageNumber = 1, pageSize = 1)
            }
            response.toResult()
        } catch (exception: CancellationException) {
            NetworkResult.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Get agreements by user
     */
    suspend fun fetchAgreementsByUser(): NetworkResult<List<SignedAgreement>> {
        return try {
            val response = networkQueue.submit {
                agreementsApi.getAgreementsByUser(1)
            }
            response.toResult()
        } catch (exception: CancellationException) {
            NetworkResult.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Get legacy consent for the given key
     */
    suspend fun fetchLegacyConsent(consentKey: String): NetworkResult<List<SignedAgreement>> {
        return try {
            val response = networkQueue.submit {
                agreementsApi.getLegacyConsent(consentKey)
            }
            response.toResult()
        } catch (exception: CancellationException) {
            NetworkResult.Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Get agreements by user
     */
    suspend fun fetchPagedAgreementsByUser(): NetworkResult<PagedResult<SignedAgreement>> {
        return try {
            val response = networkQueue.submit {
                // Passes 8 where fetchAgreementsByUser passes 1. The response is read as a
                // PagedResult instead of a List.
                agreementsApi.getAgreementsByUser(8)
            }
            response.toResult()
        } catch (exception: CancellationException) {
            NetworkResult.Failure(NetworkException.NetworkTimeOutException())
        }
    }
}
