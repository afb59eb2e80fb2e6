package agreement

import app.agreements.AgreementLocalDataSource
import app.agreements.AgreementsDataSource
import app.core.CachePolicy
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.tnc.Agreement
import result.Failure
import result.Result2
import result.Success

/**
 * Pipeline for the NSHO terms: the text at the NSHO terms URL that
 * [AgreementsRepositoryImpl.getAgreementsByUser] stores when a new acceptance is required. It has
 * no remote fallback of its own, so a missing URL stays a failure.
 */
class GetNshoTermUseCase(
    private val localAgreementsDataSource: AgreementLocalDataSource,
    private val networkAgreementsDataSource: AgreementsDataSource
) : AbstractPipeline<Any?, Any?>(CachePolicy()) {

    override suspend fun fetchRaw(): Result2<Agreement> =
        when (val localTerm = localAgreementsDataSource.getNshoTermAndCondition()) {
            is Success -> {
                val termUrl = localTerm.value
                when (val termText = networkAgreementsDataSource.fetchTermByUrl(termUrl.termsUrl)) {
                    is Success -> Success(Agreement(termUrl.version, termText.value))
                    is Failure -> Failure(Exception(termText.exception))
                }
            }
            is Failure -> localTerm
        }
}
