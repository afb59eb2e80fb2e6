/*
 * Hosts the add-privilege tutorial as a pager of six step fragments, passing this activity to each
 * step as its TutorialHost. One Koin-injected TutorialPrivilegeTask fills both the presenter and
 * baseViewModel roles that the base activity reads. The base activity gets its layout, pager and
 * pages from these overrides.
 */
package com.weldalia.elrotra.ui.profile.setting.tutorials.privilege

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.coroutines2.BaseViewModel
import com.weldalia.elrotra.databinding.AddPrivilegeTutorialBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.privilege.tutorial.PrivilegeTutorialStepFiveFragment
import app.privilege.tutorial.PrivilegeTutorialStepFourFragment
import app.privilege.tutorial.PrivilegeStepSixFragment
import app.privilege.tutorial.PrivilegeStepThreeFragment
import app.privilege.tutorial.PrivilegeStepTwoFragment
import app.privilege.tutorial.TutorialPrivilegeTask
import tutorial.ui.TutorialBaseActivity
import tutorial.ui.TutorialBaseFragment
import tutorial.ui.TutorialController

class AddPrivilegeTutorialActivity : TutorialBaseActivity() {

    /**
     * Inflated on first access without locking, so it is read on the main thread;
     * createContentView and pager share this one inflated layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AddPrivilegeTutorialBinding.inflate(layoutInflater) }
    private val viewModel: TutorialPrivilegeTask by viewModel()

    override val presenter: TutorialController
        get() = viewModel

    override val baseViewModel: BaseViewModel
        get() = viewModel

    override val pager: ViewPager2
        get() = binding.viewPager

    override fun createContentView(): View {
        return binding.root
    }

    /**
     * List order is page order: step one comes first, and each step receives this activity as its
     * callback.
     */
    override fun getFragments(): List<TutorialBaseFragment> {
        return listOf(
            AddPrivilegeTutorialStepOneFragment.newInstance(this),
            PrivilegeStepTwoFragment.newInstance(this),
            PrivilegeStepThreeFragment.newInstance(this),
            PrivilegeTutorialStepFourFragment.newInstance(this),
            PrivilegeTutorialStepFiveFragment.newInstance(this),
            PrivilegeStepSixFragment.newInstance(this)
        )
    }
}
