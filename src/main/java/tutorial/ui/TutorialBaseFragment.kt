/*
 * Tutorial page that drives its host: it can stop and close the tutorial, or animate the pager
 * forward one page.
 */
package tutorial.ui

import app.coroutines2.BaseDialogFragment

abstract class TutorialBaseFragment(
    layoutRes: Int,
    val tutorialActivity: TutorialHost
) : BaseDialogFragment(layoutRes, false) {

    fun finishTutorial() {
        // This cast throws unless the host really is a TutorialBaseActivity.
        tutorialActivity as TutorialBaseActivity
        tutorialActivity.presenter.stopTutorial()
        tutorialActivity.finish()
    }

    fun showNextPage() {
        tutorialActivity as TutorialBaseActivity
        tutorialActivity.pager.setCurrentItem(tutorialActivity.pager.currentItem + 1, true)
    }
}
