/*
 * Reports whether the disclaimer was accepted by asking an AktivoMindController built from the
 * given context.
 */
package com.dravatro.aktivocore.managers.mind

import android.content.Context
import com.dravatro.aktivocore.controllers.mind.AktivoMindController

class AktivoMindManager constructor(private val context: Context) {

    val aktivoMindController: AktivoMindController = AktivoMindController(context)

    fun isDisclaimerAccepted(): Boolean {
        return aktivoMindController.isDisclaimerAccepted()
    }
}
