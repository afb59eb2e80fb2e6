/*
 * Wraps one delete or insert of an agreement entity as a function that runs on a supplied SQLite
 * connection.
 */
package agreement2

import androidx.sqlite.SQLiteConnection

class ConnectionAction(val owner: AgreementDao, val entity: AgreementEntity, val kind: Int) : Function1<SQLiteConnection, Any?> {
    /**
     * Kind 0 deletes and yields Unit; every other value inserts and yields the new row id.
     */
    override fun invoke(connection: SQLiteConnection) = when (kind) {
        0 -> {
            owner.deletionAdapter.handle(connection, entity)
            Unit
        }
        else -> owner.insertionAdapter.insertAndReturnId(connection, entity)
    }
}
