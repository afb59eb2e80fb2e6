/*
 * Groups the options for launching a PWA view, including optional load-state, user-event and
 * client listeners from AktivoManager.
 */
package com.dravatro.aktivocore.data.models

import com.dravatro.aktivocore.managers.AktivoManager

/**
 * Only displayUrlCode must be given; viewType defaults to "fullView", the light-icon flag to
 * false, the rest to null.
 */
data class PWALaunchConfig(
    val displayUrlCode: String,
    val viewType: String = "fullView",
    val pwaExitCode: Int? = null,
    val payload: String? = null,
    val shouldUseLightStatusBarIcons: Boolean = false,
    val aktivoLiteLoadStateListener: AktivoManager.AktivoLiteLoadStateListener? = null,
    val aktivoLiteUserEventListener: AktivoManager.AktivoLiteUserEventListener? = null,
    val aktivoLiteClientCallback: AktivoManager.AktivoLiteClientCallback? = null,
)
