/*
 * Watches scrolling of the day strip to page in more days and to keep the month label and the
 * previous button in step with what is visible. onScrolled acts only while viewModel.isLoadingMore
 * is true, and that flag works as a one-shot gate. It is cleared just before loadMore and set
 * again by DayTimeSlotCollector once new days are posted. onScrollStateChanged runs when scrolling
 * settles and relabels the month from the first fully visible day.
 */
package calendar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.hide
import util.show
import java.text.SimpleDateFormat

class CalendarScrollListener(private val activity: CalendarFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, x: Int, y: Int) {
        with(activity) {
            if (viewModel.isLoadingMore) {
                val layoutManager: LinearLayoutManager =
                    rv.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.getChildCount()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                if (x > 0) {
                    // With last visible position 20, seven children and 27 items, 20 + 7 >= 27
                    // triggers a load; only rightward scrolls (x > 0) count.
                    if (lastVisibleItem + visibleItemCount >= adapter.getItemCount()) {
                        // Cleared before loading so further scroll events in the same gesture do
                        // not start duplicate loads.
                        viewModel.isLoadingMore = false
                        viewModel.loadMore()
                    }
                }

                if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    binding.btnPrevious.show()
                } else {
                    binding.btnPrevious.hide()
                }
            }
        }
    }

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        with(activity) {
            val layoutManagerFrag = rv.layoutManager as LinearLayoutManager
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                layoutManagerFrag.findLastCompletelyVisibleItemPosition()
                // getOrNull yields null when no day is fully visible (position -1) or the list is
                // empty, so the label posted is null.
                val currentMonth = viewModel.days.value
                    ?.getOrNull(layoutManagerFrag.findFirstCompletelyVisibleItemPosition())
                    ?.date
                    ?.let { SimpleDateFormat("MMMM yyyy").format(it) }
                viewModel.monthLabel.postValue(currentMonth)
                if (layoutManagerFrag.findFirstVisibleItemPosition() > 0) {
                    binding.btnPrevious.show()
                } else {
                    binding.btnPrevious.hide()
                }
            }
        }
    }
}
