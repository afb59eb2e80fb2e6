/*
 * Checks whether the user's agreements need a new acceptance and turns the repository outcome into
 * a Result2, running on the IO dispatcher. execute ignores its Unit parameter and calls
 * checkNewAcceptance, which reads the user's agreements from the repository. Success becomes
 * Success(Unit). A failure asking for new terms acceptance triggers a second fetch of the
 * localized NSHO agreement. Any other failure is returned unchanged.
 */
package agreement

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.tnc.Agreement
import com.galvara.core.model.tnc.exception.AgreementException
import com.galvara.core.model.tnc.exception.NSHOAgreementException
import result.Result2

class CheckNewAcceptanceAction (coroutinesDispatcherProvider: DispatcherProvider,
		val agreementsRepository: AgreementsRepository) : BaseUseCase<Unit, Any?>(coroutinesDispatcherProvider.ioDispatcher) {
		public override suspend fun execute(parameter: Unit): Any? = checkNewAcceptance()
		suspend fun checkNewAcceptance(): Any? {
        // The repository is cast to AgreementsRepositoryImpl here and again below, so this action
        // only works when that implementation is injected.
        val agreementsResult = (agreementsRepository as AgreementsRepositoryImpl).getAgreementsByUser()
        if (agreementsResult is Result2.Success) {
            val remoteResponse = agreementsResult.value
            return Result2.Success(Unit)
        } else if (agreementsResult is Result2.Failure) {
            val exception = agreementsResult.exception
            // Only this exception leads to the second fetch. If that fetch itself fails, its own
            // failure is returned instead of the original exception.
            if (exception is AgreementException.NewTermAndConditionAcceptanceRequiredException) {
                // A required new acceptance is reported together with the localized NSHO agreement
                val result = (agreementsRepository as AgreementsRepositoryImpl).nshoTermAggregator.fetch()
                if (result is Result2.Success<*>) {
                    // The success value is cast to Agreement, so the aggregator must yield one for
                    // the exception to carry it.
                    val localizedAgreement: Agreement = result.value as Agreement
                    return Result2.Failure(NSHOAgreementException.NewAcceptanceRequiredException(localizedAgreement))
                } else if (result is Result2.Failure) {
                    return result
                } else {
                    throw NoWhenBranchMatchedException()
                }
            } else {
                return Result2.Failure(exception)
            }
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
