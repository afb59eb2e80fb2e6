/*
 * Shows the home reminders in a full-screen dialog: the view model loads them, the fragment
 * observes its two LiveData streams and feeds a ReminderAdapter, and a tapped reminder is
 * forwarded to the caller's onReminderClick. The adapter is created in initViews and only read in
 * onDialogShown, so initViews must run first.
 */
package app.reminder


import util.setWindowBackgroundColor
import app.home.adapter.ReminderAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.base.BaseDialogFragment2
import app.base.BaseViewModel
import com.galvara.core.model.notification.ReminderUI
import com.weldalia.elrotra.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.viewBinding

class ReminderListDialogFragment(
    val onReminderClick: (ReminderUI) -> Unit
) : BaseDialogFragment2(R.layout.dialog_reminder_list) {

    val binding by viewBinding(ReminderListBinder)

    private val viewModel by viewModel<ReminderListViewModel>()

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ReminderAdapter

    override fun initViews() {
        // prepare adapter
        adapter = ReminderAdapter(viewLifecycleOwner, {
            dismiss()
        }, { reminder: ReminderUI -> onReminderClick.invoke(reminder) })

        // wire views
        binding.closeButton.setOnClickListener { dismiss() }
        binding.recyclerView.adapter = adapter
    }

    override fun onDialogShown() {
        // Each emitted list replaces the adapter's contents; both observers are tied to the view
        // lifecycle, so they stop with the dialog's view.
        viewModel.reminders.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.loadingGif.isVisible = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes color 0, which as an ARGB int is fully transparent, to the window background
        // helper; the window is then stretched to fill the screen before the view is created.
        dialog?.window?.let {
            setWindowBackgroundColor(it, 0)
        }
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
