/*
 * Turns a list of prescription checkout items into one order summary entry with a localized title,
 * a total cost and one line per item.
 */
package com.galvara.core.model.payment

import android.content.Context
import com.galvara.core.R
import com.galvara.core.model.prescription.PrescriptionCheckOutItem

class PrescriptionCheckOutItemListToSummaryItemUIModelOrderItemMapper(val context: Context) {
    fun map(from: List<PrescriptionCheckOutItem>): SummaryItemUIModel.OrderItem {
        // The total is the sum of price per unit times amount. For example, items at 50×2 and 30×1
        // give 130. An empty list gives 0 and no order lines.
        val amount = from.sumOf { it.pricePreUnit * it.amount }
        return SummaryItemUIModel.OrderItem(
            title = context.getString(R.string.prescription_checkout_list_title),
            cost = amount,
            orderItems = from.map {
                OrderItemUI(
                    title = it.name,
                    imageUrl = it.medicineImage,
                    pricePreUnit = it.pricePreUnit,
                    unit = it.unit,
                    amount = it.amount,
                    cost = it.pricePreUnit * it.amount
                )
            }
        )
    }
}
