package agreement

import app.agreements.AgreementLocalDataSource
import app.agreements.AgreementsDataSource
import app.core.CachePolicy
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.tnc.Agreement
import com.galvara.core.model.tnc.CrucialAgreementsUrl
import result.Failure
import result.Result2
import result.Success

/**
 * Pipeline for the privacy policy, the twin of [GetTermAndConditionUseCase]: the raw value is the
 * policy text at the locally stored policy URL; the fallback fetches both crucial agreement URLs
 * from the network and handleResult stores them.
 */
class GetPrivacyPolicyUseCase(
    private val localAgreementsDataSource: AgreementLocalDataSource,
    private val networkAgreementsDataSource: AgreementsDataSource,
    private val getAgreementsResponseHandler: GetAgreementsResponseHandler
) : AbstractPipeline<Any?, Any?>(CachePolicy()) {

    override suspend fun fetchRaw(): Result2<Agreement> =
        when (val localPolicy = localAgreementsDataSource.getPrivacyPolicy()) {
            is Success -> {
                val policyUrl = localPolicy.value
                when (val policyText = networkAgreementsDataSource.fetchTermByUrl(policyUrl.policyUrl)) {
                    is Success -> Success(Agreement(policyUrl.version, policyText.value))
                    is Failure -> Failure(Exception(policyText.exception))
                }
            }
            is Failure -> localPolicy
        }

    override suspend fun fetchFallback(): Result2<Any?> =
        getAgreementsResponseHandler.deserializeResponse(networkAgreementsDataSource.fetchAgreements())

    override suspend fun handleResult(output: Any?) {
        val crucialAgreements = output as CrucialAgreementsUrl
        localAgreementsDataSource.saveTermAndCondition(crucialAgreements.termAndConditionUrl)
        localAgreementsDataSource.savePrivacyPolicy(crucialAgreements.privacyPolicyUrl)
    }
}
