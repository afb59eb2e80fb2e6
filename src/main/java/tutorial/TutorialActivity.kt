package tutorial

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseViewModel
import app.tutorials2.TutorialPagerAdapter

/**
 * Hosts a tutorial: its pages in a pager that only code moves, following [getTutorialState];
 * the screen closes when the tutorial is complete or runs past its last page.
 */
abstract class TutorialActivity : AppCompatActivity(), TutorialCallback {

    abstract fun getRootView(): View

    abstract fun getViewModel(): BaseViewModel

    abstract fun getTutorialSteps(): List<BaseFragment>

    abstract fun getTutorialState(): TutorialState

    abstract fun getViewPager(): ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getRootView())
        val steps = getTutorialSteps()
        val pager = getViewPager()
        pager.adapter = TutorialPagerAdapter(steps, supportFragmentManager, lifecycle)
        pager.isUserInputEnabled = false
        getTutorialState().tutorialStep.observe(this) { step ->
            if (step == TutorialState.STEP_COMPLETE || step >= steps.size) {
                finish()
            } else {
                pager.setCurrentItem(step, true)
            }
        }
    }
}
