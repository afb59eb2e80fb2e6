package companyinfo.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.PreferenceStore
import app.dialog2.SuccessToastDialog
import backend.BackendServer
import com.facebook.FacebookSdk
import com.weldalia.elrotra.core.ui.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testing.ProgramTest
import testing.SignIn

/**
 * The company-info dialog on the home: the user's company is suggested as they type, picked and saved with the
 * backend; the dialog closes and the home says, for a moment, that the company is saved.
 */
class CompanyInfoDialogTest : ProgramTest() {

    @Test
    fun theCompanyIsSuggestedAsTypedAndSaved() {
        startProgram(BackendServer.fromSettings().start())
        PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", "seed-access-token-1001")
        // The analytics the home's view model logs with (a deployment gives Facebook its app id, as start/AppHost does).
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("tests")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        val home = Robolectric.buildActivity(CoreActivity::class.java).setup().get()
        val dialog = CompanyInfoDialogFragment()
        dialog.show(home.supportFragmentManager, "CompanyInfoDialog")
        val field = SignIn.until("the dialog") { dialog.view?.let { dialog.binding.etCompanySearch } }

        field.setText("northwind")
        val popup = SignIn.until("the suggestion") { dialog.suggestionPopup?.takeIf { it.presenter.itemCount == 1 } }
        val rows = popup.popup.contentView as RecyclerView
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 600, 800)
        SignIn.tap(rows.getChildAt(0))
        assertEquals("Northwind Trading Co., Ltd.", field.getText())

        SignIn.tap(dialog.binding.button)
        val saved = SignIn.until("the home's message") { home.supportFragmentManager.findFragmentByTag("CompanyInfoRecordSuccess") as? SuccessToastDialog }
        assertTrue(SignIn.texts(saved.requireView()).contains("Your company has been saved."))
        assertFalse(dialog.isAdded)
        // The message goes away by itself, as a toast does.
        SignIn.idle(2500)
        assertFalse(saved.isAdded)
    }
}
