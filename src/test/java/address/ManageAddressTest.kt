package address

import app.phone.FieldValidators
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.AddressInputUIModel
import com.galvara.core.model.payment.ManageDeliveryType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.parameter.parametersOf
import testing.FakeHost
import testing.ProgramTest
import testing.untilOnMain

/** J18, manage delivery addresses: what counts as a change, what a saved address needs, and its update. */
class ManageAddressTest : ProgramTest() {

    private val host = FakeHost { call, _ ->
        if (call == "POST /seal/v1/manage/update/7") 200 to """{"__type":"Success","id":7}""" else 404 to "{}"
    }
    private val koin = startProgram(host)

    private val saved = Address(7, "Home", "Ann", "1 Road, Bangkok", 13.7, 100.5, "0812345678", "gate 2", "t")

    /** The address screen's view model for the screen's address. */
    private fun screen(address: Address?) = koin.get<AddressViewModel> {
        parametersOf(ManageDeliveryInformationFragmentArgs(if (address == null) ManageDeliveryType.ADD else ManageDeliveryType.EDIT, address))
    }

    private fun form(name: String, phone: String, note: String) = AddressInputUIModel("Home", name, phone, note)

    /** Runs [action] on the screen, then gives what it posts to [result]. */
    private fun <T> AddressViewModel.after(action: suspend AddressViewModel.() -> Unit, result: AddressViewModel.() -> T?): T {
        runBlocking { action() }
        untilOnMain { result() != null }
        return result()!!
    }

    @Test
    fun anEditedAddressIsChangedByAnyFieldAndItsUpdateIsSent() {
        assertEquals(true, screen(saved).after({ checkAddressChangedJob(form("Ann", "0812345678", "gate 2")) }) { addressChangedResult.value })
        assertEquals(false, screen(saved).after({ checkAddressChangedJob(form("Ann", "0812345678", "gate 3")) }) { addressChangedResult.value })

        screen(saved).after({ updateAddressJob(form("Ann", "0812345678", "gate 3")) }) { validationErrorEvent.value }
        val sent = host.calls.single().second
        assertTrue(sent, sent.contains("gate 3") && sent.contains("1 Road, Bangkok"))
    }

    @Test
    fun anEmptyFormIsNewAndAnIncompleteAddressNamesEveryMissingFieldWithoutACall() {
        assertEquals(true, screen(null).after({ checkNewAddressJob(AddressInputUIModel("", "", "", "")) }) { newAddressResult.value })

        assertEquals(listOf(FieldValidators.second, FieldValidators.fifth, FieldValidators.first),
            screen(saved).after({ updateAddressJob(form("", "", "gate 2")) }) { addressSavedEvent.value })
        assertTrue(host.calls.isEmpty())
    }
}
