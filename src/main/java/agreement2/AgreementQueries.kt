/*
 * Looks up one agreement row by its type's name. A prepared statement on Room's connection is
 * bound, stepped once and mapped into an AgreementEntity.
 */
package agreement2

import androidx.room.util.performSuspending
import com.galvara.core.model.tnc.AgreementType

/**
 * The stored row of one agreement type, or null when there is none.
 */
suspend fun AgreementDao.findAgreement(type: AgreementType): AgreementEntity? =
    performSuspending(database, true, false) { connection ->
        val statement = connection.prepare(
            "SELECT `agreement`, `agreement_version`, `agreement_url` FROM `agreements` WHERE `agreement` = ?"
        )
        // The finally block closes the statement even when binding or mapping throws.
        try {
            statement.bindText(1, AgreementDao.agreementTypeName(type))
            // step() is true when a row is ready. Only the first row is read, and no row gives
            // null.
            if (statement.step()) {
                AgreementEntity(
                    AgreementDao.agreementTypeFromName(statement.getText(0)),
                    statement.getLong(1).toInt(),
                    statement.getText(2)
                )
            } else {
                null
            }
        } finally {
            statement.close()
        }
    }
