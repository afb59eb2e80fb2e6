package tutorial.ui

import app.coroutines2.BaseActivity
import app.tutorials2.TutorialPagerAdapter
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

abstract class TutorialBaseActivity : BaseActivity(), TutorialHost {
    final override fun onPreObserve() {
        val pager = getPager()
        pager.adapter = TutorialPagerAdapter(getFragments(), supportFragmentManager, lifecycle)
        // Swiping is off, so pages change only through code such as showNextPage.
        pager.isUserInputEnabled = false
    }

    abstract fun getFragments(): MutableList<Fragment>
    abstract fun getPresenter(): TutorialController
    abstract fun getPager(): ViewPager2
}
