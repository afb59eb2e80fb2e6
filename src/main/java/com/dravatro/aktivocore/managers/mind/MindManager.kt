package com.dravatro.aktivocore.managers.mind

import android.content.Context
import com.dravatro.aktivocore.controllers.mind.MindController
import com.dravatro.aktivocore.data.models.mind.data.MindScore
import com.dravatro.aktivocore.network.ResultData
import kotlinx.coroutines.runBlocking

class MindManager constructor(context: Context) {

    private val mindController: MindController = MindController(context)

    /**
     * Retrieves the latest Mind Score of the given user.
     *
     * @param userId The ID of the user.
     * @return A ResultData object containing the latest Mind Score data.
     */
    fun getLatestMindScore(userId: String): ResultData<MindScore> {
        // Blocks the calling thread until the suspend call finishes. The nullable ResultData is
        // handed back unchanged.
        return runBlocking {
            return@runBlocking mindController.getLatestMindScore(userId)
        }
    }

}
