/*
 * Keeps the calendar's day strip in step with scrolling. When scrolling settles it posts the month
 * label of the first fully visible day, while each scroll step may request more days near the end.
 * Both callbacks show the previous button only when the first visible day is past position 0. The
 * view model's isReady flag gates loading, so one approach to the end triggers one loadMoreDays
 * call.
 */
package app.calendar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.hide
import app.show
import java.text.SimpleDateFormat

class CalendarScrollListener(
    private val host: CalendarFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(view: RecyclerView, state: Int) {
        val linearLayoutManager = view.layoutManager as LinearLayoutManager
        // The label is updated only once scrolling stops, not during drags or flings.
        if (state != RecyclerView.SCROLL_STATE_IDLE) return

        val visibleItemPosition = linearLayoutManager
            .findFirstCompletelyVisibleItemPosition()

        val lastVisibleItemPosition = linearLayoutManager
            .findLastCompletelyVisibleItemPosition()

        val days = host.viewModel.days.value
        host.viewModel.monthLabel.postValue(
            days?.getOrNull(visibleItemPosition)?.date?.let {
                SimpleDateFormat("MMMM yyyy").format(it)
            }
        )

        // Uses the partly visible position, so the button appears as soon as day 0 starts to
        // scroll off.
        return if (linearLayoutManager.findFirstVisibleItemPosition() > 0)
            host.binding.btnPrevious.show()
        else
            host.binding.btnPrevious.hide()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val viewModel = host.viewModel
        if (!viewModel.isReady) return

        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = linearLayoutManager.childCount
        val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
        // Only rightward scrolls (dx > 0) can load, and childCount acts as a screen's worth of
        // items; e.g. with 7 attached children, last visible 23 and 30 items, 23 + 7 >= 30
        // triggers loading.
        if (dx > 0 && (lastVisibleItem + totalItemCount >= host.dayAdapter.itemCount)) {
            // Cleared before the call so further scroll callbacks skip loading until isReady is
            // set true again.
            host.viewModel.isReady = false
            host.viewModel.loadMoreDays()
        }

        return if (linearLayoutManager.findFirstVisibleItemPosition() > 0)
            host.binding.btnPrevious.show()
        else
            host.binding.btnPrevious.hide()
    }
}
