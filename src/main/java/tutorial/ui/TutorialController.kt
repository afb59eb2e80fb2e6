package tutorial.ui

import app.coroutines2.BaseViewModel

/**
 * Ends a tutorial: stopTutorial records in the tutorials config that this tutorial was done, so it
 * is not offered again. Each tutorial says which flag it sets in updateConfig.
 */
abstract class TutorialController : BaseViewModel() {

    abstract fun updateConfig()

    fun stopTutorial() {
        updateConfig()
    }
}
