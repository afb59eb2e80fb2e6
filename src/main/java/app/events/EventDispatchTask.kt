/*
 * Runnable that routes one event by `kind`. Kind 0 sends the event at once, as a one-element
 * CUSTOM_APP_EVENTS batch, through RemoteEventSender. Every other kind hands it to
 * AppEventStore.processEvent. Each path checks CrashShield first and reports any throwable to it
 * instead of letting the throwable escape run().
 */
package app.events

import appevent.AppEvent
import crashshield.CrashShield
import eventstore.AppEventStore

class EventDispatchTask(
    val applicationId: String?,
    val event: AppEvent?,
    val kind: Int
) : Runnable {
    override fun run() {
        val sender = RemoteEventSender
        when (kind) {
            0 -> {
                // The shields are nested. The outer one is keyed to EventProcessingManager and the
                // inner one to RemoteEventSender, so a failure inside sendEvents is recorded
                // against RemoteEventSender only.
                if (CrashShield.isCrashing(EventProcessingManager::class.java)) return
                try {
                    val events = listOf(event)
                    if (CrashShield.isCrashing(RemoteEventSender::class.java)) return
                    try {
                        sender.sendEvents(EventType.CUSTOM_APP_EVENTS, applicationId, events)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, RemoteEventSender::class.java)
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(e, EventProcessingManager::class.java)
                }
            }

            else -> {
                if (CrashShield.isCrashing(AppEventStore::class.java)) return
                try {
                    AppEventStore.processEvent(applicationId, event)
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(e, AppEventStore::class.java)
                }
            }
        }

    }


}
