/*
 * Drives the third medicine tutorial step. setupViews starts the view model's timer, fills the
 * list with three sample entries marked as added, and wires the top balloon to move on to step
 * four. onViewReady reacts to each emission of the view model's tutorial flow by restyling that
 * balloon. Views come from MedicineStepThreeBinder through the binding delegate.
 */
package medicine.tutorial

import app.tutorials2.MedicineTutorialAdapter
import com.galvara.core.model.tutorials.MedicineUITutorial
import com.weldalia.elrotra.R
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialActivity
import viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tutorial.ui.TutorialBaseFragment

class MedicineStepThreeFragment(activity: MedicineTutorialActivity) : TutorialBaseFragment(layoutRes = R.layout.fragment_medicine_tutorial_step_three, tutorialActivity = activity) {

    override val viewModel by viewModel<ListViewModel>()
    val binding by viewBinding(MedicineStepThreeBinder)

    override fun setupViews() {
        viewModel.timer.start()
        // Each entry pairs a localized name with a fixed dose string and the same schedule text,
        // and isAdd is true for all three, unlike the entries in the step two list.
        val listTutorial = arrayListOf(
            MedicineUITutorial(
                title = getString(R.string.tutorial_medicine_add_name_1),
                medicineName = "500g",
                dateTime = getString(R.string.tutorial_medicine_add_schedule),
                isAdd = true
            ),MedicineUITutorial(
                title = getString(R.string.tutorial_medicine_add_name_2),
                medicineName = "1000g",
                dateTime = getString(R.string.tutorial_medicine_add_schedule),
                isAdd = true
            ),MedicineUITutorial(
                title = getString(R.string.tutorial_medicine_add_name_3),
                medicineName = "500 mg",
                dateTime = getString(R.string.tutorial_medicine_add_schedule),
                isAdd = true
            )
        )
        binding.listMedicine.adapter = MedicineTutorialAdapter().apply { submitList(listTutorial) }
        // The safe cast turns the click into a no-op when the host is some other activity.
        binding.tutorialViewThree.setOnClickListener {
            (tutorialActivity as? MedicineTutorialActivity)?.replaceStep(MedicineStepFourFragment(tutorialActivity))
        }
    }

    override fun onViewReady() {
        // The emitted value is ignored. Every emission stops the balloon animation first and then
        // calls showArrowOnLeft on it.
        viewModel.tutorialFlow.observe(this) {
            binding.tutorialViewThree.stopAnimationView()
            binding.tutorialViewThree.showArrowOnLeft()
        }
    }

    companion object
}
