package agreement2

import com.galvara.core.model.tnc.AgreementType

/**
 * One row of the `agreements` table as the DAO reads and writes it: the agreement type (primary
 * key), its version and its URL.
 */
data class AgreementEntity(
    val type: AgreementType,
    val version: Int,
    val url: String
)
