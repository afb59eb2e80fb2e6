/*
 * Suspends while collecting the activity's message queue and passes each message to
 * AppMessageCollector2.
 */
package app.coroutines2

suspend fun BaseActivity.subscribeToAppMessages() {
    messageQueue.subscribe().collect(AppMessageCollector2(this))
}
