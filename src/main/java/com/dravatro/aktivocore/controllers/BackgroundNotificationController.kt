/*
 * Stores the resource id of the icon used for background notifications through a repository built
 * from the given context.
 */
package com.dravatro.aktivocore.controllers

import android.content.Context
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl

class BackgroundNotificationController(val context: Context) {
    val localRepository = LocalRepositoryImpl(context)

    fun setBgNotificationIconId(resId: Int) {
        localRepository.putBgNotificationIconId(resId)
    }
}
