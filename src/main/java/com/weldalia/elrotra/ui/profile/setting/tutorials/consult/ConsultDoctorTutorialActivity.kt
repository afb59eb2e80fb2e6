/*
 * Hosts the two-step consult-doctor tutorial by handing TutorialActivity its root view, view
 * model, steps, state holder and pager. The binding is inflated once, on first use, so the root
 * view and the ViewPager2 come from the same inflated layout. One ConsultDoctorTutorialViewModel
 * acts as both BaseViewModel and TutorialState, and the step fragments obtain that same
 * activity-scoped instance.
 */
package com.weldalia.elrotra.ui.profile.setting.tutorials.consult

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseViewModel
import com.weldalia.elrotra.databinding.ConsultDoctorTutorialBinding
import consult.ConsultDoctorTutorialStepTwoFragment
import consult.ConsultDoctorTutorialViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tutorial.BaseFragment
import tutorial.TutorialActivity
import tutorial.TutorialState

class ConsultDoctorTutorialActivity : TutorialActivity() {

    private val bindingLazy: Lazy<ConsultDoctorTutorialBinding> = lazy(LazyThreadSafetyMode.NONE) {
        ConsultDoctorTutorialBinding.inflate(layoutInflater)
    }
    private val viewModel: ConsultDoctorTutorialViewModel by viewModel()

    override fun getRootView(): View = bindingLazy.value.root

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getTutorialSteps(): List<BaseFragment> {
        return listOf(
            ConsultDoctorTutorialStepOneFragment(this),
            ConsultDoctorTutorialStepTwoFragment(this),
        )
    }

    override fun getTutorialState(): TutorialState = viewModel

    override fun getViewPager(): ViewPager2 = bindingLazy.value.viewPager
}
