/*
 * Fragment base that fixes setup to initViews then loadData once the view exists. It also
 * registers itself as an observer of its own lifecycle from attach until detach.
 */
package app.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import app.dialog2.ErrorDialog

abstract class BaseFragment : Fragment(), LifecycleObserver {

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycle.addObserver(this)
    }

    final override fun onDetach() {
        super.onDetach()
        lifecycle.removeObserver(this)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        loadData()
    }

    abstract fun initViews()

    abstract fun loadData()

    fun showErrorDialog(message: String) {
        // Shown through childFragmentManager, so the dialog belongs to this fragment rather than
        // to the activity.
        val dialog = ErrorDialog(null, null, message, null, null, getString(com.weldalia.elrotra.R.string.button_default), null, true, null)
        dialog.show(childFragmentManager.beginTransaction(), "FRAGMENT_NAME_DIALOG_ERROR")
    }
}
