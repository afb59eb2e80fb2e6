/*
 * Drives the delivery address screens through Robolectric against a backend started once for the
 * whole class, then checks the address form's view model directly. The first test signs in and
 * opens the address list from the profile tab. It adds an address by confirming the map's pin,
 * fills the required fields, saves, and checks the coordinates the backend stored. It then edits
 * another entry's note and deletes the new entry through a confirmation dialog. The second test
 * builds form view models from the app's dependency graph and reads what each job posts.
 */
package address

import android.widget.EditText
import app.dialog2.ConfirmationDialogFragment2
import app.phone.FieldValidators
import app.profile.ProfileFragment
import backend.deliveryAddresses
import com.galvara.core.model.payment.Address
import com.galvara.core.model.payment.AddressInputUIModel
import com.galvara.core.model.payment.ManageDeliveryType
import com.galvara.payment.ui.SelectLocationFragment
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressActivity
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressFragment
import com.galvara.payment.ui.manageDelivery.ManageDeliveryInformationFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppHost
import testing.SignIn
import testing.untilOnMain

/**
 * From the launcher: the profile's delivery addresses; one added at the place under the map's pin, one edited, the added one
 * deleted. And what the address form counts as a change, and what a saved address needs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE, testing.Maps.PACKAGE],
    shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class,
        testing.Maps.Fragment::class, testing.Maps.Updates::class, testing.Maps.Camera::class, testing.Maps.Geocoder::class],
    qualifiers = AppHost.SCREEN,
)
class ManageAddressTest {

    /**
     * JUnit needs a class rule to be a public static field, hence JvmField in the companion; the
     * backend then serves every test in the class.
     */
    companion object {
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    @Test
    fun theProfilesAddressesAreListedAddedOnTheMapEditedAndDeleted() {
        val home = SignIn.fromLauncher()
        // The Profile tab's entry that opens the delivery addresses.
        SignIn.tap(SignIn.until("the Profile tab") { SignIn.shown<ProfileFragment>(home) }.binding.g)
        val screen = SignIn.follow(home, ManageDeliveryAddressActivity::class.java)
        listed(screen, "Lobby")

        // Added at the place under the pin, which the geocoder names.
        SignIn.tapText(screen.window.decorView, "Add new address")
        val add = SignIn.until("the new address form") { SignIn.shown<ManageDeliveryInformationFragment>(screen) }
        SignIn.tap(add.binding.manageDeliveryLocation)
        val map = SignIn.until("the map") { SignIn.shown<SelectLocationFragment>(screen) }
        // The map is confirmed only after the geocoded place name appears, so the form receives a
        // named place rather than a blank one.
        SignIn.until("the place under the pin") { map.binding.tvNoAddressInfo.text.toString().takeIf { it.startsWith("2 Ratchadamnoen Klang Road") } }
        SignIn.tap(map.binding.confirmButton)
        val picked = SignIn.until("the form with the place") { SignIn.shown<ManageDeliveryInformationFragment>(screen)?.takeIf {
            SignIn.texts(it.binding.manageDeliveryLocation).any { t -> t.startsWith("2 Ratchadamnoen Klang Road") } } }
        // Text goes into the first EditText found under each field view, not into the field view
        // itself.
        for ((field, text) in listOf(picked.binding.manageDeliveryAddressName to "Office", picked.binding.manageDeliveryInformationContactName to "Malee Srisuk",
            picked.binding.manageDeliveryInformationPhone to "0812345678")) SignIn.views<EditText>(field).first().setText(text)
        SignIn.tap(picked.binding.btnAction)
        listed(screen, "2 Ratchadamnoen Klang Road, Bowon Niwet, Phra Nakhon, Bangkok 10200")
        // Exactly one of user 1001's stored addresses must be named Office; single throws on zero
        // or several.
        val office = backend.server!!.deliveryAddresses(1001).single { it.get("name").asString == "Office" }
        assertEquals(listOf(13.7563, 100.5018), listOf(office.get("latitude").asDouble, office.get("longitude").asDouble))

        // The saved address's note edited.
        SignIn.tapText(screen.window.decorView, "Home")
        val form = SignIn.until("the edit form") { SignIn.shown<ManageDeliveryInformationFragment>(screen) }
        SignIn.views<EditText>(form.binding.manageDeliveryInformationNote).first().setText("gate 3")
        SignIn.idle(2500) // the button takes a tap 2 s after the last one
        SignIn.tap(form.binding.btnAction)
        listed(screen, "gate 3")

        // The added one deleted.
        SignIn.tapText(screen.window.decorView, "Office")
        val added = SignIn.until("the added address's form") { SignIn.shown<ManageDeliveryInformationFragment>(screen) }
        SignIn.tap(added.binding.btnActivateAddress)
        // The dialog is the newest ConfirmationDialogFragment2 on the form's parent fragment
        // manager, and its view stays null until it is shown, so the wait continues until then.
        SignIn.tapText(SignIn.until("the delete confirmation") { added.parentFragmentManager.fragments.lastOrNull { it is ConfirmationDialogFragment2 }?.view }, "Delete")
        // The wait ends only when the list is back, no form is open, the edited note is shown and
        // the deleted name is gone.
        SignIn.until("the list without it") { SignIn.shown<ManageDeliveryAddressFragment>(screen)?.takeIf {
            SignIn.shown<ManageDeliveryInformationFragment>(screen) == null && "gate 3" in texts(screen) && "Office" !in texts(screen) } }
    }

    @Test
    fun anUnchangedFormLeavesAtOnceAndAnIncompleteAddressNamesEveryMissingField() {
        // A saved address, then inputs that match it or differ from it only in the note.
        val saved = Address(7, "Home", "Ann", "1 Road, Bangkok", 13.7, 100.5, "0812345678", "gate 2", "t")
        // The same contact, phone and note as the saved address give true, while a different note
        // gives false; a new form with every field empty counts as empty.
        assertEquals(true, form(saved).after({ checkAddressChangedJob(input("Ann", "0812345678", "gate 2")) }) { addressUnchangedResult.value })
        assertEquals(false, form(saved).after({ checkAddressChangedJob(input("Ann", "0812345678", "gate 3")) }) { addressUnchangedResult.value })
        assertEquals(true, form(null).after({ checkNewAddressJob(AddressInputUIModel("", "", "", "")) }) { addressFormEmptyResult.value })
        // A blank contact and phone give three errors in this order: contact name, phone number
        // and phone number format.
        assertEquals(listOf(FieldValidators.contactName, FieldValidators.phoneNumber, FieldValidators.phoneNumberFormat),
            form(saved).after({ updateAddressJob(input("", "", "gate 2")) }) { fieldErrorsEvent.value })
    }

    /** The address form's view model for [address] (a new one for null), from the app's graph. */
    private fun form(address: Address?) = GlobalContext.get().get<AddressViewModel> {
        // A null address selects ADD and any other selects EDIT; the choice is passed as the view
        // model's construction parameter.
        parametersOf(ManageDeliveryInformationFragmentArgs(if (address == null) ManageDeliveryType.ADD else ManageDeliveryType.EDIT, address))
    }

    private fun input(name: String, phone: String, note: String) = AddressInputUIModel("Home", name, phone, note)

    /** Runs [action] on the form, then gives what it posts to [result]. */
    private fun <T> AddressViewModel.after(action: suspend AddressViewModel.() -> Unit, result: AddressViewModel.() -> T?): T {
        runBlocking { action() }
        // A null result counts as not yet posted, so only a non-null post ends the wait and lets
        // the !! hold.
        untilOnMain { result() != null }
        return result()!!
    }

    /** Waits for the list, back from any form, to show [text]. */
    private fun listed(screen: ManageDeliveryAddressActivity, text: String) = SignIn.until("\"$text\" listed") {
        // The text must be in the window while no address form is shown, so text that is still on
        // a form does not count.
        SignIn.shown<ManageDeliveryAddressFragment>(screen)?.takeIf { SignIn.shown<ManageDeliveryInformationFragment>(screen) == null && text in texts(screen) } }

    private fun texts(screen: ManageDeliveryAddressActivity) = SignIn.texts(screen.window.decorView)
}
