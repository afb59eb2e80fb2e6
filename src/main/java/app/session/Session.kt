/*
 * Holds one session's random UUID id as UTF-8 bytes, a mutable state set to a default at
 * construction, and an event list.
 */
package app.session

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import java.util.UUID

public final class Session {

    public val sessionId: ByteString = UUID.randomUUID().toString().encodeUtf8()

    public lateinit var state: DialogArgs

    public val events: ArrayList<Any> = ArrayList()

    init {
        this.state = PaymentStatusParams.DEFAULT
    }
}
