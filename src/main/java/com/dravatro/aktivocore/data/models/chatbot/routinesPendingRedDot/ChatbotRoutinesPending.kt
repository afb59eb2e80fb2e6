/*
 * Mutable flag recording whether routines are pending, false unless set.
 */
package com.dravatro.aktivocore.data.models.chatbot.routinesPendingRedDot

data class ChatbotRoutinesPending(
    var isRoutinesPending: Boolean = false
)
