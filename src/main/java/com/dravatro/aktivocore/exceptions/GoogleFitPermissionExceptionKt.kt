/*
 * Top-level constants, reached from Java through the class GoogleFitPermissionExceptionKt.
 */
@file:JvmName("GoogleFitPermissionExceptionKt")

package com.dravatro.aktivocore.exceptions

const val ERROR_CODE_UNKNOWN = 101
