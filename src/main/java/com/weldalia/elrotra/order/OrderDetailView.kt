/*
 * Shows one appointment order as a vertical column of eight TextViews built in code, with no
 * layout file. The init block adds them once in display order. setOrderDetailData then fills every
 * view from an Order.AppointmentOrderDetail and uses its two flags to show or hide the status line
 * and the four appointment lines. Calling it again refreshes the same view in place.
 */
package com.weldalia.elrotra.order

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.galvara.core.model.activities.getWithLanguage
import com.galvara.core.model.order.Order
import com.weldalia.elrotra.R
import java.util.Locale

/**
 * An appointment order: its number, date and total, optionally the appointment's status, and
 * optionally the appointment itself (number, time, doctor and description).
 */
class OrderDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val orderNumberText = TextView(context)
    private val createdAtText = TextView(context)
    private val totalText = TextView(context)
    private val statusText = TextView(context)
    private val appointmentNumberText = TextView(context)
    private val appointmentTimeText = TextView(context)
    private val doctorText = TextView(context)
    private val descriptionText = TextView(context)

    init {
        orientation = VERTICAL
        // 16 dp converted to pixels and truncated; at density 2.75 this gives 44 px on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // The order of adding fixes the on-screen order, top to bottom.
        listOf(
            orderNumberText, createdAtText, totalText, statusText,
            appointmentNumberText, appointmentTimeText, doctorText, descriptionText,
        ).forEach(::addView)
    }

    /**
     * Hidden views still get their text; isVisible false makes them GONE, so they take no space in
     * the column.
     */
    fun setOrderDetailData(
        detailEntity: Order.AppointmentOrderDetail,
        showOrderStatus: Boolean,
        showAppointmentDetail: Boolean,
    ) {
        val appointment = detailEntity.appointment
        orderNumberText.text = context.getString(R.string.order_number_template, detailEntity.orderNumber)
        createdAtText.text = context.getString(R.string.order_detail_created_at, detailEntity.createdAt)
        // Formats the grand total with English grouping and two decimals, so 1234.5 becomes
        // 1,234.50 whatever the device locale, before the prefix string wraps it.
        totalText.text = context.getString(
            R.string.app_common_label_total_price_prefix,
            String.format(Locale.ENGLISH, "%,.2f", detailEntity.orderGrandTotal),
        )
        statusText.isVisible = showOrderStatus
        statusText.text = appointment.appointmentStatus.status
        listOf(appointmentNumberText, appointmentTimeText, doctorText, descriptionText).forEach {
            it.isVisible = showAppointmentDetail
        }
        appointmentNumberText.text = context.getString(R.string.order_detail_appointment, appointment.appointmentNumber)
        appointmentTimeText.text = context.getString(
            R.string.order_detail_appointment_time,
            appointment.appointmentStart,
            appointment.appointmentEnd,
        )
        // Picks the doctor's name for the first locale of the current configuration.
        doctorText.text = context.getString(
            R.string.order_detail_doctor,
            appointment.doctor.name.getWithLanguage(resources.configuration.locales[0]),
        )
        descriptionText.text = appointment.appointmentDescription
    }
}
