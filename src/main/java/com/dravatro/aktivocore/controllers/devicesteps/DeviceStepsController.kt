package com.dravatro.aktivocore.controllers.devicesteps

private const val DAY_IN_HOURS = 24
/**
 * Kept as Long so it can take part in Long arithmetic without a conversion.
 */
private const val SEVEN_DAYS = 7L
