/*
 * Checks the fitness program subscriptions screen against a fake host that answers only the
 * subscriptions call. Each test gives its own answer, opens the activity and waits until the view
 * model's combined list is non-empty, then reads the two adapters and the views' visibilities.
 * Active subscriptions fill the primary list and inactive ones the secondary. An empty inactive
 * array hides the second list, and the selected title stays hidden until a row is tapped.
 */
package program

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvara.fit.ui.program.ProgramSubListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import testing.FakeHost
import testing.ProgramTest
import testing.untilOnMain

/** My fitness programs (the Profile tab's entry): the subscriptions load into the active and inactive lists. */
class ProgramSubListTest : ProgramTest() {

    /**
     * Any other call gets 404 with an empty object, so the screen sees only the given answer.
     */
    private fun host(answer: String) = FakeHost { call, _ ->
        if (call == "GET /fit/subscriptions") 200 to answer else 404 to "{}"
    }

    private fun open(): ProgramSubListActivity {
        val activity = Robolectric.buildActivity(ProgramSubListActivity::class.java).setup().get()
        // orEmpty treats a value not yet set as empty, so the wait holds until at least one
        // subscription has been combined.
        untilOnMain { activity.getViewModel().combinedLiveData.value.orEmpty().isNotEmpty() }
        return activity
    }

    @Test
    fun activeAndInactiveSubscriptionsFillTheirListsAndATapShowsTheProgram() {
        startProgram(host("""{"__type":"Success","active":[{"programId":"P1","programName":"Run 5K","orderRef":"O-1","price":990.0,
            "periodLength":3,"periodUnit":"month","purchaseAt":1714644000000,"expiredAt":1722506400000}],
            "inactive":[{"programId":"P2","programName":"Yoga","price":490.0,"periodLength":1,"periodUnit":"month","expiredAt":1700000000000}]}"""))
        val activity = open()
        val programs = activity.binding.programList
        val subPrograms = activity.binding.subProgramList
        // The active entry's orderRef O-1 lands in the primary adapter; the inactive entry, with
        // isActivate false, lands in the secondary.
        assertEquals(listOf("O-1"), activity.primaryAdapter.data.map { it.orderRef })
        assertEquals(listOf(false), activity.secondaryAdapter.data.map { it.isActivate })
        assertEquals(View.VISIBLE, programs.visibility)
        assertEquals(View.VISIBLE, subPrograms.visibility)

        // Laying the list out in a screen-sized box makes it bind its first rows, so position 0
        // has a holder to tap.
        programs.layout(0, 0, 1080, 1920)
        programs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the active row shows its program name as the selected title.
        assertEquals(View.VISIBLE, activity.binding.selectedTitle.visibility)
        assertEquals("Run 5K", activity.binding.selectedTitle.text.toString())
    }

    @Test
    fun withNoInactiveSubscriptionTheSecondListHides() {
        // The same active entry as above, with an empty inactive array.
        startProgram(host("""{"__type":"Success","active":[{"programId":"P1","programName":"Run 5K","orderRef":"O-1","price":990.0,
            "periodLength":3,"periodUnit":"month","purchaseAt":1714644000000,"expiredAt":1722506400000}],"inactive":[]}"""))
        val activity = open()
        assertEquals(View.VISIBLE, activity.binding.programList.visibility)
        // With no inactive entry the second list is gone, and with no tap made the title stays
        // hidden.
        assertEquals(View.GONE, activity.binding.subProgramList.visibility)
        assertEquals(View.GONE, activity.binding.selectedTitle.visibility)
    }
}
