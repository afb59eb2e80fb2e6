/*
 * Sends a booking document to an email address. The address is trimmed and checked first, then the
 * repository call is made. Its outcome becomes either a success or one of four document error
 * kinds. execute only delegates to sendDocument, which can also be called directly.
 */
package activities

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.exception.NetworkException
import continuation.steps.MyActivitiesRepository
import result.Failure
import result.Result2
import result.Success
import util.StringUtils

class SendBookingDocumentUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val myActivitiesRepository: MyActivitiesRepository
) : BaseUseCase<DownloadDocumentParams, Unit>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: DownloadDocumentParams): Result2<Unit> {
        return sendDocument(parameters)
    }

    suspend fun sendDocument(parameters: DownloadDocumentParams): Result2<Unit> {
        // Because of the trim, an address with surrounding spaces passes the check and is sent
        // without them.
        val email = parameters.email.trim()
        if (!StringUtils.isValidEmail(email)) {
            // An invalid address returns early, so the repository is never called.
            return Failure(InvalidEmailException.INVALID_EMAIL)
        }

        val response = myActivitiesRepository.getActivitiesPage(
            parameters.bookingId,
            parameters.documentType,
            email
        )

        return when (response) {
            is Success -> Success(response.value)
            is Failure -> {
                val exception = response.exception
                // Map the HTTP status of a network failure to a document error
                val error = when((exception as? NetworkException)?.code) {
                    429 -> LimitReachedException.LIMIT_REACHED
                    404 -> NotFoundException.NOT_FOUND
                    422 -> AddressRejectedException.ADDRESS_REJECTED
                    else -> UnavailableException.UNAVAILABLE
                }
                Failure(error)
            }
        }
    }
}
