package app.database

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/**
 * DAO of the `health` table (the Aktivo member id and tokens, one row, id 0), in the form of
 * Room's generated code: inserts through [insertAdapter] (OR IGNORE) and, when the row exists,
 * updates it through [updateAdapter].
 */
class HealthDao(val database: RoomDatabase) {

    internal val insertAdapter = MultiEntityInsertAdapter(0)
    internal val updateAdapter = MultiEntityUpdateAdapter(0)

    /** Stores [entity]: inserted when its id is new, otherwise the existing row is updated. */
    suspend fun setHealthData(entity: HealthEntity) {
        performSuspending(database, false, true) { connection ->
            val rowId = ConnectionAction(this, entity, 0).invoke(connection) as Long
            if (rowId == -1L) {
                ConnectionAction(this, entity, 1).invoke(connection)
            }
        }
    }

    /** The stored row, or null when none is stored. */
    suspend fun getHealthItem(): HealthEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT `id`, `memberId`, `accessToken`, `refreshToken` FROM `health` LIMIT 1").use { statement ->
                if (statement.step()) {
                    HealthEntity(
                        statement.getLong(0).toInt(),
                        statement.getText(1),
                        statement.getText(2),
                        statement.getText(3),
                    )
                } else {
                    null
                }
            }
        }
}
