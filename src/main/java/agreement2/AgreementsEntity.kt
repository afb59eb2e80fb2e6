/*
 * Room table row that stores one version and URL per agreement type, keyed by the type.
 */
package agreement2

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvara.core.model.tnc.AgreementType

@Entity
data class AgreementsEntity(

    @PrimaryKey
    val agreement: AgreementType,

    val agreementVersion: Int,

    val agreementUrl: String
)
