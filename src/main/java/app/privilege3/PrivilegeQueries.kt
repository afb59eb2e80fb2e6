package app.privilege3

import androidx.room.util.performSuspending

/**
 * The stored is_missing_company_info flag (row 0 of the privilege table), or null when no row or
 * no value is stored.
 */
suspend fun PrivilegeRepository.findSession(): Boolean? =
    performSuspending(database, true, false) { connection ->
        val statement = connection.prepare("SELECT is_missing_company_info from privilege WHERE id = ?")
        try {
            statement.bindLong(1, 0L)
            if (statement.step() && !statement.isNull(0)) {
                statement.getLong(0).toInt() != 0
            } else {
                null
            }
        } finally {
            statement.close()
        }
    }
