package app.privilege3

import androidx.sqlite.SQLiteConnection

class ConnectionAction(
    private val dao: PrivilegeRepository,
    private val entity: PrivilegeEntity,
    private val kind: Int
) : (SQLiteConnection) -> Any? {

    // Kind 0 passes the entity to the handling adapter; any other kind inserts it and returns the row id.
    override fun invoke(connection: SQLiteConnection): Any? {
        return when (kind) {
            0 -> {
                dao.deleteAdapter.handle(connection, entity)
                // Unit is returned so both branches fit the Any? result; kind 0 yields no row id.
                Unit
            }
            else -> {
                dao.insertAdapter.insertAndReturnId(connection, entity)
            }
        }
    }
}
