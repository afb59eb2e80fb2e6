package com.dravatro.aktivocore.receivers

/**
 * Declares a log tag visible only inside this file.
 */
private const val TAG = "BgSyncAlarmReceiver"
