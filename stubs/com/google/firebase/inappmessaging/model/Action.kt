// Stand-in for Firebase In-App Messaging, which no registry here serves.
package com.google.firebase.inappmessaging.model

/** A tappable action of an in-app message; the URL is null when the action only dismisses. */
class Action(private val actionUrl: String? = null) {
    fun getActionUrl(): String? = actionUrl
}
