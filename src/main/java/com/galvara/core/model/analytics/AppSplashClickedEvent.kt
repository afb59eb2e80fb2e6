/*
 * Defines the appSplash_clicked analytics event, whose parameter packs the splash name into a
 * one-entry Bundle under the key appSplash_name.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class AppSplashClickedEvent(
    parameter: Parameter
) : AnalyticEvent<AppSplashClickedEvent.Parameter>(parameter) {

    override val name: String get() = "appSplash_clicked"

    data class Parameter(
        val appSplashName: String
    ) {
        fun toBundle(): Bundle {
            val pairs = arrayOf(
                "appSplash_name" to appSplashName
            )
            return bundleOf(*pairs)
        }
    }

}
