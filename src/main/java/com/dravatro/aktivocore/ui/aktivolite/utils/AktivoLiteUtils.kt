/*
 * Empty singleton object that declares no members.
 */
package com.dravatro.aktivocore.ui.aktivolite.utils

object AktivoLiteUtils
