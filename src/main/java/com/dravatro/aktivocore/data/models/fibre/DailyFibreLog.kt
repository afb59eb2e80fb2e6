package com.dravatro.aktivocore.data.models.fibre

/**
 * A single fibre log entry.
 *
 * @property entityId The id of the entity associated with this log.
 * @property refDate The date to which this log relates.
 * @property score The computed score.
 * @property inputs The logged input values.
 * @property risk The risk level for the computed score.
 * @property createdAt When the log was created.
 */
data class DailyFibreLog(
    var id: String = "",
    var entityId: String = "",
    var refDate: String = "",
    var score: Int = 0,
    var inputs: ArrayList<Double> = ArrayList(),
    var risk: String = "",
    var createdAt: String = ""
)
