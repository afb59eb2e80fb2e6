/*
 * Shows a fixed sample booking screen for an appointment tutorial step: a month label, a
 * horizontal row of days built from the current date, and a list of sample time slots. Nothing is
 * read from the view model. Continue asks the host activity for the next step, and Close ends the
 * tutorial through the base class.
 */
package app.appointment.tutorial

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DayAdapter
import app.di2.DefinitionDispatcher
import app.tutorials2.TimeSlotAdapter
import app.util2.formatDateOnly
import app.util2.viewBinding
import com.galvara.core.model.doctor.calendar.DayDataModel
import com.galvara.core.model.doctor.calendar.TimeSlot
import com.galvara.core.model.doctor.calendar.TimeSlotForTutorials
import com.weldalia.elrotra.R
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import tutorial.ui.TutorialBaseFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.UUID

/**
 * The constructor argument only goes to the base class. The click handlers below use the
 * fragment's attached activity instead.
 */
class AppointmentStepThreeFragment(activity: AppointmentTutorialActivity) :
    TutorialBaseFragment(R.layout.fragment_appointment_tutorial_step_three, activity) {

    private val binding by viewBinding(AppointmentStepThreeBinder.stepThreeBinder)
    private val appointmentViewModel: AppointmentViewModel by viewModel()

    override fun getViewModel(): AppointmentViewModel {
        return appointmentViewModel;
    }

    override fun setUpView() {
        // The label comes from the current time, formatted with the default locale as a full month
        // name and a four-digit year.
        val thaiCalendar = (Calendar.getInstance(Locale("th-TH")) as GregorianCalendar).time
        val sdf = SimpleDateFormat("MMMM yyyy")
        binding.tvMonth.text = sdf.format(thaiCalendar)

        val adapter = DayAdapter(DefinitionDispatcher(15))
        val list = arrayListOf<DayDataModel>()

        // calendar moves forward one day per pass while todayCalendar stays at the start time, so
        // every day is compared against the same reference.
        val calendar = Calendar.getInstance(Locale("th-TH"))
        val todayCalendar = Calendar.getInstance(Locale("th-TH"))

        // Sample week: today, then days with and without open slots
        for (i in 0 until 7) {
            val dateValue = formatDateOnly(calendar.timeInMillis)
            val todayValue = formatDateOnly(todayCalendar.timeInMillis)

            // Only the first pass matches today, and it adds the single entry flagged true, with
            // no slots.
            if (dateValue == todayValue) {
                list += DayDataModel(
                    UUID.randomUUID(),
                    calendar.time,
                    true,
                    arrayListOf()
                )
            }

            // Days 1 to 3 get one sample slot only if their formatted date compares above today's.
            // Day 5 gets one whatever the comparison gives.
            if (((dateValue > todayValue) && (i > 0 && i < 4)) || i == 5) {
                list += DayDataModel(
                    UUID.randomUUID(),
                    calendar.time,
                    false,
                    timeSlot = arrayListOf(
                        TimeSlot(
                            0,
                            123123123L,
                            123123123L,
                            isSelected = false
                        )
                    )
                )
            }

            // Day 4 gets an empty slot list under the same comparison, and day 6 always gets one.
            // When the comparisons hold, the row ends with seven entries.
            if (((dateValue > todayValue) && (i == 4)) || i == 6) {
                list += DayDataModel(
                    UUID.randomUUID(),
                    calendar.time,
                    false,
                    timeSlot = arrayListOf()
                )
            }

            calendar.add(Calendar.DATE, 1)
        }

        adapter.submitList(list)
        // Lays the days out left to right in one row, with the fragment's activity as context.
        val layoutManager = object : LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) {}
        binding.rvDays.layoutManager = layoutManager
        binding.rvDays.adapter = adapter

        val timeAdapter = TimeSlotAdapter(DefinitionDispatcher(16))
        // Of the nine sample slots, only the first passes the extra true flag. The rest use the
        // constructor's default.
        timeAdapter.submitList(arrayListOf(
            TimeSlotForTutorials(0, "09:00", "09:30", true),
            TimeSlotForTutorials(1, "09:30", "10:00"),
            TimeSlotForTutorials(2, "10:00:00", "10:30:00"),
            TimeSlotForTutorials(3, "10:30:00", "11:00"),
            TimeSlotForTutorials(4, "11:00", "11:30"),
            TimeSlotForTutorials(5, "11:30", "12:00"),
            TimeSlotForTutorials(6, "12:00", "12:30"),
            TimeSlotForTutorials(7, "12:30", "13:00"),
            TimeSlotForTutorials(8, "13:00", "13:30"),
        ))

        binding.rvTimeSlot.adapter = timeAdapter

        // activity is the fragment's current host, so the cast throws if the fragment is detached
        // or hosted elsewhere.
        binding.btnContinue.setOnClickListener {
            (activity as AppointmentTutorialActivity).nextStep()
        }

        binding.btnClose.setOnClickListener {
            finishTutorial()
        }
    }
}
