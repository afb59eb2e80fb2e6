/*
 * Room delete adapter for the agreements table. The row is matched by the type's stored name
 * alone.
 */
package agreement2

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/** Deletes the row of an [AgreementEntity]'s agreement type. */
class AgreementDeletionAdapter(val owner: AgreementDao, val kind: Int) : EntityDeleteOrUpdateAdapter<AgreementEntity>() {
    override fun createQuery(): String = "DELETE FROM `agreements` WHERE `agreement` = ?"

    override fun bind(statement: SQLiteStatement, entity: AgreementEntity) {
        // Only the type is bound, so the row goes whatever its version or url.
        statement.bindText(1, AgreementDao.agreementTypeName(entity.type))
    }
}
