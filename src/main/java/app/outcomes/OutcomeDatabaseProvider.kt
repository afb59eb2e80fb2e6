/*
 * Lazily builds one DefaultOutcomeDatabase on the first read of os, using double-checked locking
 * over a volatile field. Concurrent first readers share a single instance built with the
 * application context.
 */
package app.outcomes

import app.database.OutcomeDatabase
import app.database.OutcomeDatabaseSource
import app.lifecycle.ApplicationHolder
import com.onesignal.session.internal.outcomes.impl.o

class OutcomeDatabaseProvider(private val _application: ApplicationHolder) : OutcomeDatabaseSource {

    private val lock = Object()

    @Volatile
    private var osDatabase: DefaultOutcomeDatabase? = null

    override val os: OutcomeDatabase
        get() {
            if (osDatabase == null) {
                synchronized(lock) {
                    if (osDatabase == null) {
                        osDatabase = DefaultOutcomeDatabase(
                            o(),
                            _application.appContext
                        )
                    }
                }
            }
            // Cannot be null here, because the field is only ever assigned, never cleared.
            return osDatabase!!
        }

}
