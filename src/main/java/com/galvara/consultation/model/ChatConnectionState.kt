/*
 * A closed set of chat connection states, each a singleton, so a when over them can be exhaustive
 * without an else branch.
 */
package com.galvara.consultation.model

sealed class ChatConnectionState {
    object Connected : ChatConnectionState()

    object Connecting : ChatConnectionState()

    object Disconnected : ChatConnectionState()

    object Denied : ChatConnectionState()

    object Error : ChatConnectionState()

    object FatalError : ChatConnectionState()
}
