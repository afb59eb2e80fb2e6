@file:OptIn(KoinInternalApi::class)

package app.tutorial.ui




import viewbinding.bindViewBinding
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import app.adapter.TutorialAdapter
import app.base.BaseViewModel
import app.core.BaseFragment
import app.dispatch.Observer2
import app.factory.FactoryLambda
import app.http.ActionInvoker
import com.galvara.core.model.tutorials.MedicineUITutorial
import com.weldalia.elrotra.R
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialActivity

class MedicineStepThreeFragment(
    activity: MedicineTutorialActivity
) : BaseFragment(
    R.layout.fragment_medicine_tutorial_step_three,
    activity
) {
    val binding by bindViewBinding(this, StepThreeBinder.instance)
    private val viewModelLazy: Lazy<MedicineTutorialViewModel>

    init {
        // The view model is scoped to the hosting activity
        val ownerProducer = OwnerLambda(this, 3)
        val scope = this.getKoinScope()
        val factoryProducer = FactoryLambda(12, ownerProducer, scope)
        @Suppress("UNCHECKED_CAST")
        val storeProducer = OwnerLambda(ownerProducer, 4) as () -> ViewModelStore
        viewModelLazy = createViewModelLazy(MedicineTutorialViewModel::class, storeProducer, factoryProducer)
    }

    /**
     * Reading value here creates the view model on first call. The same attachment rule applies.
     */
    override fun getViewModel(): BaseViewModel = viewModelLazy.value

    override fun observeViewModel() {
        viewModelLazy.value.state.observe(this, Observer2(ActionInvoker(this, 8), 23))
    }

    override fun setupViews() {
        viewModelLazy.value.timer.start()
        val tutorials = arrayListOf(
            MedicineUITutorial(
                    getString(2132018913),
                    "500g",
                    getString(2132018912),
                    true,
                ),
                MedicineUITutorial(
                    getString(2132018914),
                    "1000g",
                    getString(2132018912),
                    true,
                ),
                MedicineUITutorial(
                    getString(2132018915),
                    "500 mg",
                    getString(2132018912),
                    true,
                )
        )
        val adapter = TutorialAdapter()
        adapter.submitList(tutorials)
        binding.tutorialList.adapter = adapter
        binding.tutorialBalloon.setOnClickListener { viewModelLazy.value.timer.cancel(); onCloseClicked() }
    }

    companion object
}
