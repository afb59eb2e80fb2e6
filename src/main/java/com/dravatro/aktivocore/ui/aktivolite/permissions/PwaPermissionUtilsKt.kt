/*
 * Scheme of the settings URI built in openAppSettings.
 */
package com.dravatro.aktivocore.ui.aktivolite.permissions

internal const val ARG_PACKAGE = "package"
