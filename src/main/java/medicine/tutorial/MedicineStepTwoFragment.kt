/*
 * Runs the second medicine tutorial step. setupViews builds three sample entries from string
 * resources, writes the current date and a time range into the header, and attaches the entries to
 * the list. Either the balloon or the add button replaces this step with step three. Views come
 * from MedicineStepTwoBinder via the binding delegate, and the view model is resolved through
 * Koin.
 */
package medicine.tutorial

import app.tutorials2.MedicineTutorialAdapter
import com.galvara.core.model.tutorials.MedicineUITutorial
import com.weldalia.elrotra.R
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialActivity
import extensions.currentTimeHourMinute
import viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tutorial.ui.TutorialBaseFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class MedicineStepTwoFragment(activity: MedicineTutorialActivity) : TutorialBaseFragment(layoutRes = R.layout.fragment_medicine_tutorial_step_two, tutorialActivity = activity) {

    override val viewModel by viewModel<ListViewModel>()
    private val binding by viewBinding(MedicineStepTwoBinder)

    override fun setupViews() {
        // All entries take their name, dose and use time from resources and set isAdd to false, in
        // contrast to the three added entries that step three lists.
        val listTitle = arrayListOf(
            MedicineUITutorial(
                title = getString(R.string.tutorial_medicine_name_1),
                medicineName = getString(R.string.tutorial_medicine_dose_1),
                dateTime = getString(R.string.tutorial_medicine_use_time_1),
                isAdd = false
            ),MedicineUITutorial(
                title = getString(R.string.tutorial_medicine_name_2),
                medicineName = getString(R.string.tutorial_medicine_dose_2),
                dateTime = getString(R.string.tutorial_medicine_use_time_2),
                isAdd = false
            ),MedicineUITutorial(
                title = getString(R.string.tutorial_medicine_name_3),
                medicineName = getString(R.string.tutorial_medicine_dose_3),
                dateTime = getString(R.string.tutorial_medicine_use_time_3),
                isAdd = false
            )
        )

        with(binding) {
            //date use medicine
            val dateFormatter = SimpleDateFormat("E dd MMM yyyy")
            // Only the current instant is taken from the calendar; the formatter, created without
            // a Locale, renders weekday, two-digit day, abbreviated month and four-digit year in
            // the device's default locale.
            val currentDate = (Calendar.getInstance(Locale("th-TH")) as GregorianCalendar).time
            val dateText = dateFormatter.format(currentDate)
            txtDate.text = dateText
            //end date use medicine
            //Time use medicine
            val timeText = "${currentTimeHourMinute()}-${currentTimeHourMinute()}"
            txtTime.text = timeText
            listMedicineTwo.adapter = MedicineTutorialAdapter().apply { submitList(listTitle) }
            tutorialViewTwo.setOnClickListener {
                (tutorialActivity as MedicineTutorialActivity).replaceStep(MedicineStepThreeFragment(tutorialActivity))
            }
            // This is the same transition as the balloon, but the safe cast makes the button a
            // no-op under any other host activity.
            btnAddSchedule.setOnClickListener {
                (tutorialActivity as? MedicineTutorialActivity)?.replaceStep(
                    MedicineStepThreeFragment(
                        tutorialActivity
                    )
                )
            }
        }
    }
    companion object
}
