/*
 * Renders the third privilege tutorial step: a RecyclerView filled with eight placeholder entries
 * through CircularImageTextAdapter, plus two tap targets. setupViews attaches the adapter, builds
 * and submits the placeholder list, then wires the balloon and buttonNext to the inherited finish
 * and next-page calls. The view model comes from Koin and is handed to TutorialBaseFragment as a
 * BaseViewModel.
 */
package app.privilege.tutorial

import androidx.recyclerview.widget.DiffUtil
import app.coroutines2.BaseViewModel
import app.tutorials2.CircularImageTextAdapter
import app.tutorials2.TutorialsUiDiffCallback
import viewbinding.viewBinding
import com.galvara.core.model.tutorials.TutorialsUIModel
import com.weldalia.elrotra.R
import com.weldalia.elrotra.databinding.FragmentAddPrivilegeTutorialStepThreeBinding
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import tutorial.ui.TutorialBaseFragment

class PrivilegeStepThreeFragment(activity: AddPrivilegeTutorialActivity) :
    TutorialBaseFragment(R.layout.fragment_add_privilege_tutorial_step_three, activity) {
    private val binding by viewBinding(FragmentAddPrivilegeTutorialStepThreeBinding::bind)
    private val tutorialViewModel by viewModel<TutorialPrivilegeTask>()
    /**
     * The adapter takes an ItemCallback<Any>, so the tutorial diff callback is cast unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapter = CircularImageTextAdapter(TutorialsUiDiffCallback as DiffUtil.ItemCallback<Any>)

    override val viewModel: BaseViewModel
        get() = tutorialViewModel

    override fun setupViews() {
        with(binding) {
            recyclerTutorials.adapter = adapter
            val samples = mutableListOf<TutorialsUIModel>()
            // Each entry is a default-constructed TutorialsUIModel, so the list holds eight
            // identical placeholders rather than real data.
            for (i in 0 until 8) {
                samples.add(TutorialsUIModel())
            }

            // toList gives the adapter a read-only copy, so later changes to samples would not
            // reach it.
            adapter.submitList(samples.toList())

            // Two exits: the balloon ends the tutorial, while buttonNext moves on to the next step.
            balloonStepThree.setOnClickListener {
                finishTutorial()
            }
            buttonNext.setOnClickListener {
                showNextPage()
            }
        }
    }

    companion object {
        fun newInstance(activity: AddPrivilegeTutorialActivity) = PrivilegeStepThreeFragment(activity)
    }
}
