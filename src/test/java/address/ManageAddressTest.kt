package address

import app.phone.FieldValidators
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.AddressInputUIModel
import com.galvara.core.model.payment.ManageDeliveryType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.widget.EditText
import android.widget.TextView
import com.galvara.payment.ui.SelectLocationFragment
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressActivity
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressFragment
import com.galvara.payment.ui.manageDelivery.ManageDeliveryInformationFragment
import org.json.JSONObject
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.location.Address as Place
import app.location2.LocationClients
import java.util.Locale
import testing.SignIn
import org.koin.core.parameter.parametersOf
import testing.FakeHost
import testing.ProgramTest
import testing.untilOnMain

/** J18, manage delivery addresses: what counts as a change, what a saved address needs, its update, and the profile's address screen. */
@Config(shadows = [testing.Maps.Fragment::class, testing.Maps.Updates::class, testing.Maps.Camera::class], instrumentedPackages = [testing.Maps.PACKAGE])
class ManageAddressTest : ProgramTest() {

    /** The saved address's note, as the host keeps it. */
    private var note = "gate 2"
    /** The address added on the screen, as the host keeps it. */
    private var added = ""
    private val host = FakeHost { call, body ->
        when (call) {
            "POST /seal/v1/manage/add" -> 200 to """{"__type":"Success","id":8}""".also { JSONObject(body).run { added = """,{"addressId":8,
                "name":"${getString("name")}","contactName":"${getString("contactName")}","addressInfo":"${getString("address")}","latitude":${getDouble("latitude")},
                "longitude":${getDouble("longitude")},"telephoneNumber":"${getString("telephoneNumber")}","note":"","token":"t8"}""" } }
            "POST /seal/v1/manage/update/7" -> 200 to """{"__type":"Success","id":7}""".also { note = JSONObject(body).getString("note") }
            "GET /seal/v1/manage/get-address" -> 200 to """{"__type":"AddressList","data":[{"addressId":7,"name":"Home","contactName":"Ann",
                "addressInfo":"1 Road, Bangkok","latitude":13.7,"longitude":100.5,"telephoneNumber":"0812345678","note":"$note","token":"t"}$added]}"""
            else -> 404 to "{}"
        }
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
    fun theProfilesAddressScreenClosesTheEditFormOnceSavedAndAddsAnAddressPickedOnTheMap() {
        val screen = Robolectric.buildActivity(ManageDeliveryAddressActivity::class.java).setup().get()
        untilOnMain { SignIn.shown<ManageDeliveryAddressFragment>(screen) != null && texts(screen).contains("gate 2") }
        SignIn.tapText(screen.window.decorView, "Home")
        val form = SignIn.until("the edit form") { SignIn.shown<ManageDeliveryInformationFragment>(screen) }
        SignIn.views<EditText>(form.binding.manageDeliveryInformationNote).first().setText("gate 3")
        SignIn.idle(2500) // the button takes a tap 2 s after the last one
        SignIn.tap(form.binding.btnAction)
        untilOnMain { SignIn.shown<ManageDeliveryAddressFragment>(screen) != null && texts(screen).contains("gate 3") }

        SignIn.tapText(screen.window.decorView, "Add new address")
        val add = SignIn.until("the new address form") { SignIn.shown<ManageDeliveryInformationFragment>(screen) }
        // The geocoder's answer for the place under the pin.
        shadowOf(koin.get<LocationClients>().geocoder).setFromLocation(listOf(Place(Locale.US).apply { setAddressLine(0, "9 Rama Road, Bangkok") }))
        SignIn.tap(add.binding.manageDeliveryLocation)
        val map = SignIn.until("the map") { SignIn.shown<SelectLocationFragment>(screen) }
        // The map centres on its starting point; once the camera rests there, the address under the pin can be chosen.
        SignIn.until("the address under the pin") { map.binding.tvNoAddressInfo.text.toString().takeIf { it == "9 Rama Road, Bangkok" } }
        SignIn.tap(map.binding.closeButton)
        val picked = SignIn.until("the form with the place") { SignIn.shown<ManageDeliveryInformationFragment>(screen)?.takeIf {
            SignIn.views<TextView>(it.binding.manageDeliveryLocation).any { v -> v.text.toString() == "9 Rama Road, Bangkok" } } }
        for ((field, text) in listOf(picked.binding.manageDeliveryAddressName to "Office", picked.binding.manageDeliveryInformationContactName to "Ann",
            picked.binding.manageDeliveryInformationPhone to "0812345678")) SignIn.views<EditText>(field).first().setText(text)
        SignIn.tap(picked.binding.btnAction)
        SignIn.until("the new address listed") { SignIn.shown<ManageDeliveryAddressFragment>(screen)
            ?.takeIf { SignIn.shown<ManageDeliveryInformationFragment>(screen) == null && texts(screen).containsAll(listOf("Office", "9 Rama Road, Bangkok")) } }
        val sent = JSONObject(host.calls.last { it.first == "POST /seal/v1/manage/add" }.second)
        assertEquals(listOf(13.7563, 100.5018), listOf(sent.getDouble("latitude"), sent.getDouble("longitude")))
    }

    private fun texts(screen: ManageDeliveryAddressActivity) = SignIn.views<TextView>(screen.window.decorView).map { it.text.toString() }

    @Test
    fun anEmptyFormIsNewAndAnIncompleteAddressNamesEveryMissingFieldWithoutACall() {
        assertEquals(true, screen(null).after({ checkNewAddressJob(AddressInputUIModel("", "", "", "")) }) { newAddressResult.value })

        assertEquals(listOf(FieldValidators.second, FieldValidators.fifth, FieldValidators.first),
            screen(saved).after({ updateAddressJob(form("", "", "gate 2")) }) { addressSavedEvent.value })
        assertTrue(host.calls.isEmpty())
    }
}
