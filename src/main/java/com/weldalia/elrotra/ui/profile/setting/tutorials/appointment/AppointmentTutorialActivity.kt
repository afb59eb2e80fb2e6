/*
 * Hosts the seven-step appointment tutorial by giving TutorialActivity its root view, view model,
 * step fragments, state holder and pager. The layout binding is created once, on first use, and
 * both the root view and the ViewPager2 are read from that same instance, so the pager returned is
 * always the one inside the returned root. One AppointmentTutorialViewModel serves as both the
 * BaseViewModel and the TutorialState. The step fragments fetch that same activity-scoped instance
 * to report their progress.
 */
package com.weldalia.elrotra.ui.profile.setting.tutorials.appointment

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.appointment.tutorial.AppointmentTutorialStepFiveFragment
import app.appointment.tutorial.AppointmentTutorialStepFourFragment
import app.appointment.tutorial.AppointmentTutorialStepSixFragment
import app.appointment.tutorial.AppointmentTutorialStepThreeFragment
import app.appointment.tutorial.AppointmentTutorialStepTwoFragment
import appointment.AppointmentTutorialViewModel
import app.appointment.tutorial.AppointmentStepSevenFragment
import app.base.BaseViewModel
import com.weldalia.elrotra.databinding.AppointmentTutorialBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tutorial.BaseFragment
import tutorial.TutorialActivity
import tutorial.TutorialState

class AppointmentTutorialActivity : TutorialActivity() {

    /**
     * NONE skips locking; the binding is read only through the overrides below.
     */
    private val bindingLazy: Lazy<AppointmentTutorialBinding> = lazy(LazyThreadSafetyMode.NONE) {
        AppointmentTutorialBinding.inflate(layoutInflater)
    }
    private val viewModel: AppointmentTutorialViewModel by viewModel()

    override fun getRootView(): View = bindingLazy.value.root

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getTutorialSteps(): List<BaseFragment> {
        return listOf(
            AppointmentTutorialStepOneFragment(this),
            AppointmentTutorialStepTwoFragment(this),
            AppointmentTutorialStepThreeFragment(this),
            AppointmentTutorialStepFourFragment(this),
            AppointmentTutorialStepFiveFragment(this),
            AppointmentTutorialStepSixFragment(this),
            AppointmentStepSevenFragment(this)
        )
    }

    override fun getTutorialState(): TutorialState = viewModel

    override fun getViewPager(): ViewPager2 = bindingLazy.value.viewPager
}
