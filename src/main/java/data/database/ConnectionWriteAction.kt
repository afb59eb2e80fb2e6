/*
 * Runs one write on a given SQLite connection through the collector's adapters, choosing the
 * adapter by kind.
 */
package data.database

import androidx.sqlite.SQLiteConnection

internal class ConnectionWriteAction(
    val dao: CardSaveCollector,
    val kind: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(conn: SQLiteConnection): Any? {
        // Kind 0 inserts and returns the new row id; any other kind runs the delete-or-update
        // adapter and returns Unit.
        val r = when (kind) {
            0 -> dao.insertAdapter.insertAndReturnId(conn, null)
            else -> {
                dao.deleteOrUpdateAdapter.handle(conn, null)
                Unit
            }
        }
        return r
    }
}
