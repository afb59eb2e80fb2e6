/*
 * Navigation action that carries the term and the privacy policy to show; either one may be null.
 */
package notification.ui

import app.core.NavigationAction
import com.galvara.core.model.tnc.Agreement

data class DisplayRequiredAgreements(
    val term: Agreement?,
    val privacyPolicy: Agreement?,
) : NavigationAction
