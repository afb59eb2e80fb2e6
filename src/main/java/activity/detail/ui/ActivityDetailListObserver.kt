package activity.detail.ui

import android.content.Intent
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.ui.ListItem
import com.weldalia.elrotra.core.activity.ui.ActivityDetailActivity

// index 2 opens a detail by ref code, index 3 refreshes when the list is at the top,
// every other index submits a new page of data.
class ActivityDetailListObserver(
    private val fragment: MyActivitiesFragment,
    private val index: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (index) {
            2 -> {
                // The value must be a String here, or the cast throws.
                val refCode = value as String
                val launcher = fragment.activityDetailLauncher
                val intent = Intent(fragment.context, ActivityDetailActivity::class.java)
                intent.putExtra("EXTRA_REF_CODE", refCode)
                launcher.launch(intent)
            }
            3 -> {
                // A layout manager that is not a LinearLayoutManager yields null, so no refresh
                // happens.
                val manager = fragment.binding.recyclerView.layoutManager as? LinearLayoutManager
                // Refreshes only while the first item is visible at position 0.
                if (manager != null && manager.findFirstVisibleItemPosition() == 0) {
                    fragment.pagingAdapter.refresh()
                }
            }
            else -> {
                // A null value fails at the non-null assertion below.
                val data = value as PagingData<Any>?
                (fragment.pagingAdapter as PagingDataAdapter<Any, *>)
                    .submitData(fragment.viewLifecycleOwner.lifecycle, data!!)
            }
        }
    }

    /** A row of the list was tapped: the item's reference code goes the same way as [invoke]. */
    fun onItemClick(holder: RecyclerView.ViewHolder, item: ListItem) {
        invoke(item.orderRefCode)
    }
}
