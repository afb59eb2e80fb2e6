/*
 * Groups the terms and privacy policy agreements, each carrying a version and text.
 */
package com.galvara.core.model.tnc

import androidx.annotation.Keep

@Keep
data class CrucialAgreement(val termAndCondition: Agreement, val privacyPolicy: Agreement)
