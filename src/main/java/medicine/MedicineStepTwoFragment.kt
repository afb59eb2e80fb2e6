/*
 * Fills the second tutorial page with three sample medicines built from string resources, today's
 * date and a time label. It sends two clicks through one method that calls the activity-scoped
 * view model. setUpView builds the sample list and binds everything through the view binding.
 * onNextClicked holds no state of its own, so how the step advances is decided by the view model.
 */
package medicine

import app.base.BaseViewModel
import app.tutorial.ui.MedicineTutorialViewModel
import app.tutorials2.MedicineTutorialAdapter
import com.galvara.core.model.tutorials.MedicineUITutorial
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentMedicineTutorialStepTwoBinding
import extensions.currentTimeHourMinute
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tutorial.BaseFragment
import tutorial.TutorialCallback
import viewbinding.bindViewBinding
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Second of the three medicine pages: today's medicines with their use times; the balloon and the
 * add-schedule button both lead to step three.
 */
class MedicineStepTwoFragment(
    activity: TutorialCallback = object : TutorialCallback {}
) : BaseFragment(R.layout.fragment_medicine_tutorial_step_two, activity) {

    // Built with the generated bind function of the layout that is passed to BaseFragment.
    private val binding by bindViewBinding(this, FragmentMedicineTutorialStepTwoBinding::bind)

    /** Activity-scoped, shared with the host activity and the other steps. */
    private val viewModel: MedicineTutorialViewModel by activityViewModel()

    // Hands the shared activity-scoped instance to the base class.
    override fun getViewModel(): BaseViewModel = viewModel

    override fun setUpView() {
        // The list is rebuilt on every call to setUpView. The fourth argument is false for all
        // three samples.
        val medicines = arrayListOf(
            MedicineUITutorial(
                getString(R.string.tutorial_medicine_name_1),
                getString(R.string.tutorial_medicine_dose_1),
                getString(R.string.tutorial_medicine_use_time_1),
                false,
            ),
            MedicineUITutorial(
                getString(R.string.tutorial_medicine_name_2),
                getString(R.string.tutorial_medicine_dose_2),
                getString(R.string.tutorial_medicine_use_time_2),
                false,
            ),
            MedicineUITutorial(
                getString(R.string.tutorial_medicine_name_3),
                getString(R.string.tutorial_medicine_dose_3),
                getString(R.string.tutorial_medicine_use_time_3),
                false,
            )
        )
        with(binding) {
            // No locale is passed, so the device default decides the names of the weekday and
            // month.
            txtDate.text = SimpleDateFormat("E dd MMM yyyy").format(Calendar.getInstance().time)
            // Both sides of the dash come from separate calls to the same function, so the label
            // shows one time twice unless the clock changes between the two calls.
            txtTime.text = "${currentTimeHourMinute()}-${currentTimeHourMinute()}"
            // Every call makes a new adapter and gives it the three samples through submitList.
            listMedicineTwo.adapter = MedicineTutorialAdapter().apply { submitList(medicines) }
            // Both listeners go through onNextClicked, so any change to how the page moves on
            // belongs there.
            tutorialViewTwo.setOnClickListener { onNextClicked() }
            btnAddSchedule.setOnClickListener { onNextClicked() }
        }
    }

    /** Moves the host's pager on to step three. */
    fun onNextClicked() {
        // The call passes no step number, so which step comes next is decided inside the view
        // model.
        viewModel.setCurrentStep()
    }

    companion object
}
