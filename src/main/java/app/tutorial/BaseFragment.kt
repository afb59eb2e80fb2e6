package app.tutorial

import app.base.BaseViewModel
import tutorial.TutorialCallback

/** A tutorial page whose subclass names its view model through [createViewModel]. */
abstract class BaseFragment(layoutRes: Int, callback: TutorialCallback) :
    tutorial.BaseFragment(layoutRes, callback) {

    abstract fun createViewModel(): BaseViewModel

    final override fun getViewModel(): BaseViewModel = createViewModel()
}
