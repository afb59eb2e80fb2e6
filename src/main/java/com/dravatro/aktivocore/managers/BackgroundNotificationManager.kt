/*
 * Passes the background-notification icon resource id to a BackgroundNotificationController built
 * from the context.
 */
package com.dravatro.aktivocore.managers

import android.content.Context
import com.dravatro.aktivocore.controllers.BackgroundNotificationController

class BackgroundNotificationManager(val context: Context) {

    private val bgNotificationController : BackgroundNotificationController = BackgroundNotificationController(context)

    fun setBgNotificationIconId(resId: Int){
         bgNotificationController.setBgNotificationIconId(resId)
    }

}
