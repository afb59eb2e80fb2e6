package app.database

import androidx.sqlite.SQLiteConnection

// kind 0 inserts the entity and returns its row id; any other kind updates it.
public class ConnectionAction(val dao: HealthDao, val entity: HealthEntity, val kind: Int) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = when (kind) {
        // The insert branch yields the new row id; every other kind yields Unit.
        0 -> dao.insertAdapter.insertAndReturnId(connection, entity)
        else -> {
            dao.updateAdapter.handle(connection, entity)
            Unit
        }
    }
}
