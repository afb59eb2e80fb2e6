/*
 * Base screen for tutorials. Subclasses supply the pages, pager, view model and controller, and
 * onPreObserve fills the pager with those pages.
 */
package tutorial.ui

import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import app.tutorials2.TutorialPagerAdapter
import androidx.viewpager2.widget.ViewPager2

abstract class TutorialBaseActivity : BaseActivity(), TutorialHost {
    final override fun onPreObserve() {
        pager.adapter = TutorialPagerAdapter(getFragments(), supportFragmentManager, lifecycle)
        // With swiping off, pages change only through code such as
        // TutorialBaseFragment.showNextPage.
        pager.isUserInputEnabled = false
    }

    override fun provideViewModel(): BaseViewModel = baseViewModel

    abstract fun getFragments(): List<TutorialBaseFragment>

    /** Ends the tutorial (records it as done). */
    abstract val presenter: TutorialController

    abstract val baseViewModel: BaseViewModel

    abstract val pager: ViewPager2
}
