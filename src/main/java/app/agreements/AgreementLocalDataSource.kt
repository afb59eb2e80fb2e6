/*
 * Reads and stores agreement URLs through the DAO, keyed by AgreementType. Each getter looks up
 * one type with findAgreement, maps a found entity to its URL model and wraps it in Success; a
 * missing row yields Failure(NoDataError) rather than null or an exception. Each saver maps the
 * model back into an entity tagged with the type its getter reads and passes it to insertOrUpdate.
 */
package app.agreements

import agreement2.AgreementDao
import agreement2.findAgreement
import app.error.NoDataError
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.tnc.AgreementType
import com.galvara.core.model.tnc.PrivacyPolicyUrl
import com.galvara.core.model.tnc.TermAndConditionUrl
import com.galvara.data.model.agreements.mapper.AgreementEntityToPrivacyPolicyUrlMapper
import com.galvara.data.model.agreements.mapper.AgreementEntityToTermAndConditionUrlMapper
import com.galvara.data.model.agreements.mapper.PrivacyPolicyUrlToAgreementEntityMapper
import com.galvara.data.model.agreements.mapper.TermAndConditionUrlToAgreementEntityMapper

/**
 * Holds no state of its own; every call goes straight to agreementsDao, so results reflect
 * whatever the DAO currently stores.
 */
class AgreementLocalDataSource(val agreementsDao: AgreementDao) {

    suspend fun getNshoTermAndCondition(): Result2<TermAndConditionUrl> {
        // When there is no stored row, the result is Failure(NoDataError), so callers
        // treat an absent agreement as a missing session.
        val agreementEntity = agreementsDao.findAgreement(AgreementType.NSHO_TERM_AND_CONDITION)
        return agreementEntity
            ?.let { AgreementEntityToTermAndConditionUrlMapper.map(it) }
            ?.let { Success(it) }
            ?: Failure(NoDataError)
    }

    suspend fun getPrivacyPolicy(): Result2<PrivacyPolicyUrl> {
        val agreementEntity = agreementsDao.findAgreement(AgreementType.PRIVACY_POLICY)
        return agreementEntity
            ?.let { AgreementEntityToPrivacyPolicyUrlMapper.map(it) }
            ?.let { Success(it) }
            ?: Failure(NoDataError)
    }

    suspend fun getTermAndCondition(): Result2<TermAndConditionUrl> {
        // Shares its entity mapper with getNshoTermAndCondition; the two differ only in the
        // AgreementType they look up.
        val agreementEntity = agreementsDao.findAgreement(AgreementType.TERM_AND_CONDITION)
        return agreementEntity
            ?.let { AgreementEntityToTermAndConditionUrlMapper.map(it) }
            ?.let { Success(it) }
            ?: Failure(NoDataError)
    }

    suspend fun savePrivacyPolicy(privacyPolicyUrl: PrivacyPolicyUrl) {
        // The type given to the mapper must match the one getPrivacyPolicy looks up, or that
        // getter would not read this row back.
        agreementsDao.insertOrUpdate(
            PrivacyPolicyUrlToAgreementEntityMapper(AgreementType.PRIVACY_POLICY)
                .map(privacyPolicyUrl))
    }

    suspend fun saveTermAndCondition(termAndConditionUrl: TermAndConditionUrl) {
        // Tagged with TERM_AND_CONDITION, so the row is read by getTermAndCondition, not by
        // getNshoTermAndCondition.
        agreementsDao.insertOrUpdate(
            TermAndConditionUrlToAgreementEntityMapper(AgreementType.TERM_AND_CONDITION)
                .map(termAndConditionUrl))
    }
}
