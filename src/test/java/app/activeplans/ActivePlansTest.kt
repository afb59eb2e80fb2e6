/*
 * Opens ActivePlansActivity for order O-1, passed in the extra-ref-code extra, against a FakeHost
 * that answers only that order's subscriptions call. After waiting for the plan name to appear, it
 * checks that the consultation list has one child for the reply's one consultation. It also checks
 * that clicking the terms link starts ActivePlansTNCActivity carrying the reply's tccUrl in
 * tnc-url-extra.
 */
package app.activeplans

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.galvara.fit.ui.ActivePlansActivity
import com.galvara.fit.ui.ActivePlansTNCActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.FakeHost
import testing.ProgramTest
import testing.untilOnMain

/** My active plan: the order's plan loads with its consultations and coupons, and its T&C link opens the terms. */
class ActivePlansTest : ProgramTest() {

    /**
     * Every other call gets 404 with an empty object, so a request to any other path fails rather
     * than feeding the screen data.
     */
    private val host = FakeHost { call, _ ->
        if (call == "GET /fit/programs/O-1/subscriptions") 200 to """{"__type":"Success","programName":"Run 5K",
            "expiredDate":"2026-12-31","purchaseDate":"2026-01-01","tccUrl":"https://api.health-app.example/tnc/run",
            "consultations":[{"displayName":"Coach call","remaining":2,"quota":3,"deeplink":"https://deeplink.example/?action=MEET_DOCTOR","couponCode":"C-1"}],
            "coupons":[]}"""
        else 404 to "{}"
    }

    @Test
    fun theOrdersPlanShowsAndItsTermsOpen() {
        startProgram(host)
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivePlansActivity::class.java).putExtra("extra-ref-code", "O-1")
        val activity = Robolectric.buildActivity(ActivePlansActivity::class.java, intent).setup().get()
        // The plan view's name, consultation list and T&C link, by the ids its layout gives them.
        val name = activity.findViewById<TextView>(2131363902)!!
        // The name is polled rather than read once, so the assertion does not depend on when the
        // reply is applied to the view.
        untilOnMain { name.text.toString() == "Run 5K" }
        assertEquals(1, activity.findViewById<ViewGroup>(2131362342)!!.childCount)

        activity.findViewById<TextView>(2131363995)!!.performClick()
        // nextStartedActivity is the intent the click launched, read from the activity's shadow
        // without really starting it.
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(ActivePlansTNCActivity::class.java.name, terms.component!!.className)
        assertEquals("https://api.health-app.example/tnc/run", terms.getStringExtra("tnc-url-extra"))
    }
}
