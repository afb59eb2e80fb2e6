package tutorial.ui

import app.coroutines2.BaseDialogFragment

abstract class TutorialBaseFragment(
    layoutRes: Int,
    val tutorialPageAction: TutorialHost
) : BaseDialogFragment(layoutRes, false) {

    fun finishTutorial() {
        // This cast throws if the host is any TutorialHost other than a TutorialBaseActivity.
        tutorialPageAction as TutorialBaseActivity
        tutorialPageAction.getPresenter().stopTutorial()
        tutorialPageAction.finish()
    }

    fun showNextPage() {
        tutorialPageAction as TutorialBaseActivity
        tutorialPageAction.getPager().setCurrentItem(tutorialPageAction.getPager().getCurrentItem() + 1, true)
    }
}
