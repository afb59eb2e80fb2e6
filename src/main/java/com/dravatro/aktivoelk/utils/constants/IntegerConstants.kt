/*
 * Holds one shared compile-time Long constant, REQUEST_TIMEOUT, equal to 120.
 */
package com.dravatro.aktivoelk.utils.constants

class IntegerConstants {
    companion object {
        const val REQUEST_TIMEOUT: Long = 120
    }
}
