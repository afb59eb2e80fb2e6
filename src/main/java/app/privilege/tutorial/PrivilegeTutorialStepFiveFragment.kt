package app.privilege.tutorial

import a.a_2
import androidx.fragment.app.createViewModelLazy
import app.appointment.tutorial.ClickDispatcher
import app.appointment.tutorial.TutorialStepDispatcher
import app.util2.AppUtils
import com.weldalia.elrotra.ui.profile.setting.tutorials.privilege.AddPrivilegeTutorialActivity
import tutorial.ui.TutorialBaseFragment

/**
 * The layout id given to the base class must inflate a tree that StepFiveBindingFunction accepts.
 * Otherwise the first read of binding throws.
 */
class PrivilegeTutorialStepFiveFragment(
    `addPrivilegeTutorialActivity`: AddPrivilegeTutorialActivity
) :
    TutorialBaseFragment(2131558564, `addPrivilegeTutorialActivity`) {

    // region Variables

    private val binding by AppUtils.bindViewBinding(
        this,
        StepFiveBindingFunction.INSTANCE
    )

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
        val scope = a_2.d(this)
        viewModelLazy = createViewModelLazy(
            TutorialPrivilegeTask::class,
            { ownerProducer().viewModelStore },
            { La.d.k(ownerProducer(), TutorialPrivilegeTask::class, null, null, scope) }
        )
    }

    override val viewModel: TutorialPrivilegeTask
        get() = viewModelLazy.value

    companion object

    override fun setupViews() {
        val viewBinding = binding
        // Step four passes 14 and 6 to these same dispatchers, and this step passes 13 and 5. Only
        // those numbers tell the two steps apart.
        viewBinding.buttonGotIt.setOnClickListener(TutorialStepDispatcher(this, 13))
        viewBinding.viewBilling.setOnClickListener(
           ClickDispatcher(this, 5))
    }
}
