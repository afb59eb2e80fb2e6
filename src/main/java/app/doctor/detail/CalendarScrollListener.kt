/*
 * Reacts to scrolling of the calendar day list. When scrolling stops, it posts the month title of
 * the first fully visible day. During horizontal scrolling, it can ask the view model to fill more
 * days. In both cases it shows or hides the back-to-start view. It reads the fragment's viewModel,
 * binding and calendarAdapter directly, and it shares the isFirstLoad flag with DayDataCollector.
 */
package app.doctor.detail

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.hide
import app.show
import com.galvara.doctor.ui.LegacyAppointmentCalendarFragment
import java.text.SimpleDateFormat

class CalendarScrollListener(
    val fragment: LegacyAppointmentCalendarFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The cast assumes a LinearLayoutManager; any other layout manager throws
        // ClassCastException here.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // If no item is fully visible, this position is -1, getOrNull gives null, and the
            // posted title becomes an empty string.
            val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
            layoutManager.findLastCompletelyVisibleItemPosition()
            val dayData = fragment.viewModel.days.value?.getOrNull(firstVisibleItem)
            fragment.viewModel.monthTitle.postValue(
                dayData?.date?.let {
                    SimpleDateFormat("MMMM yyyy")
                        .format(it)
                }.orEmpty()
            )
            // The back-to-start view is shown once the first partly visible position is past index
            // 0.
            if (layoutManager.findFirstVisibleItemPosition() > 0) {
                fragment.binding.backToStartView.show()
            } else {
                fragment.binding.backToStartView.hide()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The load-more check runs only while isFirstLoad is true. It is cleared before fillDays
        // so that one fill happens per load, and DayDataCollector sets it true again after posting
        // days.
        if (fragment.viewModel.isFirstLoad.not()) {
            return
        }

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.childCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        if (dx > 0) {
            // childCount counts attached views, not all items. For example, 7 attached views, last
            // visible position 25 and 30 items gives 32 >= 30, which triggers a fill. This check
            // runs only when dx > 0.
            if (lastVisibleItem + totalItemCount >= fragment.calendarAdapter.itemCount) {
                fragment.viewModel.isFirstLoad = false
                fragment.viewModel.fillDays()
            }
        }

        if (layoutManager.findFirstVisibleItemPosition() > 0) {
            fragment.binding.backToStartView.show()
        } else {
            fragment.binding.backToStartView.hide()
        }
    }
}
