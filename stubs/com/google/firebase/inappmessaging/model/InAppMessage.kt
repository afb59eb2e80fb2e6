// Stand-in for Firebase In-App Messaging, which no registry here serves.
package com.google.firebase.inappmessaging.model

/** A campaign message; [getData] is the campaign's custom key/value data. */
open class InAppMessage(private val data: Map<String, String>? = null) {
    fun getData(): Map<String, String>? = data
}
