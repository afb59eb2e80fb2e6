/*
 * Fetches managed card lists for a section, always passing 1 as the second argument.
 */
package app.payment2

import app.payment3.PaymentRemoteDataSource

import com.galvara.core.model.payment.PaymentSectionType

suspend fun PaymentRemoteDataSource.getCardList(section: PaymentSectionType) = paymentApi.getManageCardLists(section, 1)
