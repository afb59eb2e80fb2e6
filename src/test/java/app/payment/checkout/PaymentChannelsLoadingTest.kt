package app.payment.checkout

import android.app.Activity
import com.galvara.core.model.payment.SelectorIndex
import com.galvara.payment.model.SelectPaymentChannelModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.parameter.parametersOf
import testing.FakeHost
import testing.ProgramTest
import testing.untilOnMain

/** The payment channels page: an insurance check with no insurance chosen has nothing to load, and its loading ends. */
class PaymentChannelsLoadingTest : ProgramTest() {

    private val koin = startProgram(FakeHost { _, _ -> 404 to "{}" })

    @Test
    fun anIdentityCheckBackWithNoInsuranceChosenEndsTheLoading() {
        val page = koin.get<PaymentChannelsViewModel> {
            parametersOf(PaymentChannelsFragmentArgs(SelectPaymentChannelModel("ps-1", SelectorIndex.PRIMARY, null, 100.0)))
        }
        page.onEkycResult(Activity.RESULT_OK)
        untilOnMain { page.isLoadingEventLiveData.value == false }
        assertEquals(false, page.isLoadingEventLiveData.value)
    }
}
