// Stand-in for Firebase In-App Messaging, which no registry here serves.
package com.google.firebase.inappmessaging

import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

/** Told when the user taps an action of a shown in-app message. */
interface FirebaseInAppMessagingClickListener {
    fun messageClicked(inAppMessage: InAppMessage, action: Action)
}
