/*
 * Defines the banner_clicked event with an optional banner id and label.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class BannerClickedEvent(
    parameter: Parameter
) : AnalyticEvent<BannerClickedEvent.Parameter>(parameter) {

    override val name: String get() = "banner_clicked"

    data class Parameter(
        val bannerId: String? = null,
        val bannerLabel: String? = null,
    ) {
        fun toBundle(): Bundle {
            // Null fields are left out of the Bundle instead of being stored as null, so a
            // Parameter with both defaults yields an empty Bundle.
            return bundleOf().apply {
                if (bannerId != null) putString("banner_id", bannerId)
                if (bannerLabel != null) putString("banner_label", bannerLabel)
            }
        }
    }

}
