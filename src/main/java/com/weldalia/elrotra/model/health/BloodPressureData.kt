/*
 * Groups two integer lists and a string list as one value; nothing here checks their lengths.
 */
package com.weldalia.elrotra.model.health

data class BloodPressureData(
    val systolic: List<Int>,
    val diastolic: List<Int>,
    val status: List<String>
)
