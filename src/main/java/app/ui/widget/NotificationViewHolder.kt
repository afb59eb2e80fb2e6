/*
 * Fills one notification row: title and body text, an icon with a tint and circle background
 * chosen by the type of notificationData, a date label, and a tap handler that passes the
 * notification on. The date label is the stripTime result when createdAt.extractDay() matches
 * today's date formatted as day, full month name and year. Otherwise it is a day-and-month string
 * parsed from one of three accepted formats, or empty if none of them matches. Everything is set
 * on every bind, because rows are reused for other notifications.
 */
package app.ui.widget

import androidx.core.content.ContextCompat
import base.BaseViewHolder
import app.viewbinding.FlexibleLayoutBinding
import com.galvara.R
import com.galvara.core.model.notification.Notification
import com.galvara.core.model.notification.NotificationData
import dates.extractDay
import dates.stripTime
import app.notifications.NotificationEventHandler
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class NotificationViewHolder(
    private val binding: FlexibleLayoutBinding,
    private val onItemClickListener: NotificationEventHandler,
) : BaseViewHolder<Notification>(binding.root) {
    override fun bind(data: Notification, position: Int) {
        // Title and body are set before the type switch, so every type shows them.
        binding.childView4.text = data.title

        binding.childView2.text = data.body

        // Every branch sets the image, tint and background together; a branch that skipped one
        // would leave the previous notification's styling on a reused row.
        when (data.notificationData) {
            is NotificationData.ConsultationCreated,
            is NotificationData.ConsultationCreatedV2,
            is NotificationData.ConsultationReminder,
            is NotificationData.ConsultationReminderV2,
            is NotificationData.ConsultationReached,
            // The follow-up notices take the same default icon and background
            is NotificationData.FollowUpExpired,
            is NotificationData.FollowUpNotifyConfirm -> {
                binding.childView5.setImageResource(R.drawable.ic_vector_clock)
                // SRC_IN keeps only the icon's shape and fills it with the given color, so each
                // icon takes the tint whatever its own colors are.
                binding.childView5.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.childView6.setBackgroundResource(R.drawable.circle_default_background)
            }

            is NotificationData.DeliveryUpdated -> {
                // Delivery updates and delivery successes share the order icon in yellow on dark
                // gray.
                binding.childView5.setImageResource(R.drawable.ic_order)
                binding.childView5.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.yellow
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.childView6.setBackgroundResource(R.drawable.circle_dark_gray_background)
            }

            is NotificationData.DoctorPrescribed,
            is NotificationData.DoctorPrescribedV2 -> {
                // Both prescription versions share the pill icon in yellow on dark gray.
                binding.childView5.setImageResource(R.drawable.ic_pill)
                binding.childView5.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.yellow
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.childView6.setBackgroundResource(R.drawable.circle_dark_gray_background)
            }

            is NotificationData.InAppWebLink -> {
                binding.childView5.setImageResource(R.drawable.ic_vector_link)
                binding.childView5.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.mR200
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.childView6.setBackgroundResource(R.drawable.circle_blue_background)
            }

            is NotificationData.WellnessConsultationRequested -> {
                binding.childView5.setImageResource(R.drawable.ic_vector_info)
                binding.childView5.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.mR200
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.childView6.setBackgroundResource(R.drawable.circle_blue_background)
                binding.childView4.text = data.title
                binding.childView2.text = data.body
            }

            is NotificationData.FollowUpConfirmAppointment,
            is NotificationData.FollowUpPayAppointment -> {
                // Follow-up confirm and pay requests look the same as the consultation group
                // above, but are listed in a separate branch.
                binding.childView5.setImageResource(R.drawable.ic_vector_clock)
                binding.childView5.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.childView6.setBackgroundResource(R.drawable.circle_default_background)
            }

            // Unspecified is matched by equality as an object. It shares the link icon and blue
            // circle with web links, refunds and Inform.
            NotificationData.Unspecified,
            is NotificationData.RefundCoverage -> {
                binding.childView5.setImageResource(R.drawable.ic_vector_link)
                binding.childView5.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.mR200
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.childView6.setBackgroundResource(R.drawable.circle_blue_background)
            }

            is NotificationData.DeliverySuccess -> {
                binding.childView5.setImageResource(R.drawable.ic_order)
                binding.childView5.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.yellow
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.childView6.setBackgroundResource(R.drawable.circle_dark_gray_background)
            }

            is NotificationData.Inform -> {
                binding.childView5.setImageResource(R.drawable.ic_vector_link)
                binding.childView5.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.mR200
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.childView6.setBackgroundResource(R.drawable.circle_blue_background)
            }

            is NotificationData.ApprovedCart -> {
                // Cart results and Fit use the dark gray background with the _order suffix, not
                // the plain dark gray used for deliveries and prescriptions.
                binding.childView5.setImageResource(R.drawable.ic_pill)
                binding.childView5.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.yellow
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.childView6.setBackgroundResource(R.drawable.circle_dark_gray_background_order)
            }

            is NotificationData.RejectedCart -> {
                binding.childView5.setImageResource(R.drawable.ic_rejected_cart)
                binding.childView5.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.yellow
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.childView6.setBackgroundResource(R.drawable.circle_dark_gray_background_order)
            }

            is NotificationData.Fit -> {
                // Fit is the only type that uses the health score icon, tinted mR200.
                binding.childView5.setImageResource(R.drawable.ic_healthscore)
                binding.childView5.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.mR200
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.childView6.setBackgroundResource(R.drawable.circle_dark_gray_background_order)
            }
        }

        val createdDate = data.createdAt
        var formattedDate: String
        // SimpleDateFormat(pattern) uses the default locale, so the month name follows the device
        // language; the comparison succeeds only when this string matches what extractDay
        // produces.
        val todaysDay =
            SimpleDateFormat(
                "dd MMMM yyyy"
            ).format((Calendar.getInstance(Locale("th-TH")) as GregorianCalendar).time)

        // Same-day notifications show the stripTime result; all others go on to day-and-month
        // parsing.
        formattedDate = if (todaysDay == createdDate.extractDay()) {
            createdDate.stripTime()
        } else {
            try {
                val sdf: SimpleDateFormat
                val currentLocale: Locale

                // render date time
                currentLocale = Locale("th-TH")
                // The 'Z' is matched as a literal and not read as a zone, so setting GMT is what
                // makes the timestamp count as UTC; without it the time would be read in the
                // device zone.
                sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", currentLocale)
                sdf.timeZone = TimeZone.getTimeZone("GMT")
                val newDate = sdf.parse(createdDate)
                val outputFormat =
                    SimpleDateFormat("dd MMM")
                // The output formatter uses the device's default zone, so a UTC time near midnight
                // may show the neighbouring day.
                outputFormat.format(newDate)
            } catch (ex: ParseException) {
                // Reached when the string has fractional seconds: after ss the first pattern
                // expects the literal Z but finds the dot, so parse throws and the pattern with
                // .SSS is tried next.
                try {
                    val sdf: SimpleDateFormat
                    val currentLocale: Locale

                    // render date time
                    currentLocale = Locale("th-TH")
                    sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", currentLocale)
                    sdf.timeZone = TimeZone.getTimeZone("GMT")
                    val newDate = sdf.parse(createdDate)
                    val outputFormat =
                        SimpleDateFormat("dd MMM")
                    outputFormat.format(newDate)
                } catch (ex: ParseException) {
                    // This last resort is for values already in day-and-month form; the parsed
                    // year takes a default, but the output drops it anyway.
                    try {
                        val sdf: SimpleDateFormat
                        val currentLocale: Locale

                        currentLocale = Locale("th-TH")
                        sdf = SimpleDateFormat("dd MMM", currentLocale)
                        val newDate = sdf.parse(createdDate)
                        val outputFormat =
                            SimpleDateFormat("dd MMM")
                        outputFormat.format(newDate)
                    } catch (ex: ParseException) {
                        // When no pattern fits, the stack trace is printed and the date label is
                        // left empty, so the bind does not fail.
                        ex.printStackTrace()
                        ""
                    }
                }
            }
        }

        binding.childView3.text = formattedDate

        // Set on every bind so a reused row reports the notification it now shows.
        binding.childView1.setOnClickListener { onItemClickListener.onNotificationItemClick(data) }
    }
}
