/*
 * Creates and syncs a Twilio Conversations client from an access token, then publishes it through
 * a deferred so other code can await it.
 */
package app.conversation

import android.content.Context
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.extensions.createAndSyncConversationsClient
import kotlinx.coroutines.CompletableDeferred

class ConversationClientProvider(private val context: Context ) {

    val clientState = CompletableDeferred<ConversationsClient>()

    suspend fun createClient(accessToken: String): ConversationsClient {
       val client= createAndSyncConversationsClient(context, accessToken)
        // A deferred completes only once, so a later call still returns its new client while
        // awaiters keep the first.
        clientState.complete(client)
        return client
    }

}
