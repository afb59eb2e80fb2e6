/*
 * Lets the user pick a day, a time slot and a channel for a doctor, with the view model driving
 * every view through live data. Day taps scroll the strip and go to tapOnDay, and slot taps go to
 * tapOnSlot. Acknowledge goes to tapOnAcknowledge. The screen answers unselectedSlotEvent with an
 * alert, and channelsEvent with either a no-channels alert or a channel dialog whose pick goes to
 * onChannelSelected. A selectedDateTime emission publishes the fragment result the detail screen
 * listens for and pops back.
 */
package com.galvara.doctor.ui

import app.adapter.DayAdapter
import app.adapter.TimeSlotAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.dialog2.CalendarAlertDialogFragment
import app.dialog2.ConsultationTypeDialog
import com.galvara.core.model.doctor.calendar.CalculateMonth
import com.galvara.core.model.doctor.calendar.DayDataModel
import com.galvara.core.model.doctor.calendar.TimeSlot
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutines2.BaseDialogFragment
import com.galvara.doctor.R
import com.galvara.doctor.databinding.FragmentLegacyAppointmentCalendarBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.doctor.detail.CalendarFragmentArgs
import app.doctor.detail.CalendarScrollListener
import app.doctor.detail.DoctorCalendarViewModel
import viewbinding.viewBinding

class LegacyAppointmentCalendarFragment :
    BaseDialogFragment(
        R.layout.fragment_legacy_appointment_calendar,
        false,
    ) {

    val binding by viewBinding(FragmentLegacyAppointmentCalendarBinding::bind)

    private val navArgs by navArgs<CalendarFragmentArgs>()

    override val viewModel: DoctorCalendarViewModel by viewModel { parametersOf(navArgs) }

    /**
     * The adapter callback arguments are untyped and cast here. Anything other than an Int
     * position and a DayDataModel would throw ClassCastException.
     */
    val calendarAdapter = DayAdapter { position, day -> onDayClicked(position as Int, day as DayDataModel) }
    /**
     * This is the calendar TimeSlot type, not the doctor model's TimeSlot used when building the
     * payload.
     */
    val timeSlotAdapter = TimeSlotAdapter { _, slot -> viewModel.tapOnSlot(slot as TimeSlot) }

    override fun onViewReady() {
        // A null list is replaced by an empty one so the adapter clears rather than keeping old
        // days.
        viewModel.days.observe(viewLifecycleOwner) { calendarAdapter.submitList(it ?: ArrayList()) }
        viewModel.pageIndex.observe(viewLifecycleOwner) { position ->
            // Only position 0 hides the previous button; any other position shows it.
            binding.calendarRecyclerView.smoothScrollToPosition(position)
            binding.previousButton.isVisible = position != 0
        }
        viewModel.monthTitle.observe(viewLifecycleOwner) { binding.monthHeaderTextView.text = it }
        // An empty list shows the empty view and skips submitList, so the adapter keeps its
        // previous slots while hidden.
        viewModel.timeSlots.observe(viewLifecycleOwner) { slots ->
            binding.viewEmpty.isVisible = slots.isEmpty()
            binding.headerRecyclerView.isVisible = slots.isNotEmpty()
            if (slots.isNotEmpty()) timeSlotAdapter.submitList(slots)
        }
        viewModel.dateTitle.observe(viewLifecycleOwner) { binding.dateTitleTextView.text = it }
        // Any day label reveals the selected-date row and hides the alert text.
        viewModel.dayLabel.observe(viewLifecycleOwner) {
            binding.lnDateTimeSelected.isVisible = true
            binding.tvAlert.isVisible = false
            binding.selectedDateText.text = it
        }
        viewModel.timeLabel.observe(viewLifecycleOwner) { binding.selectedTimeText.text = it as String? }
        viewModel.isLoading.observe(viewLifecycleOwner) { loading: Boolean -> binding.loadingLayout.isVisible = loading }
        // Null messages are skipped so no blank toast appears.
        viewModel.errorMessage2.observe(viewLifecycleOwner) { message ->
            if (null == message) {
                return@observe
            }
            Toast
                .makeText(requireContext(), message, Toast.LENGTH_SHORT)
                .show()
        }
        viewModel.unselectedSlotEvent.observe(viewLifecycleOwner) {
            CalendarAlertDialogFragment(getString(R.string.calendar_alert_no_slots), null)
                .show(parentFragmentManager.beginTransaction(), "unselectedTimeWarningDialog")
        }
        // A null channels value means there is nothing to offer, so an alert replaces the dialog.
        viewModel.channelsEvent.observe(viewLifecycleOwner) { channels ->
            if (channels == null) {
                CalendarAlertDialogFragment(getString(R.string.calendar_alert_no_channels), null)
                    .show(parentFragmentManager.beginTransaction(), "FRAGMENT_NAME_DOCTOR_CHANNELS_DIALOG")
            } else {
                ConsultationTypeDialog(channels) { viewModel.onChannelSelected(it) }
                    .show(parentFragmentManager.beginTransaction(), "FRAGMENT_NAME_DIALOG_CONSULTATION")
            }
        }
        // The result key and bundle key match the listener in DoctorDetailFragment. The result is
        // set before popping so the detail screen receives it as it resumes.
        viewModel.selectedDateTime.observe(viewLifecycleOwner) { model ->
            setFragmentResult("request-select-appointment-date-time", bundleOf("selected-date-time" to model))
            findNavController().popBackStack()
        }
    }

    /**
     * The strip scrolls to the tapped day first, then the view model is told which day was chosen.
     */
    private fun onDayClicked(position: Int, day: DayDataModel) {
        binding.calendarRecyclerView.smoothScrollToPosition(position)
        viewModel.tapOnDay(day)
    }

    /** The first day shown, from which the month buttons page on. */
    private fun firstVisibleDay(): Int =
        (binding.calendarRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    /**
     * Pops back to doctor_detail and keeps it, dropping this calendar and anything above it.
     */
    override fun onPostCreate() {
        findNavController().popBackStack(R.id.doctor_detail, false)
    }

    override fun setupViews() {
        binding.acknowledgeButton.setOnClickListener { viewModel.tapOnAcknowledge() }

        binding.calendarRecyclerView.apply {
            addOnScrollListener(CalendarScrollListener(this@LegacyAppointmentCalendarFragment))
            adapter = calendarAdapter
            // Each item's width is recomputed from the view width on every layout check. For
            // example, a 1300 px wide strip gives 1300 / 6.5 = 200 px per day, so six and a half
            // days are visible.
            layoutManager = object : LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // force item width to 1/6.5 of the view
                    lp.width = (width / 6.5).toInt()
                    // Returning true accepts the adjusted params, so the layout manager never
                    // generates replacement ones.
                    return true
                }
            }
        }

        binding.headerRecyclerView.apply {
            setHasFixedSize(true)
            adapter = timeSlotAdapter
        }

        // This sets the starting header from the current date. The monthTitle observer overwrites
        // it whenever it emits.
        binding.monthHeaderTextView.text = SimpleDateFormat("MMMM yyyy")
            .format((Calendar.getInstance(Locale("th-TH")) as GregorianCalendar).time)

        binding.backButton.setOnClickListener { onPostCreate() }
        // Both month buttons pass the direction together with the current first visible position.
        binding.nextButton.setOnClickListener { viewModel.changeMonth(CalculateMonth.PLUS, firstVisibleDay()) }
        binding.previousButton.setOnClickListener { viewModel.changeMonth(CalculateMonth.MINUS, firstVisibleDay()) }
    }
}
