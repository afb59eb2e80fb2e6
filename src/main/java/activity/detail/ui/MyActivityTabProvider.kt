/*
 * Callers receive Any and must cast it: mode 0 gives Unit, and other modes give the
 * MyActivitiesTab that UnpaidFragmentFactory stores under myActivityTab.
 */
package activity.detail.ui

import adapter.MyActivitiesTabAdapter
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU

// Mode 0 retries the paging adapter; any other mode reads the tab passed in the fragment's arguments.
internal class MyActivityTabProvider(
    private val fragment: MyActivitiesFragment,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            fragment.pagingAdapter.retry()
            Unit
        }
        else -> {
            @Suppress("DEPRECATION")
            val tab = if (SDK_INT >= TIRAMISU) {
                co.omise.android.ui.i.f(fragment.requireArguments()) as MyActivitiesTabAdapter.MyActivitiesTab
            } else {
                // requireArguments throws IllegalStateException if no arguments were set, and a
                // missing key makes the cast throw.
                fragment.requireArguments().getSerializable("myActivityTab") as MyActivitiesTabAdapter.MyActivitiesTab
            }
            tab
        }
    }
}
