/*
 * Declares PwaUtils as a singleton object with no members.
 */
package com.dravatro.aktivocore.utils

object PwaUtils
