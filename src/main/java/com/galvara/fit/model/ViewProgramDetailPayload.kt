/*
 * Pairs a screen code with the program id that ViewProgramDetailPayloadConverter reads and writes.
 */
package com.galvara.fit.model

data class ViewProgramDetailPayload(val screenCode: String, val data: ViewProgramDetailPayloadData)
