/*
 * Log tag, keyboard event names, a half-way layout bias and distinct request codes used by the web
 * activity.
 */
@file:JvmName("AktivoLiteWebActivityKt")

package com.dravatro.aktivocore.ui.aktivolite

const val TAG: String = "AktivoLiteWebActivity"

const val KEYBOARD_EVENT_OPEN: String = "open"

const val KEYBOARD_EVENT_CLOSE: String = "close"

const val VERTICAL_BIAS: Float = 0.5F

const val REQUEST_CODE_ACTIVITTY_RECOGNITION: Int = 10001

const val REQUEST_CODE_GOOGLE_FIT_PERMISSION: Int = 10002

const val REQUEST_CODE_BODY_SENSORS: Int = 10003
