/*
 * Binds and builds UPDATE statements for health, privilege and recent_search rows, with kind
 * choosing both the SQL in createQuery and the binding in bind. Each query sets every column and
 * then matches the row by its key in the WHERE clause, so the key is bound twice: once as a SET
 * value and once as the last placeholder. UPDATE OR ABORT stops the statement and backs out its
 * changes on a constraint conflict.
 */
package app.database

import app.privilege3.PrivilegeEntity
import com.galvara.core.db.search.RecentSearchEntity
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

// kind 0: health, 1: privilege, 2: recent_search, anything else: user_profile
public class MultiEntityUpdateAdapter(val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {
    public override fun bind(statement: SQLiteStatement, value: Any) {
        when (kind) {
            0 -> {
                val entity = value as HealthEntity
                val id = entity.id.toLong()
                statement.bindLong(1, id)
                statement.bindText(2, entity.memberId)
                statement.bindText(3, entity.accessToken)
                statement.bindText(4, entity.refreshToken)
                // Binding the same id into SET and WHERE leaves the key unchanged. For example, id
                // 7 gives SET id = 7 … WHERE id = 7.
                statement.bindLong(5, id)
            }
            1 -> {
                val entity = value as PrivilegeEntity
                // The privilege table holds a single row with id 0.
                val id = 0L
                statement.bindLong(1, id)
                statement.bindLong(2, (if (entity.isMissingCompanyInfo) 1 else 0).toLong())
                statement.bindLong(3, id)
            }
            2 -> {
                val entity = value as RecentSearchEntity
                val timestamp = entity.timestamp
                // recent_search rows are matched by timestamp, so the timestamp takes the place of
                // the id here.
                statement.bindLong(1, timestamp)
                statement.bindText(2, entity.keyword)
                statement.bindLong(3, timestamp)
            }
            // No user_profile entity type is available here, so any value fails the cast.
            else -> throw ClassCastException()
        }
    }

    public override fun createQuery(): String = when (kind) {
        0 -> "UPDATE OR ABORT `health` SET `id` = ?,`memberId` = ?,`accessToken` = ?,`refreshToken` = ? WHERE `id` = ?"
        1 -> "UPDATE OR ABORT `privilege` SET `id` = ?,`is_missing_company_info` = ? WHERE `id` = ?"
        2 -> "UPDATE OR ABORT `recent_search` SET `timestamp` = ?,`keyword` = ? WHERE `timestamp` = ?"
        else -> "UPDATE OR ABORT `user_profile` SET `id` = ?,`is_verified_email` = ? WHERE `id` = ?"
    }
}
