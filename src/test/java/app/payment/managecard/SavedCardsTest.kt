package app.payment.managecard

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.FakeHost
import testing.ProgramTest
import testing.untilOnMain

/** J19, manage saved payment methods: the saved cards list as the page opens, and a card the user deletes is removed. */
class SavedCardsTest : ProgramTest() {

    private val host = FakeHost { call, _ ->
        when {
            call.startsWith("GET /manage/customer/channels") -> 200 to """{"__type":"PaymentChannels","channels":[
                {"__type":"PaymentChannels.GroupedChannel","channelId":1,"channelType":"CARD","paymentChannelType":"CARD",
                 "paymentType":"SelfPayChannel","channelName":"Card","channelIconUri":"https://files.example/card.png","minAmount":null,
                 "paymentChannelList":[{"__type":"ChannelType.Card","isSelected":true,"cardId":9,"bin4":"4242","cardBrand":"Visa",
                   "isDefault":true,"expirationMonth":12,"expirationYear":2030}]}]}"""
            call == "POST /manage/channel/remove" -> 200 to """{"__type":"Success"}"""
            else -> 404 to "{}"
        }
    }
    private val koin = startProgram(host)

    @Test
    fun theSavedCardsListAndADeletedCardIsRemoved() {
        val page = koin.get<ManageCardChannelsViewModel>()
        untilOnMain { page.cardLists.value != null }
        assertEquals("4242", page.findCardById(9)!!.bin4)

        page.deleteCard(9)
        untilOnMain { page.deleteEvents.value != null }
        assertEquals(Unit, page.deleteEvents.value)
        val removal = host.calls.single { it.first == "POST /manage/channel/remove" }
        assertTrue(removal.second, Regex("\"cardId\":\\s*9\\b").containsMatchIn(removal.second))
    }
}
