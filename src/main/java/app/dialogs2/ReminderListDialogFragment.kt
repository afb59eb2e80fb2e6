/*
 * Dialog fragment that lists reminders and hands a selected ReminderUI to the onReminderSelected
 * callback given at construction. Its ScheduleViewModel is created lazily from providers set up in
 * init. The binding comes from ReminderListBinder, and the adapter is assigned in setupObservers.
 * onViewReady feeds the view model's reminders and loading values into ReminderListObserver. That
 * observer submits lists to the adapter and toggles the loading gif.
 */
package app.dialogs2

import a.a_2
import activity.detail.ui.ViewModelStoreProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import app.appointment.tutorial.ClickDispatcher
import app.consultation.ui2.FunctionObserverAdapter
import app.coroutines2.BaseDialogFragment2
import app.coroutines2.BaseViewModel
import app.home.adapters.ReminderAdapter
import app.util.CommonUtils
import com.galvara.core.model.notification.ReminderUI
import factory.ScopedFactoryProvider
import viewbinding.viewBinding

public class ReminderListDialogFragment(onReminderSelected: Function1<ReminderUI, Unit>) :
    BaseDialogFragment2(
        2131558551) {

    val onReminderSelected: Function1<ReminderUI, Unit>

    public lateinit var adapter: ReminderAdapter

    val viewModelLazy: Lazy<ScheduleViewModel>

    init {
        this.onReminderSelected = onReminderSelected
        val ownerProducer = ViewModelStoreProvider(this, 8)
        val scope = a_2.d(this)
        val factoryProducer = ScopedFactoryProvider(14, ownerProducer, scope)
        // ownerProducer is shared by the store provider and the factory provider; the view model
        // is not created until viewModelLazy.value is first read.
        this.viewModelLazy = createViewModelLazy(
            ScheduleViewModel::class,
            ViewModelStoreProvider(ownerProducer, 9),
            factoryProducer)
    }

    val binding by viewBinding(ReminderListBinder.BINDER)

    public override fun getViewModel(): BaseViewModel {
        return this.viewModelLazy.value
    }

    public override fun onViewReady() {
        val viewModel: ScheduleViewModel = this.viewModelLazy.value
        // A reminders value that reaches this observer calls adapter.submitList. setupObservers
        // must already have assigned the lateinit adapter by then, or
        // UninitializedPropertyAccessException is thrown.
        viewModel.reminders.observe(this.getViewLifecycleOwner(), FunctionObserverAdapter(ReminderListObserver(this, 1), 18))
        viewModel.loading.observe(this.getViewLifecycleOwner(), FunctionObserverAdapter(ReminderListObserver(this, 2), 18))
    }

    public override fun setupObservers() {
        val viewLifecycleOwner: LifecycleOwner = this.getViewLifecycleOwner()
        val refreshAction: UiActionLambda = UiActionLambda(this, 0)
        val selectAction: ReminderListObserver = ReminderListObserver(this, 0)
        this.adapter = ReminderAdapter(viewLifecycleOwner, refreshAction, selectAction)
        this.binding.imageView.setOnClickListener(ClickDispatcher(this, 29))
        this.binding.recyclerView.setAdapter(this.adapter)
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View? {
        val dialog = this.getDialog()
        if (dialog != null) {
            val window = dialog.getWindow()
            if (window != null) {
                // getDialog() is null when the fragment is not shown as a dialog, and both window
                // adjustments are then skipped.
                CommonUtils.setBackgroundColor(window, 0)
            }
        }
        val dialog2 = this.getDialog()
        if (dialog2 != null) {
            val window2 = dialog2.getWindow()
            if (window2 != null) {
                // -1 is MATCH_PARENT, so the window fills the screen in both dimensions.
                window2.setLayout(-1, -1)
            }
        }
        return super.onCreateView(inflater, container, savedState)
    }

    companion object
}
