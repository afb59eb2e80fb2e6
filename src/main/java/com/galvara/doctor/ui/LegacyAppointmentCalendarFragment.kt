package com.galvara.doctor.ui

import app.adapter.DayAdapter
import app.adapter.TimeSlotAdapter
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
     * The adapters live as long as the fragment, not its view. Their lambdas read viewModel only
     * when a tap happens.
     */
    val calendarAdapter = DayAdapter { viewModel.tapOnNextMonth() }
    private val headerAdapter = TimeSlotAdapter { viewModel.tapOnSlot(it) }

    override fun onViewReady() {
        viewModel.days.observe(viewLifecycleOwner, calendarAdapter::update)
        viewModel.pageIndex.observe(viewLifecycleOwner, calendarAdapter::swipeTo)
        viewModel.monthTitle.observe(viewLifecycleOwner) { binding.monthHeaderTextView.text = it }
        viewModel.timeSlots.observe(viewLifecycleOwner, headerAdapter::update)
        viewModel.selectedDay.observe(viewLifecycleOwner, calendarAdapter::select)
        viewModel.selectedSlot.observe(viewLifecycleOwner, headerAdapter::select)
        viewModel.dateTitle.observe(viewLifecycleOwner) { binding.dateTitleTextView.text = it }
        viewModel.isLoading.observe(viewLifecycleOwner) { loading: Boolean -> binding.loadingLayout.isVisible = loading }
        viewModel.loadingState.observe(viewLifecycleOwner, calendarAdapter::update)
        // The current selection is passed along so the adapter can keep it marked when the map
        // changes. It may be null before any day is picked.
        viewModel.availableSlots.observe(viewLifecycleOwner) { mapByDate ->
            calendarAdapter.updateSlots(mapByDate, viewModel.selectedDay.value)
        }
        viewModel.availableDays.observe(viewLifecycleOwner) { mapByDate ->
            calendarAdapter.updateDays(mapByDate, viewModel.selectedDay.value)
        }
        // A null message means there is nothing to show, so no toast is made.
        viewModel.errorMessage2.observe(viewLifecycleOwner) { message ->
            if (null == message) {
                return@observe
            }
            Toast
                .makeText(requireContext(), message, Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onPostCreate() {
        // Pops back to doctor_detail. Passing false keeps doctor_detail itself on the stack.
        findNavController().popBackStack(R.id.doctor_detail, false)
    }

    override fun setupViews() {
        binding.acknowledgeButton.setOnClickListener { viewModel.tapOnAcknowledge() }

        binding.calendarRecyclerView.apply {
            addOnScrollListener(CalendarScrollListener(this@LegacyAppointmentCalendarFragment))
            adapter = calendarAdapter
            layoutManager = object : LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) {
                // This runs for each child and rewrites its width, so a view 1080 px wide gets 166
                // px items: six full items plus half of a seventh. Returning true keeps these
                // params instead of regenerating them.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // force item width to 1/6.5 of the view
                    lp.width = (width / 6.5).toInt()
                    return true
                }
            }
        }

        binding.headerRecyclerView.apply {
            // Adapter updates never resize the list, so item changes skip a full relayout.
            setHasFixedSize(true)
            adapter = headerAdapter
        }

        // This shows the current month until monthTitle emits. The formatter gets no locale, so
        // month names follow the device default.
        binding.monthHeaderTextView.text = SimpleDateFormat("MMMM yyyy")
            .format((Calendar.getInstance(Locale("th-TH")) as GregorianCalendar).time)

        binding.backButton.setOnClickListener { viewModel.tapOnBack() }
        binding.nextButton.setOnClickListener { viewModel.tapOnNext() }
        binding.previousButton.setOnClickListener { viewModel.tapOnPrevious() }
    }
}
