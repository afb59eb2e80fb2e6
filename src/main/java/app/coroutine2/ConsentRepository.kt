/*
 * Exposes the consent calls of ConsentApi as suspend functions that return Result2 values. Every
 * method except getDescConsentByUrl submits its API call through the shared RequestQueue and
 * converts the reply with toResult. Those queued methods catch a CancellationException and turn it
 * into a timeout failure. getDescConsentByUrl calls the API directly and converts the reply with
 * toStringResult.
 */
package app.coroutine2

import app.coroutine.RequestQueue
import app.toResult
import app.toStringResult
import com.galvara.core.api.ConsentApi
import com.galvara.core.model.consent.AcceptConsentRequest
import com.galvara.core.model.consent.AcceptOrRejectConsentRequest
import com.galvara.core.model.consent.RejectConsentRequest
import com.galvara.core.model.exception.NetworkException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import result.Result2

/**
 * The single networkQueue passed in carries the calls of all queued methods, so they go through
 * the same queue.
 */
class ConsentRepository(
    val consentApi: ConsentApi,
    val networkQueue: RequestQueue
) : ConsentDataSource {

    /**
     * A cancellation of the queued call, including a coroutine timeout, is caught here and
     * returned as a NetworkTimeOutException failure while the caller is still active; if the
     * caller itself was cancelled, the cancellation is rethrown. The other queued
     * methods follow the same rule.
     */
    override suspend fun acceptConsent(request: AcceptConsentRequest) =
        try {
            networkQueue.submit { consentApi.acceptConsent(request) }.toResult()
        } catch (e: CancellationException) {
            // ensureActive throws if this coroutine's own Job is no longer active, so the failure
            // below is returned only for a cancellation that did not come from the caller.
            coroutineContext.ensureActive()
            Result2.Failure(NetworkException.NetworkTimeOutException())
        }

    override suspend fun acceptOrRejectConsent(request: AcceptOrRejectConsentRequest) =
        try {
            networkQueue.submit { consentApi.acceptOrRejectConsent(request) }.toResult()
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            Result2.Failure(NetworkException.NetworkTimeOutException())
        }

    override suspend fun getConsentDetailUser(consentId: Int) =
        try {
            networkQueue.submit { consentApi.getConsentDetailUser(consentId) }.toResult()
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            Result2.Failure(NetworkException.NetworkTimeOutException())
        }

    override suspend fun getConsentList(listType: Int) =
        try {
            // The first two arguments are fixed at 1 on every call, so only listType changes
            // between requests.
            networkQueue.submit { consentApi.getConsentList(1, 1, listType) }
                .toResult()
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            Result2.Failure(NetworkException.NetworkTimeOutException())
        }

    override suspend fun getConsentListUser(listType: Int) =
        try {
            // Same fixed arguments of 1 and 1 as getConsentList, but this lambda calls the
            // user-specific list endpoint.
            networkQueue.submit {
                consentApi.getConsentListUser(
                    1,
                    1,
                    listType
                )
            }.toResult()
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            Result2.Failure(NetworkException.NetworkTimeOutException())
        }

    /**
     * This call skips the queue and has no CancellationException handler, so any cancellation or
     * timeout here reaches the caller as an exception instead of a NetworkTimeOutException
     * failure.
     */
    override suspend fun getDescConsentByUrl(url: String) = consentApi.getDescConsentByUrl(url).toStringResult()

    override suspend fun rejectConsent(request: RejectConsentRequest) =
        try {
            networkQueue.submit { consentApi.rejectConsent(request) }.toResult()
        } catch (e: CancellationException) {
            coroutineContext.ensureActive()
            Result2.Failure(NetworkException.NetworkTimeOutException())
        }
}
