/*
 * Exposes the application singleton and a NavController guard that navigates only when the current
 * destination defines the action, and otherwise does nothing.
 */
package com.bumptech.glide

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.weldalia.elrotra.base.MainApplication

val app: MainApplication
    get() = MainApplication.instance

fun NavController.navigateIfActionExists(directions: NavDirections) {
    currentDestination?.getAction(directions.actionId)?.let {
        navigate(directions)
    }
}
