/*
 * Hosts the three-step medicine tutorial by handing TutorialActivity its root view, view model,
 * steps, state holder and pager. The binding is inflated once, on first use, so the root and the
 * ViewPager2 always come from the same layout. A single MedicineTutorialViewModel serves as both
 * BaseViewModel and TutorialState, and the step fragments read that same activity-scoped instance.
 */
package com.weldalia.elrotra.ui.profile.setting.tutorials.medicine

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseViewModel
import com.weldalia.elrotra.databinding.MedicineTutorialBinding
import app.tutorial.ui.MedicineStepThreeFragment
import medicine.MedicineStepTwoFragment
import app.tutorial.ui.MedicineTutorialViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tutorial.BaseFragment
import tutorial.TutorialActivity
import tutorial.TutorialState

class MedicineTutorialActivity : TutorialActivity() {

    private val bindingLazy: Lazy<MedicineTutorialBinding> = lazy(LazyThreadSafetyMode.NONE) {
        MedicineTutorialBinding.inflate(layoutInflater)
    }
    private val viewModel: MedicineTutorialViewModel by viewModel()

    override fun getRootView(): View = bindingLazy.value.root

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getTutorialSteps(): List<BaseFragment> {
        // Only step one lives in this package, and each step receives the activity as its
        // callback.
        return listOf(
            MedicineTutorialStepOneFragment(this),
            MedicineStepTwoFragment(this),
            MedicineStepThreeFragment(this),
        )
    }

    override fun getTutorialState(): TutorialState = viewModel

    override fun getViewPager(): ViewPager2 = bindingLazy.value.viewPager
}
