/*
 * Builds the third appointment-tutorial page from fixed sample data: a month heading, a horizontal
 * strip of sample days and a list of sample time slots, none of which react to taps. The view
 * model comes from the host activity's scope, so calling setCurrentStep here changes the step in
 * the same instance the other tutorial fragments use. setUpView wires everything, and the balloon
 * and the button both route to onNextClick.
 */
package app.appointment.tutorial

import com.weldalia.elrotra.R
import appointment.AppointmentTutorialViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModel
import app.adapter.DayAdapter as CalendarMonthAdapter
import app.tutorials2.TimeSlotAdapter
import app.tutorial.BaseFragment
import util.DateFormatUtil
import com.galvara.core.model.doctor.calendar.DayDataModel
import com.galvara.core.model.doctor.calendar.TimeSlot
import com.galvara.core.model.doctor.calendar.TimeSlotForTutorials
import com.weldalia.elrotra.databinding.FragmentAppointmentTutorialStepThreeBinding
import tutorial.TutorialCallback
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.UUID
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewbinding.bindViewBinding

/**
 * Tutorial step that shows a sample week and sample time slots. Its button and balloon advance to
 * the next page.
 */
class AppointmentTutorialStepThreeFragment(activity: TutorialCallback = object : TutorialCallback {}) :
  BaseFragment(R.layout.fragment_appointment_tutorial_step_three, activity) {
  // Scoped to the host activity by Koin, so this fragment and its sibling tutorial fragments share
  // one instance.
  private val viewModel: AppointmentTutorialViewModel by activityViewModel()

  /**
   * The binding throws if any required child is missing.
   */
  private val binding: FragmentAppointmentTutorialStepThreeBinding by bindViewBinding(
    this,
    FragmentAppointmentTutorialStepThreeBinding::bind
  )

  // Returns the activity-scoped instance rather than one owned by this fragment.
  override fun createViewModel(): BaseViewModel = viewModel

  override fun setUpView() {
    // SimpleDateFormat without a locale uses the device default, giving the full month name
    // followed by the four-digit year.
    binding.monthTitle.text =
      SimpleDateFormat("MMMM yyyy").format(
        (Calendar.getInstance(Locale("th-TH")) as GregorianCalendar).time)
    // today stays fixed, while day is the cursor that moves forward one day per pass.
    val today: Calendar = Calendar.getInstance(Locale("th-TH"))
    val day: Calendar = Calendar.getInstance(Locale("th-TH"))
    // The empty lambda leaves the day cells inert.
    val datesAdapter = CalendarMonthAdapter { _, _ -> }
    val dateList: ArrayList<DayDataModel> = arrayListOf()
    // sample week: today, then days with and without free slots
    for (i in 0..6) {
      // Both strings come from the same formatter, so equality means the cursor is on today's
      // date, and the ordering below is plain string comparison.
      val dayStr = DateFormatUtil.formatMillis(day.timeInMillis)
      val todayStr = DateFormatUtil.formatMillis(today.timeInMillis)
      if (dayStr == todayStr) {
        dateList.add(
          DayDataModel(
            UUID.randomUUID(),
            day.time,
            true,
            arrayListOf()
          )
        )
      }
      // Passes 1 to 3 get one sample slot only when the cursor's string sorts after today's, and
      // pass 5 gets one regardless. Pass 0 never matches here, so today is not added twice.
      if ((dayStr > todayStr && i > 0 && i < 4) || i == 5) {
        dateList.add(
          DayDataModel(
            UUID.randomUUID(),
            day.time,
            false,
            arrayListOf(
              TimeSlot(
                0,
                123123123L,
                123123123L,
                isSelected = false
              )
            )
          )
        )
      }
      // Pass 4 (when it sorts after today) and pass 6 add a day with no slots, so a full run
      // yields today, three days with a slot, one empty day, one day with a slot and one empty
      // day.
      if ((dayStr > todayStr && i == 4) || i == 6) {
        dateList.add(
          DayDataModel(
            UUID.randomUUID(),
            day.time,
            false,
            arrayListOf(
            )
          )
        )
      }
      // On the last pass the cursor still advances before leaving, and the loop would end there
      // anyway.
      if (i >= 6) {
        day.add(Calendar.DATE, 1)
        break
      }
      day.add(Calendar.DATE, 1)
    }
    // A pass whose conditions all fail adds nothing, so the list can hold fewer than seven days.
    datesAdapter.submitList(dateList)

    // Horizontal and not reversed, so the days read left to right starting from today.
    val layoutManager = object : LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) {}
    binding.weekRecycler.run {
      setLayoutManager(layoutManager)
      adapter = datesAdapter
    }

    val timeSlotAdapter = TimeSlotAdapter { _, _ -> }
    // Only the first slot passes true as the fourth argument; the others rely on the constructor's
    // default.
    timeSlotAdapter.submitList(arrayListOf(
      TimeSlotForTutorials(0, "09:00", "09:30", true),
      TimeSlotForTutorials(1, "09:30", "10:00"),
      TimeSlotForTutorials(2, "10:00:00", "10:30:00"),
      TimeSlotForTutorials(3, "10:30:00", "11:00"),
      TimeSlotForTutorials(4, "11:00", "11:30"),
      TimeSlotForTutorials(5, "11:30", "12:00"),
      TimeSlotForTutorials(6, "12:00", "12:30"),
      TimeSlotForTutorials(7, "12:30", "13:00"),
      TimeSlotForTutorials(8, "13:00", "13:30")
    ))

    binding.timeRecycler.adapter = timeSlotAdapter

    // Both views share one action, so a tap on either moves to the next step.
    binding.balloon.setOnClickListener { onNextClick() }
    binding.button.setOnClickListener { onNextClick() }
  }

  /** Moves the host's pager to the next page through the shared view model. */
  fun onNextClick() {
    viewModel.setCurrentStep()
  }
}
