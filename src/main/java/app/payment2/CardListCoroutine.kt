package app.payment2

import com.galvara.core.model.payment.PaymentSectionType

/**
 * Always passes 1 as the second getManageCardLists argument.
 */
suspend fun AgreementAcceptanceCoroutine.getCardList(section: PaymentSectionType) = api.getManageCardLists(section, 1)
