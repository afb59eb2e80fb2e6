package app.privilege3

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

/** Deletes the stored company-info flag; the `privilege` table keeps it in its one row, id 0. */
class PrivilegeDeletionAdapter : EntityDeleteOrUpdateAdapter<PrivilegeEntity>() {
    override fun createQuery(): String = "DELETE FROM `privilege` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: PrivilegeEntity) {
        statement.bindLong(1, 0L)
    }
}
