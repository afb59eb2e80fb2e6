/*
 * Fills one notification row in a list from a Notification. onBind writes the title and body text,
 * then picks an icon, tint colour and frame background from the notification's NotificationData
 * subtype. It then formats the creation timestamp into the date text, and finally routes taps on
 * the row to the NotificationCallback. The extension properties at the end map the generic
 * ListLayoutBinding views to the row's named parts, and onBind reaches them through with(binding).
 */
package companyinfo.view

import app.R

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import app.binding3.ListLayoutBinding
import app.core.ItemViewHolder
import app.util2.AppUtils
import com.galvara.core.model.notification.Notification
import com.galvara.core.model.notification.NotificationData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import notification.ui.NotificationCallback

/**
 * Holds the binding and the click callback for the row's lifetime; only binding.root goes to
 * ItemViewHolder, and onBind reaches every other view through the binding.
 */
internal class NotificationViewHolder(
    private val binding: ListLayoutBinding,
    private val onItemClickListener: NotificationCallback
) : ItemViewHolder(binding.root) {

    companion object {
        const val defaultType = 0
    }

    /**
     * Rewrites the texts, icon, tint, background and click listener on every call, so a reused row
     * keeps no text or listener from its previous item; position is not read.
     */
    override fun onBind(data: Any?, position: Int) {
        // The unchecked cast throws if data is null or is any type other than Notification, so the
        // adapter must only hand this holder Notification items.
        val notification = data as Notification

        // Inside with(binding), names such as titleText and iconFrame resolve to the
        // ListLayoutBinding extension properties at the bottom of the file.
        with(binding) {
            titleText.text = notification.title

            bodyText.text = notification.body

            // Used as a statement, so each branch only sets views. Consultation and follow-up
            // types get the phone icon on the doctor-type background. Delivery types get the
            // delivery icon, and prescription types the prescription icon, both charcoal-tinted.
            // Cart, fit and informational types get their own icon and background pairs.
            when (val notificationData = notification.notificationData) {
                is NotificationData.ConsultationCreated -> {
                    iconImage.setImageResource(R.drawable.search_icon_phone)
                    // SRC_IN keeps only the drawable's shape (its alpha) and paints it entirely in
                    // the given colour, so the icon's own colours never show.
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.material_dynamic_primary20),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.search_bg_doctor_type)
                }
                is NotificationData.ConsultationCreatedV2 -> {
                    iconImage.setImageResource(R.drawable.search_icon_phone)
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.material_dynamic_primary20),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.search_bg_doctor_type)
                }
                is NotificationData.ConsultationReminder -> {
                    iconImage.setImageResource(R.drawable.search_icon_phone)
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.material_dynamic_primary20),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.search_bg_doctor_type)
                }
                is NotificationData.ConsultationReminderV2 -> {
                    iconImage.setImageResource(R.drawable.search_icon_phone)
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.material_dynamic_primary20),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.search_bg_doctor_type)
                }
                is NotificationData.ConsultationReached -> {
                    iconImage.setImageResource(R.drawable.search_icon_phone)
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.material_dynamic_primary20),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.search_bg_doctor_type)
                }
                is NotificationData.DeliveryUpdated -> {
                    iconImage.setImageResource(R.drawable.ic_delivery)
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.colorDarkCharcoal),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.bg_edge_item_prescription)
                }
                is NotificationData.DoctorPrescribed -> {
                    iconImage.setImageResource(R.drawable.ic_prescription)
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.colorDarkCharcoal),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.bg_edge_item_prescription)
                }
                is NotificationData.DoctorPrescribedV2 -> {
                    iconImage.setImageResource(R.drawable.ic_prescription)
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.colorDarkCharcoal),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.bg_edge_item_prescription)
                }
                is NotificationData.InAppWebLink -> {
                    iconImage.setImageResource(R.drawable.ic_close)
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.colorAccent),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.bg_edge_item_chat)
                }
                is NotificationData.WellnessConsultationRequested -> {
                    iconImage.setImageResource(R.drawable.ic_voice)
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.colorAccent),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.bg_edge_item_chat)
                    // The title and body are written again here with the same values set at the
                    // top of onBind.
                    titleText.text = notification.title
                    bodyText.text = notification.body
                }
                is NotificationData.FollowUpConfirmAppointment -> {
                    iconImage.setImageResource(R.drawable.search_icon_phone)
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.material_dynamic_primary20),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.search_bg_doctor_type)
                }
                is NotificationData.FollowUpPayAppointment,
                is NotificationData.FollowUpExpired,
                is NotificationData.FollowUpNotifyConfirm -> {
                    iconImage.setImageResource(R.drawable.search_icon_phone)
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.material_dynamic_primary20),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.search_bg_doctor_type)
                }
                // Unspecified is matched by equality because it is a single object, while
                // RefundCoverage is matched by type; both share the close icon with the accent
                // tint.
                NotificationData.Unspecified,
                is NotificationData.RefundCoverage -> {
                    iconImage.setImageResource(R.drawable.ic_close)
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.colorAccent),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.bg_edge_item_chat)
                }
                is NotificationData.DeliverySuccess -> {
                    iconImage.setImageResource(R.drawable.ic_delivery)
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.colorDarkCharcoal),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.bg_edge_item_prescription)
                }
                is NotificationData.Inform -> {
                    iconImage.setImageResource(R.drawable.ic_close)
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.colorAccent),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.bg_edge_item_chat)
                }
                is NotificationData.ApprovedCart -> {
                    iconImage.setImageResource(R.drawable.ic_prescription)
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.colorDarkCharcoal),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.bg_edge_item_chat_left)
                }
                is NotificationData.RejectedCart -> {
                    iconImage.setImageResource(R.drawable.search_ic_not_available_rounded)
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.colorDarkCharcoal),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.bg_edge_item_chat_left)
                }
                is NotificationData.Fit -> {
                    iconImage.setImageResource(R.drawable.ic_activity)
                    iconImage.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.colorAccent),
                        PorterDuff.Mode.SRC_IN
                    )
                    iconFrame.setBackgroundResource(R.drawable.bg_edge_item_chat_left)
                }
            }

            // Notifications from today show only the time, older ones the day and month
            val isoDate = notification.createdAt
            // Only the current instant is used; .time turns the calendar into a Date for
            // formatting below.
            val today = (Calendar.getInstance(Locale("th-TH")) as GregorianCalendar).time

            // Formats today as two-digit day, full month name and four-digit year, in the default
            // locale and time zone. The time-only branch is taken only when this text equals
            // AppUtils.formatIsoDateLong(isoDate) exactly.
            val formatToDay = SimpleDateFormat("dd MMMM yyyy").format(today)

            var date = if (formatToDay == AppUtils.formatIsoDateLong(isoDate)) {
                AppUtils.formatIsoTime(isoDate)
            } else {
                // The trailing 'Z' is a quoted literal, not a zone pattern, so the parser cannot
                // learn the zone from the text; setting GMT explicitly makes the digits read as
                // UTC.
                val inputIsoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale("th-TH"))
                inputIsoDateFormat.timeZone = TimeZone.getTimeZone("GMT")

                try {
                    // parse throws ParseException when the text does not match. For example, a
                    // timestamp with milliseconds fails here at the '.' where the literal Z is
                    // expected, and falls through to the second pattern.
                    val parsedDate = inputIsoDateFormat.parse(isoDate)
                    // The output uses the default locale and time zone, so the shown day is the
                    // local day of the UTC instant. For example, 23:30 GMT is shown as the next
                    // day on a device at GMT+7.
                    val outputDateFormat = SimpleDateFormat("dd MMM")
                    outputDateFormat.format(parsedDate)
                } catch (e: ParseException) {
                    // The second attempt covers timestamps with three-digit milliseconds before
                    // the Z, again read as GMT.
                    val secondFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale("th-TH"))
                    secondFormat.timeZone = TimeZone.getTimeZone("GMT")
                    try {
                        val parsedDate = secondFormat.parse(isoDate)
                        val outputDateFormat = SimpleDateFormat("dd MMM")
                        outputDateFormat.format(parsedDate)
                    } catch (e: ParseException) {
                        // The last attempt accepts text that is already just a day and abbreviated
                        // month, with month names read under Locale("th-TH"). The missing year
                        // defaults to 1970, which the day-and-month output does not show.
                        val dateWithoutYear = SimpleDateFormat("dd MMM", Locale("th-TH"))
                        try {
                            val parsedDate = dateWithoutYear.parse(isoDate)
                            val outputDateFormat = SimpleDateFormat("dd MMM")
                            outputDateFormat.format(parsedDate)
                        } catch (e: ParseException) {
                            // When all three patterns fail, the stack trace is printed and the
                            // date text is set to an empty string instead of the error escaping
                            // onBind.
                            e.printStackTrace()
                            ""
                        }
                    }
                }
            }

            // Holds either AppUtils.formatIsoTime's result for today's items or the "dd MMM" text
            // for older ones.
            dateText.text = date

            // The tap hands the notification's data to the list's callback.
            itemLayout.setOnClickListener { onItemClickListener(notification.notificationData) }
        }
    }
}

// The row's views as NotificationAdapter hands them to ListLayoutBinding (its variant 6): the root,
// the icon, its frame, then the body, date and title texts.
private val ListLayoutBinding.itemLayout get() = firstView
/**
 * Casts thirdView, so a layout whose third view is not an ImageView throws ClassCastException on
 * the first bind.
 */
private val ListLayoutBinding.iconImage get() = thirdView as android.widget.ImageView
/**
 * The background drawables chosen in onBind are applied to the binding's rootView through this
 * property.
 */
private val ListLayoutBinding.iconFrame get() = rootView
/**
 * The body, date and title below are cast from the fourth, fifth and sixth views, and each throws
 * on bind if that view is not a TextView.
 */
private val ListLayoutBinding.bodyText get() = fourthView as android.widget.TextView
private val ListLayoutBinding.dateText get() = fifthView as android.widget.TextView
private val ListLayoutBinding.titleText get() = sixthView as android.widget.TextView
