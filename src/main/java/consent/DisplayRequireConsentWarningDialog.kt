/*
 * Event carrying required consents whose state is not CONSENT.
 */
package consent

import com.galvara.legal.model.consent.ConsentDataUIModel

data class DisplayRequireConsentWarningDialog(val notConsentedList: List<ConsentDataUIModel>) : ConsentEvent()
