/*
 * Creates a MyActivitiesFragment whose arguments hold the tab as a Serializable under
 * myActivityTab, the key that MyActivityTabProvider reads back.
 */
package activity.detail.ui

import adapter.MyActivitiesTabAdapter
import android.os.Bundle

internal object UnpaidFragmentFactory {
    fun newInstance(tab: MyActivitiesTabAdapter.MyActivitiesTab) = MyActivitiesFragment().apply {
        arguments = Bundle().apply { putSerializable("myActivityTab", tab) }
    }
}
