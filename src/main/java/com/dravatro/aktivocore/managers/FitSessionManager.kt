package com.dravatro.aktivocore.managers

import android.content.Context
import com.dravatro.aktivocore.controllers.FitSessionManagerController
import com.dravatro.aktivocore.data.models.googlefit.SyncActivityDataCallback

/**
 * Manager class for controlling and managing fit session related activities
 *
 */

class FitSessionManager(context: Context) {

    /**
     * One controller is built per manager, from the context given here, and used for every sync
     * call.
     */
    private val fitSessionManagerController = FitSessionManagerController(context)

    /**
     * Main function for syncing the user exercise activity data to cloud
     *
     * @param syncActivityDataCallback callback for the success and error scenarios
     * */
    fun syncActivityData(syncActivityDataCallback: SyncActivityDataCallback) {
        // Nothing is returned; success or failure reaches the caller only through
        // syncActivityDataCallback.
        fitSessionManagerController.syncActivityData(syncActivityDataCallback)
    }
}
