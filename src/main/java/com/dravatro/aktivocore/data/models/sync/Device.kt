/*
 * Immutable device description by model, manufacturer and type; DailyStep holds a list of these.
 */
package com.dravatro.aktivocore.data.models.sync

data class Device(val model: String, val manufacturer: String, val type: String)
