/*
 * Shows a dialog with a horizontal strip of days and the time slots of the selected day, all
 * driven by a CalendarViewModel that receives doctorData as a Koin parameter. setUpView wires the
 * two lists, the scroll listener and the buttons. onViewsReady calls dayStart, which subscribes to
 * the view model's LiveData and pushes days and slots into the adapters, toggles the progress
 * loader, and shows error dialogs, toasts or dismissal. CalendarScrollListener reads this
 * fragment's viewModel, adapter and binding directly, so those members must stay accessible to it.
 */
package calendar

import adapters.CalendarDayAdapter
import adapters.CalendarMonthAdapter
import app.base.BaseDialogFragment
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvara.core.model.home.LegacyDoctorData
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentCalendarBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * The default builds a LegacyDoctorData with every argument null, so the view model still gets a
 * parameter when no doctor is supplied.
 */
class CalendarFragment(private val doctorData : LegacyDoctorData = LegacyDoctorData(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)) : BaseDialogFragment(
    R.layout.fragment_calendar,
    false,
) {
    val binding by com.bumptech.glide.e_2.m(this, FragmentCalendarBinding::bind)
    override val viewModel: CalendarViewModel by viewModel { parametersOf(doctorData) }

    /**
     * Kept public because CalendarScrollListener compares its item count against the visible
     * positions to decide when to load more days.
     */
    val adapter = CalendarMonthAdapter { position ->
        viewModel.onDaySelected(position)
        // Resets the slot list to its first item so a newly chosen day's slots are not shown
        // part-way down.
        binding.rvTimeSlots.scrollToPosition(0)
    }

    val timeslotAdapter = CalendarDayAdapter { model ->
        viewModel.onTimeSlotSelected(model)
    }

    override fun currentLocale() {
        activity?.finish()
    }

    override fun onViewsReady() {
        dayStart()
    }

    override fun setUpView() {
        binding.rvDays.addOnScrollListener(CalendarScrollListener(this))
        binding.rvDays.layoutManager = object : LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL,
            false,
        ) {
            // Vertical scrolling is refused so the day strip moves only sideways, which is the
            // only direction the scroll listener's load-more check looks at.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        binding.rvDays.adapter = adapter

        binding.rvTimeSlots.setHasFixedSize(true)
        binding.rvTimeSlots.adapter = timeslotAdapter
        val currentDate = (Calendar.getInstance(Locale("th-TH")) as GregorianCalendar).time
        // Sets an initial label before the view model posts anything; monthLabel and monthYear
        // later both write tvMonth, and the last value posted wins.
        binding.tvMonth.text = SimpleDateFormat("MMMM yyyy").format(currentDate)

        binding.btnClose.setOnClickListener {
            dialog?.dismiss()
        }

        binding.btnToday.setOnClickListener {
            viewModel.onTodayClicked()
        }

        binding.btnPrevious.setOnClickListener {
            viewModel.setLatCurrentList()
        }
    }

    private fun dayStart(){
        viewModel.days.observe(viewLifecycleOwner) { days ->
            adapter.submitList(days)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showProgressLoading()
            } else {
                dismissProgressLoading()
            }
        }
        viewModel.monthLabel.observe(viewLifecycleOwner) { m -> binding.tvMonth.text = m }
        viewModel.timeSlots.observe(viewLifecycleOwner) { s -> timeslotAdapter.submitList(s) }
        // Any selectedDay emission, including the Unit posted on errors or on an empty first day,
        // clears the visible slots.
        viewModel.selectedDay.observe(viewLifecycleOwner) {
            timeslotAdapter.submitList(emptyList())
        }
        viewModel.error.observe(viewLifecycleOwner) {
            showErrorDialog()
        }
        viewModel.monthYear.observe(viewLifecycleOwner) { date -> binding.tvMonth.text = date }

        viewModel.finish.observe(viewLifecycleOwner) {
            dismiss()
        }

        // Previous, next and today only reset the slot list scroll here; the day data itself
        // arrives through the days observer.
        viewModel.previous.observe(viewLifecycleOwner) {
            binding.rvTimeSlots.scrollToPosition(0)
        }
        viewModel.next.observe(viewLifecycleOwner) {
            binding.rvTimeSlots.scrollToPosition(0)
        }
        viewModel.today.observe(viewLifecycleOwner) {
            binding.rvTimeSlots.scrollToPosition(0)
        }
        viewModel.toast.observe(viewLifecycleOwner) { text ->
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
        }
    }

    companion object
}
