/*
 * Models a shortcut_clicked analytics event whose Parameter packs the shortcut name and id into a
 * Bundle as two string entries.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class ShortcutClickedEvent(parameter: Parameter) :
    AnalyticEvent<ShortcutClickedEvent.Parameter>(parameter) {

    data class Parameter(
        val shortcutName: String,
        val shortcutId: String
    ) {
        fun toBundle(): Bundle {
            return bundleOf(
                "shortcut_name" to shortcutName,
                "shortcut_id" to shortcutId
            )
        }
    }

    /**
     * The event name is a fixed string, separate from the Bundle keys built by Parameter.
     */
    override val name: String
        get() = "shortcut_clicked"
}
