/*
 * One consent row in a user's list: it has the ConsentDetail fields plus consentId and a nullable
 * subtitle.
 */
package com.galvara.core.model.consent

import androidx.annotation.Keep

@Keep
data class ConsentUser(
    val consentId: Int,
    val title: String,
    val subtitle: String?,
    val consented: Boolean?,
    val descUrl: String,
    val isRequired: Boolean
)
