/*
 * Binds and builds INSERT statements for three tables, with kind choosing the table. createQuery
 * supplies the SQL and bind fills its placeholders, so for each kind the bind order must match
 * that query's column list. The health and privilege inserts skip a conflicting row, while
 * recent_search replaces it.
 */
package app.database

import app.privilege3.PrivilegeEntity
import com.galvara.core.db.search.RecentSearchEntity
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

// kind 0: health, 1: privilege, anything else: recent_search
public class MultiEntityInsertAdapter(val kind: Int) : EntityInsertAdapter<Any>() {
    public override fun bind(statement: SQLiteStatement, value: Any) {
        when (kind) {
            0 -> {
                // Placeholders are 1-based, and a value of another type fails the cast with
                // ClassCastException.
                val entity = value as HealthEntity
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.memberId)
                statement.bindText(3, entity.accessToken)
                statement.bindText(4, entity.refreshToken)
            }
            1 -> {
                val entity = value as PrivilegeEntity
                // The privilege table holds a single row with id 0.
                statement.bindLong(1, 0L)
                // The boolean is stored as 1 or 0 because SQLite has no boolean column type.
                statement.bindLong(2, (if (entity.isMissingCompanyInfo) 1 else 0).toLong())
            }
            else -> {
                val entity = value as RecentSearchEntity
                statement.bindLong(1, entity.timestamp)
                statement.bindText(2, entity.keyword)
            }
        }
    }

    public override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR IGNORE INTO `health` (`id`,`memberId`,`accessToken`,`refreshToken`) VALUES (?,?,?,?)"
        1 -> "INSERT OR IGNORE INTO `privilege` (`id`,`is_missing_company_info`) VALUES (?,?)"
        else -> "INSERT OR REPLACE INTO `recent_search` (`timestamp`,`keyword`) VALUES (?,?)"
    }
}
