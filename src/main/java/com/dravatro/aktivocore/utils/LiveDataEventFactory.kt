package com.dravatro.aktivocore.utils

/**
 * Wraps a value posted through LiveData so that an observer can consume it once.
 */
open class LiveDataEventFactory<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** Returns the content the first time and null afterwards. */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }

    /** Returns the content whether or not it was handled. */
    fun peekContent(): T = content
}
