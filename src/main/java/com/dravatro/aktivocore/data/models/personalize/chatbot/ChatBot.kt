/*
 * Mutable data holder; every field defaults to false, empty or zero.
 */
package com.dravatro.aktivocore.data.models.personalize.chatbot

data class ChatBot(
    var isEnabled: Boolean = false,
    var pwaLink: String = "",
    var updatedLocalAt: Long = 0L
)
