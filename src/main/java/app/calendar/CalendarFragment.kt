/*
 * Shows a horizontal strip of days and a list of time slots for the chosen day, both driven by a
 * CalendarViewModel that Koin builds with the doctor data as its parameter. onViewReady connects
 * the view model's LiveData to the view: the day list goes to dayAdapter, slot lists go to
 * timeSlotAdapter, scroll targets go to the day strip and the month label goes to the header.
 * setUpView attaches the adapters, the layout manager and the scroll listener. It also wires the
 * previous and next buttons, which ask the view model to page from the first visible day.
 */
package app.calendar

import com.weldalia.elrotra.R
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DayAdapter
import app.adapter.TimeSlotAdapter
import app.coroutines2.BaseDialogFragment
import app.ui.binding.FragmentCalendarBinding
import app.util2.viewBindingFragment
import com.galvara.core.model.doctor.calendar.CalculateMonth
import com.galvara.core.model.home.LegacyDoctorData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class CalendarFragment(legacyDoctorData: LegacyDoctorData = LegacyDoctorData(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)) : BaseDialogFragment(
    R.layout.fragment_calendar,
    isFullScreen = false
) {

    val binding by viewBindingFragment(FragmentCalendarBinding::bind)

    /**
     * The view model is created lazily on first access with legacyDoctorData as its parameter.
     * With the all-null default, the view model's request falls back to id 0 and an empty usid.
     */
    override val viewModel: CalendarViewModel by viewModel {
        parametersOf(legacyDoctorData)
    }

    /**
     * Each adapter gets its own DayTimeSlotCallback bound to this fragment. Both are built with
     * the fragment, before any view exists.
     */
    val dayAdapter = DayAdapter(DayTimeSlotCallback(this))
    val timeSlotAdapter = TimeSlotAdapter(DayTimeSlotCallback(this))


    override fun onViewReady() {


        // submitList hands the list to the adapter for diffing. The view model posts copies
        // (toList) or new mapped lists, so each update arrives as a new list instance.
        viewModel.days.observe(viewLifecycleOwner) {
            dayAdapter.submitList(it)
        }

        // The position comes from moveMonth. There it is clamped to at least 0, and forward moves
        // are capped at the day count read before loading more.
        viewModel.scrollPosition.observe(viewLifecycleOwner) {
            binding.recyclerDays.smoothScrollToPosition(it)
        }

        viewModel.monthLabel.observe(viewLifecycleOwner) {
            binding.tvDate.text = it
        }

        // Slots arrive from the first day after a successful load, or from a null-checked
        // selectedDay below. The empty and error events clear the list instead.
        viewModel.timeSlots.observe(viewLifecycleOwner) {
            timeSlotAdapter.submitList(it)
        }

        viewModel.emptyEvent.observe(viewLifecycleOwner) {
            timeSlotAdapter.submitList(emptyList())
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            timeSlotAdapter.submitList(emptyList())
        }

        viewModel.selectedDateText.observe(viewLifecycleOwner) {
        }

        viewModel.loadingState.observe(viewLifecycleOwner) {
        }

        // Only a non-null day replaces the shown slots. A null value leaves the current list as it
        // is.
        viewModel.selectedDay.observe(viewLifecycleOwner) {
            it?.let {
                timeSlotAdapter.submitList(it.timeslot)
            }
        }

        viewModel.hasError.observe(viewLifecycleOwner) {
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
        }

        viewModel.isRefreshing.observe(viewLifecycleOwner) {
        }
    }

    override fun onPostCreate() {
        activity?.finish()
    }

    override fun setUpView() = with(binding) {

        recyclerDays.apply {
            addOnScrollListener(
                CalendarScrollListener(this@CalendarFragment)
            )
            adapter = dayAdapter
            // The anonymous subclass is still a LinearLayoutManager, which the button handlers
            // below rely on when they cast it to read findFirstVisibleItemPosition. It lays items
            // out horizontally and not reversed.
            layoutManager =
                object : LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) {}
        }

        rvTimeSlots.apply {
            // The slot list is told that content changes do not change its own size, so adapter
            // updates skip a full relayout of the RecyclerView.
            setHasFixedSize(true)
            adapter = timeSlotAdapter
        }

        // This sets the header to the current month straight away. monthLabel overwrites it once
        // the view model selects a day.
        tvDate.text = SimpleDateFormat("MMMM yyyy").format(
            (Calendar.getInstance(Locale("th-TH")) as GregorianCalendar).time
        )

        btnSelectDetectTime.setOnClickListener {
        }

        // The day strip's first visible item position is passed as currentOffset. moveMonth shifts it
        // by pageStep and posts the result as a scroll position.
        btnPre.setOnClickListener {
            viewModel.moveMonth(
                CalculateMonth.MINUS,
                (recyclerDays.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            )
        }

        // PLUS may first call loadMoreDays to extend the strip toward maxDayCount, then posts a
        // scroll target pageStep items further on.
        btnNext.setOnClickListener {
            viewModel.moveMonth(
                CalculateMonth.PLUS,
                (recyclerDays.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            )
        }
    }
}
