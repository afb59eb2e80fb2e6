package tutorial.ui

import app.coroutines2.BaseDialogFragment

abstract class TutorialBaseFragment(
    layoutRes: Int,
    val tutorialActivity: TutorialHost
) : BaseDialogFragment(layoutRes, false) {

    fun finishTutorial() {
        // This cast throws if the host is any TutorialHost other than a TutorialBaseActivity.
        tutorialActivity as TutorialBaseActivity
        tutorialActivity.getPresenter().stopTutorial()
        tutorialActivity.finish()
    }

    fun showNextPage() {
        tutorialActivity as TutorialBaseActivity
        tutorialActivity.getPager().setCurrentItem(tutorialActivity.getPager().getCurrentItem() + 1, true)
    }
}
