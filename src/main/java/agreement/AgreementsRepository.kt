package agreement

import com.galvara.core.model.tnc.ConsentData
import result.Result

/**
 * The user's agreements: which terms and policies still need accepting, and the legacy consent
 * text. Implemented by [AgreementsRepositoryImpl].
 */
interface AgreementsRepository {
    suspend fun checkRequiredAgreements(): Result<Unit>

    suspend fun getLegacyConsent(url: String): Result<List<ConsentData>>

    suspend fun getAgreementsByUser(): Result<Unit>

    suspend fun acceptTermAndCondition(version: Int): Result<Unit>

    suspend fun acceptPrivacyPolicy(version: Int): Result<Unit>

    suspend fun acceptLegacyConsent(consentId: Int): Result<Unit>
}
