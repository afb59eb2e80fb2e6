/*
 * Fetches the manage-card lists for one section type from the payment API, always passing 1 as the
 * second argument.
 */
package app.payment3

import com.galvara.core.model.payment.PaymentSectionType

suspend fun manageCardListsCall(paymentRemoteDataSource: PaymentRemoteDataSource, sectionType:
    PaymentSectionType): Any? =
    paymentRemoteDataSource.paymentApi.getManageCardLists(sectionType,1)
