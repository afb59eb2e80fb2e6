/*
 * Shows the third medicine-tutorial page: three fixed sample medicine rows go to a list adapter,
 * and the page's tutorial view waits for a tap. The view model is created lazily in the hosting
 * activity's store through Koin, so it outlives this fragment and can be shared with any page that
 * reads the same activity store. setUpView registers the state observer and starts the view
 * model's timer; each state emission stops the animation and moves the arrow to the left. A tap
 * cancels the timer and marks the tutorial complete. The opt-in lets init call Koin's internal
 * scope and factory APIs.
 */
@file:OptIn(KoinInternalApi::class)

package app.tutorial.ui




import viewbinding.bindViewBinding
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import app.tutorials2.MedicineTutorialAdapter as TutorialAdapter
import app.base.BaseViewModel
import tutorial.BaseFragment
import org.koin.viewmodel.factory.KoinViewModelFactory
import com.galvara.core.model.tutorials.MedicineUITutorial
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentMedicineTutorialStepThreeBinding
import tutorial.TutorialCallback

/**
 * The fragment manager re-creates this page with no arguments (after rotation or process restore);
 * the callback is then a stand-in, as nothing reads it and the view model comes from the activity.
 */
class MedicineStepThreeFragment(
    activity: TutorialCallback = object : TutorialCallback {}
) : BaseFragment(
    R.layout.fragment_medicine_tutorial_step_three,
    activity
) {
    // Read only inside setUpView and the state observer, both of which touch the page's views.
    val binding by bindViewBinding(this, FragmentMedicineTutorialStepThreeBinding::bind)
    // Assigned once in init but resolved on first read of value, which calls requireActivity and
    // so throws IllegalStateException if the fragment is not attached at that moment.
    private val viewModelLazy: Lazy<MedicineTutorialViewModel>

    init {
        // The view model is scoped to the hosting activity
        val ownerProducer = { requireActivity() }
        // The Koin scope is taken at construction, while the activity lookup waits until the lazy
        // is first read.
        val scope = this.getKoinScope()
        // Null qualifier and null parameters make Koin resolve the default
        // MedicineTutorialViewModel definition.
        val factoryProducer = { KoinViewModelFactory(MedicineTutorialViewModel::class, scope, null, null) }
        val storeProducer: () -> ViewModelStore = { ownerProducer().viewModelStore }
        viewModelLazy = createViewModelLazy(MedicineTutorialViewModel::class, storeProducer, factoryProducer = factoryProducer)
    }

    // Forcing the lazy here gives BaseFragment the same activity-scoped instance that this page
    // observes.
    override fun getViewModel(): BaseViewModel = viewModelLazy.value

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view; LiveData also
        // delivers a value it already holds at once, so a new view gets the arrow state without
        // waiting.
        viewModelLazy.value.state.observe(viewLifecycleOwner) {
            binding.tutorialViewThree.stopAnimationView()
            binding.tutorialViewThree.showArrowOnLeft()
        }
    }

    override fun setUpView() {
        observeViewModel()
        // The timer belongs to the shared view model; it is started on every setUpView call and
        // cancelled only by the tap handler below.
        viewModelLazy.value.timer.start()
        // The three rows share the schedule string and the true flag; only the name and the dose
        // differ, and the dose texts are literals, not string resources.
        val tutorials = arrayListOf(
            MedicineUITutorial(
                    getString(R.string.tutorial_medicine_add_name_1),
                    "500g",
                    getString(R.string.tutorial_medicine_add_schedule),
                    true,
                ),
                MedicineUITutorial(
                    getString(R.string.tutorial_medicine_add_name_2),
                    "1000g",
                    getString(R.string.tutorial_medicine_add_schedule),
                    true,
                ),
                MedicineUITutorial(
                    getString(R.string.tutorial_medicine_add_name_3),
                    "500 mg",
                    getString(R.string.tutorial_medicine_add_schedule),
                    true,
                )
        )
        val adapter = TutorialAdapter()
        adapter.submitList(tutorials)
        binding.listMedicine.adapter = adapter
        // The timer is cancelled before completion so it no longer runs once the tutorial is
        // marked complete.
        binding.tutorialViewThree.setOnClickListener { viewModelLazy.value.timer.cancel(); onCloseClicked() }
    }

    /** Ends the tutorial: the host screen closes. */
    fun onCloseClicked() {
        viewModelLazy.value.setStateToComplete()
    }

    companion object
}
