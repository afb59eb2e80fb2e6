/*
 * Starts the program against a fake host that answers every call with a status 1 body, then edits
 * a link post through the feed manager.
 */
package com.dravatro.aktivocore.network.sources

import com.dravatro.aktivocore.data.models.queries.socialfeeed.UpdateFeedLinkQuery
import com.dravatro.aktivocore.managers.FeedManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import testing.FakeHost
import testing.ProgramTest

/** The fitness SDK's social feed requests: each goes to its own endpoint. */
class ApiSourceTest : ProgramTest() {

    /**
     * Every method and path gets the same success body, so only the call log tells endpoints
     * apart.
     */
    private val host = FakeHost { _, _ -> 200 to """{"status":"1"}""" }.also { startProgram(it) }

    @Test
    fun editingALinkPostSendsItToTheEditEndpoint() {
        // blockingAwait waits until the Completable finishes, so the call is logged before the
        // assertion.
        FeedManager(RuntimeEnvironment.getApplication())
            .updateFeedLink(UpdateFeedLinkQuery("s1", "new text", "https://l.example", "Title", "About", "https://l.example/i.png", "l.example"))
            .blockingAwait()

        // Exactly one call, a POST to postEditPost, with no other request before it.
        assertEquals(listOf("POST /postEditPost"), host.calls.map { it.first })
    }
}
