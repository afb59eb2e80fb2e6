/*
 * One insert adapter class serves three tables, with kind choosing both the SQL from createQuery
 * and how bind fills its placeholders: 0 for health, 1 for privilege, and any other value for
 * recent_search.
 */
package data.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.card.CardTokenCollector
import app.privilege3.PrivilegeEntity

internal class MultiEntityInsertAdapter(private val kind: Int) : EntityInsertAdapter<Any?>() {
    override fun bind(
        stmt: SQLiteStatement,
        entity: Any?,
    ) {
        when (kind) {
            0 -> {
                // No entity can be bound for the health table.
                if (entity == null) throw NullPointerException()
                throw ClassCastException()
            }

            1 -> {
                val privilege = entity as PrivilegeEntity
                // The privilege row is always stored under id 0.
                stmt.bindLong(1, 0L)
                // The boolean is bound as the long 1 or 0, because the statement binds it with
                // bindLong.
                stmt.bindLong(2, if (privilege.isMissingCompanyInfo) 1L else 0L)
            }

            else -> {
                val recentSearch = entity as CardTokenCollector
                // Placeholders are 1-based and follow the column order in createQuery, so
                // timestamp comes first and keyword second.
                stmt.bindLong(1, recentSearch.timestamp)
                stmt.bindText(2, recentSearch.keyword)
            }
        }
    }

    public override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR IGNORE INTO `health` (`id`,`memberId`,`accessToken`,`refreshToken`) VALUES (?,?,?,?)"

        // OR IGNORE keeps an existing row when the key conflicts, while recent_search uses OR
        // REPLACE, so a conflicting row there is overwritten.
        1 -> "INSERT OR IGNORE INTO `privilege` (`id`,`is_missing_company_info`) VALUES (?,?)"
        else -> "INSERT OR REPLACE INTO `recent_search` (`timestamp`,`keyword`) VALUES (?,?)"
    }
}
