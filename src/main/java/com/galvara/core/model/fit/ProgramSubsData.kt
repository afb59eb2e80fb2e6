/*
 * Pairs separate lists of active and inactive program entries.
 */
package com.galvara.core.model.fit

data class ProgramSubsData(
    val activePrograms: List<ActiveProgramData>,
    val inactivePrograms: List<InactiveProgramData>,
)
