/*
 * Handles a click by picking a branch from kind, casting target and data to the types that branch
 * expects, and handing the data, or one field of it, to a handler the target holds. Several kinds
 * share a branch, and a mismatched target or data type throws ClassCastException at click time.
 * The clicked view itself is never read. Two branches edit filter state rather than call a
 * handler: they remove the clicked filter from the view model's selection and then signal that the
 * filters changed. Any kind above 24 falls to the last branch, a search-suggestion callback.
 */
package app.order.item

import android.view.View
import app.home.adapter.SuggestionClickHandler
import app.http.ActionInvoker
import app.multitype.MultiTypeViewHolder
import app.reminder.ReminderListCallback
import app.search.ui.DoctorClickHandler
import app.search.ui.SuggestionCallback
import app.transaction.ui.TransactionViewHolder
import app.transaction.ui.ViewHolderBinding
import app.ui.adapters.BindingViewHolder
import app.search.ui2.CategoryItemViewHolder
import com.galvara.core.model.common.BannerItemUI
import com.galvara.core.model.notification.ReminderUI
import com.galvara.core.model.order.OrderItemUIModel
import com.galvara.core.model.order.PharmaOrderItemUIModel
import com.galvara.core.model.prescription.PrescriptionItemUIModel
import com.galvara.core.model.privilege.user.UserPrivilegeUIModel
import com.galvara.core.model.tutorials.TutorialsUIModel
import com.galvara.core.model.view.SearchSuggestionItemUI
import com.galvara.core.view.reminder.ReminderToastView
import com.galvara.search.model.CategorySearchViewHolderUI
import com.galvara.search.model.SearchDoctorUI
import com.galvara.search.model.SelectedFilter
import com.galvara.search.ui.DoctorSearchResultFragment
import com.galvara.search.ui.SearchNotFoundWithFilterFragment
import com.galvara.search.view.PopularSearchView
import privilege.BindablePrivilegeListAction
import userprivilege.PrivilegeHolder
import privilegeitem.PrivilegeItemUI

/** Click listener that forwards [data] to the handler held by [target], chosen by [kind]. */
internal class ItemClickListener(private val kind: Int, private val target: Any, private val data: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The holder's handler is cast to ActionInvoker<BannerItemUI>; the generic type is
            // unchecked, so a handler of another item type fails only when it receives the banner.
            0 -> (target as BindingViewHolder<*, *>).let { it.handler as ActionInvoker<BannerItemUI> }.invoke(data as BannerItemUI)
            // Only the item's image is passed on, not the whole order item.
            1 -> (target as OrderItemViewModel).onSelect.invoke((data as OrderItemUIModel).itemImage)
            2 -> (target as DialogHelper).onSelect.invoke((data as PharmaOrderItemUIModel).itemImage)
            3 -> (target as PrescriptionItemViewModel).onSelect.invoke((data as PrescriptionItemUIModel).itemImage)
            // Four kinds route the same suggestion click to the holder's SuggestionClickHandler.
            4, 5, 6, 7 -> (target as BindingViewHolder<*, *>).let { it.handler as SuggestionClickHandler }.invoke(data as SearchSuggestionItemUI)
            8 -> (target as BindingViewHolder<*, *>).let { it.handler as ActionInvoker<TutorialsUIModel> }.invoke(data as TutorialsUIModel)
            9 -> {
                val holder = target as TransactionViewHolder
                val binding = data as ViewHolderBinding
                val itemId = holder.itemId
                // A holder without an item id ignores the click.
                if (itemId != null) {
                    binding.onItemClick.invoke(itemId)
                }
            }
            // Does nothing when the toast view has no action set.
            10 -> (target as ReminderToastView).onAction?.invoke(data as ReminderUI)
            // Seven kinds share this branch, which uses the holder's secondary listener rather
            // than its primary one.
            11, 12, 13, 14, 15, 16, 17 -> ((target as MultiTypeViewHolder).secondaryListener as ReminderListCallback).invoke(data as ReminderUI)
            18 -> (target as BindingViewHolder<*, *>).let { it.handler as BindablePrivilegeListAction }.invoke(data as PrivilegeItemUI)
            19 -> (target as PrivilegeHolder).onSelect.invoke(data as UserPrivilegeUIModel)
            20 -> {
                val viewModel = (target as DoctorSearchResultFragment).viewModel
                val filter = data as SelectedFilter
                val selectedFilters = viewModel.selectedFilters
                // The current collection is edited in place and assigned back so the holder sees a
                // new value; a null value stays null, and removing an absent filter changes
                // nothing.
                selectedFilters.value = selectedFilters.value?.apply { remove(filter) }
                // postValue delivers the change notification later on the main thread, not during
                // this click.
                viewModel.filterChanged.postValue(Unit)
            }
            // Same filter removal as kind 20, but on the no-results fragment's view model.
            21 -> {
                val viewModel = (target as SearchNotFoundWithFilterFragment).viewModel
                val filter = data as SelectedFilter
                val selectedFilters = viewModel.selectedFilters
                selectedFilters.value = selectedFilters.value?.apply { remove(filter) }
                viewModel.filterChanged.postValue(Unit)
            }
            22 -> (target as CategoryItemViewHolder).itemClickListener.invoke(data as CategorySearchViewHolderUI)
            // Does nothing when no keyword listener is set.
            23 -> (target as PopularSearchView).keywordClickListener?.invoke(data as String)
            24 -> {
                val holder = target as MultiTypeViewHolder
                // Only the doctor's uuid reaches the click handler.
                val uuid = (data as SearchDoctorUI).uuid
                (holder.primaryListener as DoctorClickHandler).invoke(uuid)
            }
            else -> (target as BindingViewHolder<*, *>).let { it.handler as SuggestionCallback<com.galvara.search.model.SearchSuggestionItemUI> }
                .invoke(data as com.galvara.search.model.SearchSuggestionItemUI)
        }
    }
}
