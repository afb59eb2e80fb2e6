/*
 * Loads the terms and conditions text together with its version. fetchRaw reads the stored terms
 * URL from local storage and then downloads the text from that URL. fetchFallback asks the network
 * for both agreement URLs. handleResult saves the terms URL and privacy policy URL from such a
 * result through the local data source. The base pipeline decides when each of these runs.
 */
package agreement

import app.agreements.AgreementLocalDataSource
import app.agreements.AgreementsDataSource
import app.core.CachePolicy
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.tnc.Agreement
import com.galvara.core.model.tnc.CrucialAgreementsUrl
import com.galvara.core.model.tnc.TermAndConditionUrl
import javax.inject.Inject
import result.Failure
import result.Result
import result.Success

class GetTermAndConditionUseCase @Inject constructor(
    private val localAgreementsDataSource: AgreementLocalDataSource,
    private val networkAgreementsDataSource: AgreementsDataSource,
    private val getAgreementsResponseHandler: GetAgreementsResponseHandler
) : AbstractPipeline<Any?, Any?>(CachePolicy())
{
    override suspend fun fetchRaw(): Result<Agreement>
    {
        // If the local read fails, that Failure is returned as it is and no network call is made.
        return when (val localTermAndConditionResult = localAgreementsDataSource.getTermAndCondition())
        {
            is Success ->
            {
                val termAndConditionUrl = localTermAndConditionResult.value

                when (val termResult = networkAgreementsDataSource.fetchTermByUrl(termAndConditionUrl.termsUrl))
                {
                    is Success ->
                    {
                        Success(Agreement(termAndConditionUrl.version, termResult.value))
                    }
                    is Failure ->
                    {
                        // Wraps the download error in a new Exception, so callers see the original
                        // error only as its cause.
                        Failure(Exception(termResult.exception))
                    }
                }
            }
            is Failure -> localTermAndConditionResult
        }
    }

    override suspend fun fetchFallback(): Result<CrucialAgreementsUrl>
    {
        return getAgreementsResponseHandler.deserializeResponse(networkAgreementsDataSource.fetchAgreements())
    }

    /**
     * The cast expects a CrucialAgreementsUrl, the type fetchFallback produces; any other value
     * throws ClassCastException.
     */
    override suspend fun handleResult(result: Any?)
    {
        saveCrucialAgreements(result as CrucialAgreementsUrl)
    }

    suspend fun saveCrucialAgreements(crucialAgreements: CrucialAgreementsUrl)
    {
        localAgreementsDataSource.saveTermAndCondition(crucialAgreements.termAndConditionUrl)
        localAgreementsDataSource.savePrivacyPolicy(crucialAgreements.privacyPolicyUrl)
    }
}
