/*
 * Implements the agreements repository by calling the network data source, passing each raw reply
 * through a matching response handler, and sometimes storing what the handler returns. The two
 * user-agreement checks share GetAgreementsByUserResponseHandler but call different endpoints and
 * store different things. checkRequiredAgreements saves terms and privacy policy URLs through the
 * local data source. getAgreementsByUser inserts only a mapped NSHO terms entity through the DAO.
 * The accept methods and getLegacyConsent relay the handler's result unchanged.
 */
package agreement

import app.agreements.AgreementLocalDataSource
import app.agreements.AgreementsDataSource
import com.galvara.core.model.tnc.AgreementType
import com.galvara.core.model.tnc.ConsentData
import com.galvara.core.model.tnc.exception.AgreementException
import com.galvara.data.model.agreements.mapper.TermAndConditionUrlToAgreementEntityMapper
import javax.inject.Inject
import result.Failure
import result.Result
import result.Success

/**
 * AgreementsRepositoryImplementation
 *
 * To check user current terms and conditions agreement info
 */
class AgreementsRepositoryImpl @Inject constructor(
    val termAggregator: GetTermAndConditionUseCase,
    val privacyPolicyAggregator: GetPrivacyPolicyUseCase,
    val nshoTermAggregator: GetNshoTermUseCase,
    private val getAgreementsByUserResponseHandler: GetAgreementsByUserResponseHandler,
    private val networkAgreementsDataSource: AgreementsDataSource,
    private val localAgreementsDataSource: AgreementLocalDataSource,
    private val acceptTermAndConditionResponseHandler: AcceptTermAndConditionResponseHandler,
    private val acceptPrivacyPolicyResponseHandler: AcceptPrivacyPolicyResponseHandler,
    private val getLegacyConsentResponseHandler: GetLegacyConsentResponseHandler,
    private val acceptLegacyConsentResponseHandler: AcceptLegacyConsentResponseHandler

) : AgreementsRepository
{
    // A Failure here usually means the user must accept something, not that a call broke: the
    // handler reports pending acceptance as an AgreementException carrying the URLs to show. The
    // same Failure is returned after the URLs are saved, so callers still learn that acceptance is
    // required.
    override suspend fun checkRequiredAgreements(): Result<Unit>
    {
        val result = getAgreementsByUserResponseHandler.deserializeResponse(networkAgreementsDataSource.fetchAgreementsByUser())
        return when (result)
        {
            is Failure ->
            {
                // This when is a statement, so any other exception, such as
                // AgreementsNotFoundException or a deserialization error, passes through without
                // anything being stored.
                when (val exception = result.exception)
                {
                    is AgreementException.NewAcceptanceRequiredException ->
                    {
                        // In the combined case, both the terms URL and the privacy policy URL from
                        // the one CrucialAgreementsUrl are saved.
                        localAgreementsDataSource.saveTermAndCondition(exception.crucialAgreementsUrl.termAndConditionUrl)
                        localAgreementsDataSource.savePrivacyPolicy(exception.crucialAgreementsUrl.privacyPolicyUrl)
                    }
                    is AgreementException.NewTermAndConditionAcceptanceRequiredException ->
                    {
                        localAgreementsDataSource.saveTermAndCondition(exception.termAndConditionUrl)
                    }
                    is AgreementException.NewPrivacyPolicyAcceptanceRequiredException ->
                    {
                        localAgreementsDataSource.savePrivacyPolicy(exception.privacyPolicyUrl)
                    }
                }
                result
            }
            is Success<*> -> result
        }
    }

    // Returns the list of ConsentData on a ResponseResult reply, and a Failure with a bare
    // Exception for any other reply.
    override suspend fun getLegacyConsent(url: String): Result<List<ConsentData>>
    {
        return getLegacyConsentResponseHandler.deserializeResponse(networkAgreementsDataSource.fetchLegacyConsent(url))
    }

    // Calls the paged user-agreements endpoint but uses the same handler as
    // checkRequiredAgreements, so identical reply variants map to identical outcomes.
    override suspend fun getAgreementsByUser(): Result<Unit>
    {
        val result = getAgreementsByUserResponseHandler.deserializeResponse(networkAgreementsDataSource.fetchPagedAgreementsByUser())
        return when (result)
        {
            is Failure ->
            {
                // Only a pending terms acceptance stores anything here. The combined case and the
                // privacy-only case return the Failure without writing.
                when (val exception = result.exception)
                {
                    is AgreementException.NewAcceptanceRequiredException ->
                    {
                        // Nothing is stored for this case
                    }
                    is AgreementException.NewTermAndConditionAcceptanceRequiredException ->
                    {
                        // Writes straight through the DAO instead of saveTermAndCondition. The
                        // terms URL is mapped to an entity tagged NSHO_TERM_AND_CONDITION.
                        localAgreementsDataSource.agreementsDao.insert(
                                TermAndConditionUrlToAgreementEntityMapper(
                                        AgreementType.NSHO_TERM_AND_CONDITION
                                ).map(exception.termAndConditionUrl)
                        )
                    }
                    is AgreementException.NewPrivacyPolicyAcceptanceRequiredException ->
                    {
                        // Nothing is stored for this case
                    }
                }
                result
            }
            is Success<*> -> result
        }
    }

    // The accept calls send the version or consent id to the network and return Success(Unit) or
    // the handler's Failure. Nothing is stored locally.
    override suspend fun acceptTermAndCondition(version: Int): Result<Unit> =
        acceptTermAndConditionResponseHandler.deserializeResponse(networkAgreementsDataSource.acceptTermAndCondition(version))

    override suspend fun acceptPrivacyPolicy(version: Int): Result<Unit> =
        acceptPrivacyPolicyResponseHandler.deserializeResponse(networkAgreementsDataSource.acceptPrivacyPolicy(version))

    override suspend fun acceptLegacyConsent(consentId: Int): Result<Unit> =
        acceptLegacyConsentResponseHandler.deserializeResponse(networkAgreementsDataSource.acceptLegacyConsent(consentId))
}
