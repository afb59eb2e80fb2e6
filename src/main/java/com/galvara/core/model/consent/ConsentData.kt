package com.galvara.core.model.consent

import androidx.annotation.Keep

/**
 * Data responsible to store info about consent.
 *
 * @property consentId unique identification of each consent item.
 * @property title it's consent title.
 * @property subTitle it's consent sub title. could be null.
 * @property descUrl the url that user will redirect to see more info about a consent.
 * @property isRequired must be true if user can't reject a consent. otherwise, false.
 */
@Keep
data class ConsentData (
    val consentId: Int,
    val title: String,
    val subTitle: String?,
    val descUrl: String,
    val isRequired: Boolean,
)
