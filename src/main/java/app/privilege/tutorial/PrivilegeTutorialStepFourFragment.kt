@file:OptIn(KoinInternalApi::class)

package app.privilege.tutorial

import com.weldalia.elrotra.R
import androidx.fragment.app.createViewModelLazy
import com.weldalia.elrotra.databinding.FragmentAddPrivilegeTutorialStepFourBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.factory.KoinViewModelFactory
import viewbinding.viewBinding
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialActivity
import tutorial.ui.TutorialBaseFragment

/**
 * The layout id given to the base class must inflate a tree that
 * FragmentAddPrivilegeTutorialStepFourBinding.bind accepts. Otherwise the first read of binding throws.
 */
class PrivilegeTutorialStepFourFragment(
    addPrivilegeTutorialActivity: AddPrivilegeTutorialActivity
) :
    TutorialBaseFragment(R.layout.fragment_add_privilege_tutorial_step_four, addPrivilegeTutorialActivity) {

    // region Variables

    private val binding by viewBinding(FragmentAddPrivilegeTutorialStepFourBinding::bind)

    /**
     * The view model is only built on the first read of viewModel. It is stored in this fragment's
     * own viewModelStore.
     */
    private val viewModelLazy: Lazy<TutorialPrivilegeTask>

    init {
        // The view model factory is resolved from the Koin scope of this fragment.
        val ownerProducer = { this }
        // The scope is fetched once, at construction. The factory below reuses it whenever the
        // store holds no instance yet.
        val scope = getKoinScope()
        viewModelLazy = createViewModelLazy(
            TutorialPrivilegeTask::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { KoinViewModelFactory(TutorialPrivilegeTask::class, scope, null, null) }
        )
    }

    override val viewModel: TutorialPrivilegeTask
        get() = viewModelLazy.value

    companion object {
        fun newInstance(activity: AddPrivilegeTutorialActivity) = PrivilegeTutorialStepFourFragment(activity)
    }

    override fun setupViews() {
        val viewBinding = binding
        // Got it moves on to the next step; the billing balloon ends the tutorial.
        viewBinding.buttonGotIt.setOnClickListener { showNextPage() }
        viewBinding.viewBilling.setOnClickListener { finishTutorial() }
    }
}
