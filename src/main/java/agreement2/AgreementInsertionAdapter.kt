/*
 * Room insert adapter. It writes the type as the name agreementTypeName gives, the same key that
 * the delete and find queries bind.
 */
package agreement2

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/** Writes an [AgreementEntity], replacing the row of the same agreement type. */
class AgreementInsertionAdapter(val owner: AgreementDao, val kind: Int) : EntityInsertAdapter<AgreementEntity>() {
    /**
     * With OR REPLACE, SQLite deletes any row that clashes on a key before it inserts, so a second
     * write of a type overwrites it.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `agreements` (`agreement`,`agreement_version`,`agreement_url`) VALUES (?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: AgreementEntity) {
        statement.bindText(1, AgreementDao.agreementTypeName(entity.type))
        // The Int version is widened to a long because SQLite binds integers as 64-bit.
        statement.bindLong(2, entity.version.toLong())
        statement.bindText(3, entity.url)
    }
}
