package tutorial.ui

/**
 * Ends a tutorial: stopTutorial records in the tutorials config that this tutorial was done, so it
 * is not offered again. Each tutorial says which flag it sets in updateConfig.
 */
abstract class TutorialController {

    abstract fun updateConfig()

    fun stopTutorial() {
        updateConfig()
    }
}
