/*
 * Mutable holder for one path name string, empty unless set.
 */
package com.dravatro.aktivocore.data.models.chatbot.autoopen

data class ChatBotAutoOpenData(
    var pathName: String = ""
)
