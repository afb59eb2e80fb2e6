/*
 * Base fragment that runs initViews and then observeData once its view is created, and shows error
 * sheets through its child fragment manager. It registers itself as an observer of its own
 * lifecycle on attach and removes itself on detach.
 */
package app.dispatch

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import dialogs.BottomSheetDialog2

abstract class BaseFragment : Fragment(), LifecycleObserver {
    override fun onAttach(context: Context) {
        super.onAttach(context)

        lifecycle.addObserver(this)
    }

    override fun onDetach() {
        super.onDetach()

        lifecycle.removeObserver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are set up before observers start, so data that arrives immediately finds them
        // ready.
        initViews()
        observeData()
    }

    abstract fun initViews()

    abstract fun observeData()

    /**
     * Hosted by childFragmentManager, so the sheet belongs to this fragment and is removed along
     * with it.
     */
    fun showErrorMessage(message: String) {
        BottomSheetDialog2().also {
            it.message = message
            it.listener = null
        }.show(childFragmentManager.beginTransaction(), "FRAGMENT_NAME_DIALOG_ERROR")
    }
}
